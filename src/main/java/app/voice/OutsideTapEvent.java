package app.voice;

/**
 * A tap outside the open suggestion panel closed it.
 */
public final class OutsideTapEvent extends BaseEvent {

    public interface OutsideTapListener extends Listener {
        void onOutsideTap();
    }

    public OutsideTapEvent() {
        super("OutsideTap");
    }

    @Override
    public final void dispatch(Listener l) {
        ((OutsideTapListener) l).onOutsideTap();
    }
}
