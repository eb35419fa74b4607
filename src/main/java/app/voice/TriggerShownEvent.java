/*
 * Event named "TriggerShown". Its dispatch casts the listener to TriggerShownListener and passes
 * itself to onTriggerShown.
 */
package app.voice;

public final class TriggerShownEvent extends BaseEvent {
    public TriggerShownEvent() {
        super("TriggerShown");
    }

    @Override
    public final void dispatch(Listener listener) {
        ((TriggerShownListener) listener).onTriggerShown(this);
    }

    public interface TriggerShownListener extends Listener {
        public void onTriggerShown(TriggerShownEvent event);
    }
}
