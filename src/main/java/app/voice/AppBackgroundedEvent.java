package app.voice;

/**
 * Represents the event of entering the background.
 */
public final class AppBackgroundedEvent extends BaseEvent {

    /**
     * Initializes an event, assigning it a name.
     */
    public AppBackgroundedEvent() {
        // The event name is "AppBackgrounded". dispatch casts the listener to
        // AppBackgroundedEvent.Listener, so any other listener type throws ClassCastException.
        super("AppBackgrounded");
    }

    /**
     * Notifies the listener of the event.
     *
     * @param listener The (internal) listener that should consume the event.
     */
    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((AppBackgroundedEvent.Listener) listener).onAppBackgrounded(this);
    }

    /**
     * Enables the class to respond to a background event.
     */
    public interface Listener extends BaseEvent.Listener {
        /**
         * Called when the app enters the background.
         *
         * @param event The AppBackgrounded event.
         */
        void onAppBackgrounded(AppBackgroundedEvent event);
    }
}
