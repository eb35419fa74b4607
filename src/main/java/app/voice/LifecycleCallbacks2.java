/*
 * Pair of start and stop callbacks for lifecycle notifications.
 */
package app.voice;

public interface LifecycleCallbacks2 {
  void onStart();

  void onStop();
}
