/*
 * Event named "DeviceContextUpdated". Its dispatch casts the listener to DeviceContextListener and
 * passes itself to onDeviceContextUpdated, so a listener of another type throws
 * ClassCastException.
 */
package app.voice;

public final class DeviceContextUpdatedEvent extends BaseEvent {
    public DeviceContextUpdatedEvent() {
        super("DeviceContextUpdated");
    }

    @Override
    public final void dispatch(Listener listener) {
        ((DeviceContextListener) listener).onDeviceContextUpdated(this);
    }

    public interface DeviceContextListener extends BaseEvent.Listener {
        public void onDeviceContextUpdated(DeviceContextUpdatedEvent event);
    }
}
