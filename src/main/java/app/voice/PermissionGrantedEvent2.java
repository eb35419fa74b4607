package app.voice;

/**
 * Represents the grant of permission to access a capability.
 */
public final class PermissionGrantedEvent2 extends BaseEvent {
    public String permission;

    /**
     * Initializes the event.
     *
     * @param permission The permission that was granted.
     */
    public PermissionGrantedEvent2(String permission) {
        // The event name is "PermissionGranted". dispatch casts the listener to
        // PermissionGrantedEvent2.Listener, so a listener of any other type throws
        // ClassCastException.
        super("PermissionGranted");
        this.permission = permission;
    }

    /**
     * Notifies the listener of the event.
     *
     * @param listener The (internal) listener that should consume the event.
     */
    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((Listener) listener).onPermissionGranted(this);
    }

    /**
     * Enables a class to respond to permission grants.
     */
    public interface Listener extends BaseEvent.Listener {
        /**
         * Called when a permission has been granted.
         *
         * @param event The permission event.
         */
        void onPermissionGranted(PermissionGrantedEvent2 event);
    }
}
