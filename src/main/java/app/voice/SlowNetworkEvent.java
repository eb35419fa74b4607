/*
 * Event named SlowNetworkNotification that carries a fixed session snapshot, returned by
 * getConfig, and passes itself to onSlowNetwork.
 */
package app.voice;

public final class SlowNetworkEvent extends BaseEvent implements ConfigProvider {

    public interface SlowNetworkListener extends Listener {
        void onSlowNetwork(SlowNetworkEvent event);
    }

    public final SessionSnapshot payload;

    public SlowNetworkEvent(SessionSnapshot data) {
        super("SlowNetworkNotification");
        this.payload = data;
    }

    @Override
    public final SessionSnapshot getConfig() {
        return payload;
    }

    @Override
    public final void dispatch(Listener l) {
        ((SlowNetworkListener) l).onSlowNetwork(this);
    }
}
