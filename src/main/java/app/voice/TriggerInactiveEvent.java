package app.voice;

/**
 * Event named "TriggerInactive".
 */
public final class TriggerInactiveEvent extends BaseEvent {

    /**
     * Carries no data. dispatch casts the listener, so it must implement TriggerInactiveListener.
     */
    public TriggerInactiveEvent() {
        super("TriggerInactive");
    }

    /** Dispatches to {@link TriggerInactiveListener#onTriggerInactive()}. */
    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((TriggerInactiveListener) listener).onTriggerInactive();
    }

    /** Listener interface for trigger-inactive events. */
    public interface TriggerInactiveListener extends BaseEvent.Listener {
        /** Fired when the trigger becomes inactive. */
        void onTriggerInactive();
    }
}
