package app.voice;

/**
 * State: intent processing has completed.
 */
public final class IntentCompleteState extends EventHandler2 {

    /**
     * The state is named "IntentComplete".
     */
    public IntentCompleteState() {
        super("IntentComplete");
    }

    /**
     * The listener must implement IntentCompleteStateListener, otherwise this cast throws
     * ClassCastException.
     */
    @Override
    public final void onBegin(EventHandler2.EventHandlerListener listener, EventHandler2 fromState, BaseEvent cause) {
        ((IntentCompleteStateListener) listener).onEnter(this, fromState, cause);
    }

    /**
     * Exit goes to onExit with the state being entered next.
     */
    @Override
    public final void onEnd(EventHandler2.EventHandlerListener listener, EventHandler2 toState, BaseEvent cause) {
        ((IntentCompleteStateListener) listener).onExit(this, toState, cause);
    }

    /** Listener for the intent-complete state. */
    public interface IntentCompleteStateListener extends EventHandler2.EventHandlerListener {
        /** Fired when entering the state. */
        void onEnter(IntentCompleteState state, EventHandler2 fromState, BaseEvent cause);

        /** Fired when exiting the state. */
        void onExit(IntentCompleteState state, EventHandler2 toState, BaseEvent cause);
    }
}
