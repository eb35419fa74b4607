package events;

/** Listener types of the event delivery. */
public final class Listeners {
    /** Acts on a payload. */
    public interface Action {
        void invoke(Object payload);
    }
}
