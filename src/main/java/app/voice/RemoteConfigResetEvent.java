package app.voice;

/**
 * The remote config was reset to its defaults; the next remote config success restores the
 * stored values rather than saving the current ones.
 */
public final class RemoteConfigResetEvent extends BaseEvent {
    public interface Listener extends BaseEvent.Listener {
        void onRemoteConfigReset(RemoteConfigResetEvent event);
    }

    public RemoteConfigResetEvent() {
        super("RemoteConfigReset");
    }

    @Override
    public void dispatch(BaseEvent.Listener r) {
        ((Listener) r).onRemoteConfigReset(this);
    }
}
