/*
 * Event named "HandshakeRefresh" that carries an AppHandshake. dispatch passes it to a
 * HandshakeRefreshListener, so a listener that does not implement that interface makes the cast
 * fail.
 */
package app.voice;

public final class HandshakeRefreshEvent extends BaseEvent {
    public AppHandshake handshake;

    public interface HandshakeRefreshListener extends Listener {
        void onHandshakeRefresh(HandshakeRefreshEvent handshakeRefreshEvent);
    }

    @Override
    public final void dispatch(Listener listener) {
        ((HandshakeRefreshListener) listener).onHandshakeRefresh(this);
    }

    public HandshakeRefreshEvent(AppHandshake handshake) {
        super("HandshakeRefresh");
        this.handshake = handshake;
    }
}
