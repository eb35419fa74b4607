/*
 * Event named DevModeOpenEvent that passes itself to onDevModeOpen; the listener must implement
 * DevModeListener.
 */
package app.voice;

public final class DevModeOpenEvent extends BaseEvent {
    public interface DevModeListener extends Listener {
        void onDevModeOpen(DevModeOpenEvent event);
    }

    public DevModeOpenEvent() {
        super("DevModeOpenEvent");
    }

    @Override
    public final void dispatch(Listener l) {
        ((DevModeListener) l).onDevModeOpen(this);
    }
}
