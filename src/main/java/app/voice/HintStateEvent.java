/*
 * Carries a code for the hint list's new state to listeners, and dispatch hands the event to a
 * HintStateListener.
 */
package app.voice;

/**
 * The user showed (1) or hid (2) the surface's hint list.
 */
public final class HintStateEvent extends BaseEvent {

    public interface HintStateListener extends Listener {
        void onHintState(HintStateEvent event);
    }

    public final int state;

    public HintStateEvent(int state) {
        super("HintState");
        this.state = state;
    }

    /**
     * A listener that does not implement HintStateListener makes this cast throw
     * ClassCastException.
     */
    @Override
    public final void dispatch(Listener l) {
        ((HintStateListener) l).onHintState(this);
    }
}
