/*
 * Event named "ConfigUpdatedEvent" that dispatches itself by casting the listener to its nested
 * Listener and calling onConfigUpdated, so any other listener type throws ClassCastException.
 */
package app.voice;

public final class ConfigUpdatedEvent extends BaseEvent {

    public ConfigUpdatedEvent() {
        super("ConfigUpdatedEvent");
    }

    public interface Listener extends BaseEvent.Listener {

        void onConfigUpdated(ConfigUpdatedEvent e);
    }

    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((ConfigUpdatedEvent.Listener) listener).onConfigUpdated(this);
    }
}
