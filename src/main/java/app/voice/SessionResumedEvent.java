package app.voice;

/**
 * Event named "SessionResumed".
 */
public final class SessionResumedEvent extends BaseEvent {

    /**
     * Carries no data. dispatch casts the listener to SessionResumedListener.
     */
    public SessionResumedEvent() {
        super("SessionResumed");
    }

    /** Dispatches to {@link SessionResumedListener#onSessionResumed()}. */
    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((SessionResumedListener) listener).onSessionResumed();
    }

    /** Records the "ts_trigger_press" timestamp. */
    @Override
    public final void reset() {
        // Each call records the trigger-press timestamp again.
        PerfMetrics.instance.recordTimestamp("ts_trigger_press");
    }

    /** Listener interface for session-resumed events. */
    public interface SessionResumedListener extends BaseEvent.Listener {
        /** Fired when the session is resumed. */
        void onSessionResumed();
    }
}
