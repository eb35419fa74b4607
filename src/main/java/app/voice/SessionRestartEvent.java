/*
 * Event named SessionRestartEvent whose dispatch casts the listener to SessionRestartListener and
 * calls onSessionRestart; any other listener type throws ClassCastException.
 */
package app.voice;

public final class SessionRestartEvent extends BaseEvent {
    public SessionRestartEvent() {
        super("SessionRestartEvent");
    }

    @Override
    public final void dispatch(Listener listener) {
        SessionRestartListener l = (SessionRestartListener)listener;
        l.onSessionRestart();
    }

    public interface SessionRestartListener extends Listener {
        void onSessionRestart();
    }
}
