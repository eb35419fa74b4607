package playback;

/** An event waiting to be delivered. */
public interface EventPayload {
    void dispatch();
}
