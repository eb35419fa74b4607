package app.voice;

/**
 * Represents the "Suspended" state.
 */
public final class SuspendedEvent extends EventHandler2 {

    /**
     * Initializes the state.
     */
    public SuspendedEvent() {
        // The state name is "Suspended". onBegin and onEnd both cast the listener to
        // SuspendedEvent.Listener, so any listener that receives this state must implement it or a
        // ClassCastException is thrown. The state passes itself as the first argument and the
        // current state separately.
        super("Suspended");
    }

    /**
     * Notifies the listener that the state is beginning.
     *
     * @param listener The listener to notify.
     * @param current  The current state.
     * @param trigger  The event that precipitated the transition.
     */
    @Override
    public final void onBegin(EventHandler2.EventHandlerListener listener, EventHandler2 current,
                              BaseEvent trigger) {
        ((SuspendedEvent.Listener) listener).onSuspendedBegin(this, current, trigger);
    }

    /**
     * Notifies the listener that the state is ending.
     *
     * @param listener The listener to notify.
     * @param current  The current state.
     * @param trigger  The event that precipitated the transition.
     */
    @Override
    public final void onEnd(EventHandler2.EventHandlerListener listener, EventHandler2 current,
                            BaseEvent trigger) {
        ((SuspendedEvent.Listener) listener).onSuspendedEnd(this, current, trigger);
    }

    /**
     * An object that listens for the beginning and end of the Suspended state.
     */
    public interface Listener extends EventHandler2.EventHandlerListener {
        /**
         * Called when the suspended state begins.
         *
         * @param suspended The suspended state that is beginning.
         * @param current   The current state.
         * @param trigger   The event that precipitated the suspension.
         */
        void onSuspendedBegin(SuspendedEvent suspended, EventHandler2 current,
                              BaseEvent trigger);

        /**
         * Called when the suspended state ends.
         *
         * @param suspended The suspended state that is ending.
         * @param current   The current state.
         * @param trigger   The event that precipitated the suspension.
         */
        void onSuspendedEnd(SuspendedEvent suspended, EventHandler2 current,
                            BaseEvent trigger);
    }
}
