/*
 * Event that records whether the network is reachable; dispatch hands it to the listener's
 * onReachabilityChanged.
 */
package app.voice;

public final class NetworkReachabilityEvent extends BaseEvent {
    public boolean reachable;

    public NetworkReachabilityEvent(boolean connected) {
        super("NetworkReachability");
        this.reachable = connected;
    }

    /**
     * The listener must implement this event's Listener, or the cast throws.
     */
    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((Listener) listener).onReachabilityChanged(this);
    }

    public interface Listener extends BaseEvent.Listener {
        void onReachabilityChanged(NetworkReachabilityEvent event);
    }
}
