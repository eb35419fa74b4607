/*
 * When dispatched, calls onStreamingSessionEnd on the listener, under the event name
 * "StreamingSessionEnd".
 */
package app.voice;

/**
 * No payload; listeners must implement StreamingSessionEndListener or dispatch fails.
 */
public final class StreamingSessionEndEvent extends BaseEvent {
    public interface StreamingSessionEndListener extends Listener {
        void onStreamingSessionEnd(StreamingSessionEndEvent event);
    }

    public StreamingSessionEndEvent() {
        super("StreamingSessionEnd");
    }

    /**
     * Listener here is the listener type inherited from BaseEvent.
     */
    @Override
    public final void dispatch(Listener l) {
        ((StreamingSessionEndListener) l).onStreamingSessionEnd(this);
    }
}
