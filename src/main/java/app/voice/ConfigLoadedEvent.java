package app.voice;

/**
 * No payload; listeners must implement ConfigLoadedListener or dispatch fails.
 */
public final class ConfigLoadedEvent extends BaseEvent {
    public interface ConfigLoadedListener extends Listener {
        void onConfigLoaded(ConfigLoadedEvent event);
    }

    public ConfigLoadedEvent() {
        super("ConfigLoaded");
    }

    @Override
    public final void dispatch(Listener l) {
        ((ConfigLoadedListener) l).onConfigLoaded(this);
    }
}
