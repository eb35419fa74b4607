/*
 * Event named RemoteConfigSuccess that carries a key-to-value config map and passes itself to
 * onRemoteConfigSuccess on a RemoteConfigSuccessListener.
 */
package app.voice;

import java.util.Map;

public final class RemoteConfigSuccessEvent extends BaseEvent {

    public interface RemoteConfigSuccessListener extends Listener {
        void onRemoteConfigSuccess(RemoteConfigSuccessEvent event);
    }
    public Map<String, Object> config;

    public RemoteConfigSuccessEvent(Map<String, Object> config) {
        super("RemoteConfigSuccess");
        this.config = config;
    }

    @Override
    public final void dispatch(Listener l) {
        ((RemoteConfigSuccessListener) l).onRemoteConfigSuccess(this);
    }
}
