package app.voice;

/**
 * RemoteConfigFailureEvent signals that the remote config could not be obtained
 */
public final class RemoteConfigFailureEvent extends BaseEvent {
    public interface RemoteConfigFailureVisitor extends BaseEvent.Listener {
        void onRemoteConfigFailure(RemoteConfigFailureEvent event);
    }

    public RemoteConfigFailureEvent() {
        super("RemoteConfigFailure");
    }

    /**
     * The listener must implement RemoteConfigFailureVisitor, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void dispatch(BaseEvent.Listener r) {
        ((RemoteConfigFailureVisitor) r).onRemoteConfigFailure(this);
    }
}
