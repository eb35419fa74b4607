/*
 * Event for a device orientation change, dispatched to onOrientationChanged; the orientation given
 * to the constructor is not stored, so listeners learn only that a change happened.
 */
package app.voice;

public final class OrientationChangedEvent extends BaseEvent {
    public OrientationChangedEvent(ViewUtils.Orientation orientation) {
        super(TYPE);
    }

    @Override
    public final void dispatch(Listener listener) {
        ((OrientationChangedEvent.OrientationChangedListener)listener).onOrientationChanged(this);
    }

    public interface OrientationChangedListener extends Listener {
        void onOrientationChanged(OrientationChangedEvent event);
    }
    private final static String TYPE = "DeviceOrientationChanged";
}
