package app.voice;

/**
 * State: an intent is partly resolved and the engine waits for the rest of it (entered on
 * IntentPartialEvent).
 */
public final class ListeningState extends EventHandler2 {

    public ListeningState() {
        super("Listening");
    }

    @Override
    public final void onBegin(EventHandler2.EventHandlerListener listener, EventHandler2 fromState, BaseEvent cause) {
        ((ListeningStateListener) listener).onEnter(this, fromState, cause);
    }

    @Override
    public final void onEnd(EventHandler2.EventHandlerListener listener, EventHandler2 toState, BaseEvent cause) {
        ((ListeningStateListener) listener).onExit(this, toState, cause);
    }

    public interface ListeningStateListener extends EventHandler2.EventHandlerListener {
        void onEnter(ListeningState state, EventHandler2 fromState, BaseEvent cause);

        void onExit(ListeningState state, EventHandler2 toState, BaseEvent cause);
    }
}
