package app.voice;

/**
 * No payload; listeners must implement ActionStartedListener or dispatch fails.
 */
public final class ActionStartedEvent extends BaseEvent {
    public interface ActionStartedListener extends Listener {
        void onActionStarted(ActionStartedEvent event);
    }

    public ActionStartedEvent() {
        super("ActionStarted");
    }

    @Override
    public final void dispatch(Listener l) {
        ((ActionStartedListener) l).onActionStarted(this);
    }
}
