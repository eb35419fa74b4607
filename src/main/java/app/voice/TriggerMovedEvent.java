package app.voice;

public final class TriggerMovedEvent extends BaseEvent {

    public interface TriggerMovedListener extends Listener {
        void onTriggerMoved();
    }

    public TriggerMovedEvent() {
        super("TriggerMoved");
    }

    @Override
    public final void dispatch(Listener l) {
        ((TriggerMovedListener) l).onTriggerMoved();
    }
}
