/*
 * Pairs one event with one listener as a Runnable that runs the event's dispatch to that listener;
 * StateMachine submits these through submitBackground.
 */
package app.voice;

public final class EventDelivery implements Runnable {
    public final BaseEvent event;
    public final BaseEvent.Listener listener;

    public EventDelivery(BaseEvent event, BaseEvent.Listener listener) {
        this.event = event;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.event.dispatch(this.listener);
    }
}
