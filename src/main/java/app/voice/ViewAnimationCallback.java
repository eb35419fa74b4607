/*
 * Interface with two no-argument, void callback methods for implementers to define.
 */
package app.voice;

public interface ViewAnimationCallback {
	void onAnimationFinished();
	void onAnimationReset();
}
