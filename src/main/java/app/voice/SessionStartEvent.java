/*
 * An event named "SessionStart" that carries no payload.
 */
package app.voice;

/** A voice session began. */
public final class SessionStartEvent extends BaseEvent {
    public SessionStartEvent() {
        super("SessionStart");
    }

    /**
     * The cast throws ClassCastException if the listener does not implement SessionStartListener.
     */
    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((SessionStartListener) listener).onSessionStart(this);
    }

    public interface SessionStartListener extends BaseEvent.Listener {
        void onSessionStart(SessionStartEvent event);
    }
}
