package app.voice;

/**
 * Posted when the engine is stopped; it wakes the state machine's loop so that the loop sees the
 * stop. restart and query tell the UI whether to start again, and with what text.
 */
public final class ShutdownEvent extends BaseEvent {
    public final boolean restart;
    public final String query;

    public ShutdownEvent(boolean restart, String query) {
        super("Shutdown");
        this.restart = restart;
        this.query = query;
    }

    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((Listener) listener).onShutdown(this);
    }

    public interface Listener extends BaseEvent.Listener {
        void onShutdown(ShutdownEvent event);
    }
}
