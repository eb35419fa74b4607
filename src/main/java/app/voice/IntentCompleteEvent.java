package app.voice;

/**
 * Event named "IntentComplete".
 *
 * Carries the session snapshot of the resolved intent.
 */
public final class IntentCompleteEvent extends BaseEvent implements ConfigProvider {
    /** The session snapshot describing the resolved intent. */
    public SessionSnapshot intent;

    /**
     * Implements only ConfigProvider, so toResult yields a request with null spoken text for this
     * event.
     */
    public IntentCompleteEvent(SessionSnapshot intent) {
        super("IntentComplete");
        this.intent = intent;
    }

    /** Dispatches to {@link IntentCompleteListener#onIntentComplete(IntentCompleteEvent)}. */
    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((IntentCompleteListener) listener).onIntentComplete(this);
    }

    /** Returns the session snapshot (implements {@link ConfigProvider}). */
    @Override
    public final SessionSnapshot getConfig() {
        // The snapshot is returned as stored and may be null if the event was built with null.
        return intent;
    }

    /** Records the "ts_action_called" timestamp. */
    @Override
    public final void reset() {
        // Records the timestamp again on every call; no fields are cleared.
        PerfMetrics.instance.recordTimestamp("ts_action_called");
    }

    /** Listener interface for intent-complete events. */
    public interface IntentCompleteListener extends BaseEvent.Listener {
        /** Fired when the intent completes. */
        void onIntentComplete(IntentCompleteEvent event);
    }
}
