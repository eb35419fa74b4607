/*
 * Declares four lifecycle hooks; the interface itself enforces no call order.
 */
package app.voice;

/**
 * Lifecycle callbacks.
 */
public interface LifecycleCallbacks {
	void stop();
	void pause();
	void start();
	void resume();
}
