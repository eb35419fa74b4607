package app.voice;

/**
 * No payload; listeners must implement IntentStartedListener or dispatch fails.
 */
public final class IntentStartedEvent extends BaseEvent {
    public interface IntentStartedListener extends Listener {
        void onIntentStarted(IntentStartedEvent event);
    }

    public IntentStartedEvent() {
        super("IntentStarted");
    }

    @Override
    public final void dispatch(Listener l) {
        ((IntentStartedListener) l).onIntentStarted(this);
    }
}
