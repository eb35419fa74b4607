/*
 * Event named "ShutdownCompleted". Its dispatch casts the listener to ShutdownListener and calls
 * onShutdownCompleted without passing the event.
 */
package app.voice;

public final class ShutdownCompletedEvent extends BaseEvent {
    public ShutdownCompletedEvent() {
        super("ShutdownCompleted");
    }

    @Override
    public final void dispatch(Listener listener) {
        ((ShutdownListener) listener).onShutdownCompleted();
    }

    public interface ShutdownListener extends BaseEvent.Listener {
        public void onShutdownCompleted();
    }
}
