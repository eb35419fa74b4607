/*
 * Pairs one event with one listener as a Runnable; StateMachine submits it through submitNamed
 * under the listener's canonical class name.
 */
package app.voice;

public final class KeyedEventDelivery implements Runnable {
    public final BaseEvent event;
    public final BaseEvent.Listener listener;

    public KeyedEventDelivery(BaseEvent event, BaseEvent.Listener listener) {
        this.event = event;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.event.dispatch(this.listener);
    }
}
