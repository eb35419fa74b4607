/*
 * Event named SessionSuspended with an optional session snapshot; the no-argument constructor
 * leaves it null, so getConfig can return null. dispatch calls onSessionSuspended without passing
 * the event.
 */
package app.voice;

public final class SessionSuspendedEvent extends BaseEvent implements ConfigProvider {

    public interface SessionSuspendedListener extends Listener {
        void onSessionSuspended();
    }
    public SessionSnapshot payload;

    public SessionSuspendedEvent() {
        super("SessionSuspended");
        payload = null;
    }

    public SessionSuspendedEvent(SessionSnapshot payload) {
        super("SessionSuspended");
        this.payload = payload;
    }

    @Override
    public final SessionSnapshot getConfig() {
        return payload;
    }

    @Override
    public final void dispatch(Listener l) {
        ((SessionSuspendedListener) l).onSessionSuspended();
    }
}
