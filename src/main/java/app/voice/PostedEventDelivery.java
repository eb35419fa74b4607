/*
 * Pairs one event with one listener as a Runnable; StateMachine hands these to postToMain for
 * listeners in its UI maps.
 */
package app.voice;

public final class PostedEventDelivery implements Runnable {
    public final BaseEvent event;
    public final BaseEvent.Listener listener;

    public PostedEventDelivery(BaseEvent event, BaseEvent.Listener listener) {
        this.event = event;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.event.dispatch(this.listener);
    }
}
