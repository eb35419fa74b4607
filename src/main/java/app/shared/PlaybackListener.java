package app.shared;

/** Told of a playback event (AssistantEnums.invoke hands the payload on). */
public interface PlaybackListener {
    void onPlaybackEvent();

    /** What is known of the event that a listener is built for. */
    interface EventInfo {
    }
}
