/*
 * Adds listening on/off and reset calls to the lifecycle callbacks it extends.
 */
package app.voice;

public interface SpeechListenerControl extends LifecycleCallbacks2 {
    void setListening(boolean listening);
    void reset();
}
