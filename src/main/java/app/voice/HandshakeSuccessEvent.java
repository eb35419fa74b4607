package app.voice;

/**
 * Event named "HandshakeSuccess".
 *
 * Carries an {@link AppHandshake} payload containing locale-specific
 * configuration snapshots and journey data.
 */
public final class HandshakeSuccessEvent extends BaseEvent {
    /** The handshake data. */
    public AppHandshake payload;
    /**
     * Stored as given; IntentEventHandler does not read it.
     */
    public boolean sessionRestored;

    /**
     * onForward reads the payload to build the config update for the current locale.
     */
    public HandshakeSuccessEvent(AppHandshake payload, boolean sessionRestored) {
        super("HandshakeSuccess");
        this.payload = payload;
        this.sessionRestored = sessionRestored;
    }

    /** Dispatches to {@link HandshakeSuccessListener#onHandshakeSuccess()}. */
    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((HandshakeSuccessListener) listener).onHandshakeSuccess();
    }

    /** Listener interface for handshake events. */
    public interface HandshakeSuccessListener extends BaseEvent.Listener {
        /** Fired when the handshake has completed successfully. */
        void onHandshakeSuccess();
    }
}
