/*
 * Runnable that calls onBegin on the held handler with the stored listener, next handler and
 * causal event. holder and next are cast to EventHandler2 and the event to BaseEvent, so a wrong
 * type fails with ClassCastException only when run is called.
 */
package app.voice;

public final class StateTransitionRunnable implements Runnable {
    public final EventHandler2.EventHandlerListener visitor;
    public final EventHandler next;
    public final TimedEvent causalEvent;
    public final EventHandler holder;

    @Override
    public final void run() {
        ((EventHandler2) holder).onBegin(visitor, (EventHandler2) next, (BaseEvent) causalEvent);
    }

    public StateTransitionRunnable(EventHandler holder, EventHandler2.EventHandlerListener visitor, EventHandler next, BaseEvent causalEvent) {
        this.holder = holder;
        this.visitor = visitor;
        this.next = next;
        this.causalEvent = causalEvent;
    }
}
