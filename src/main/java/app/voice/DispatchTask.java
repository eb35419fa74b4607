/*
 * Defers a single onEnd call so it can be posted and run later. The constructor captures the two
 * handlers, the listener and the event, and run casts them back to their concrete types and
 * forwards them unchanged.
 */
package app.voice;

/**
 * Runnable that hands an event from one handler to another on behalf of a listener.
 */
public final class DispatchTask implements Runnable {

    public final EventHandler target;
    public final EventHandler2.EventHandlerListener visitor;
    public final EventHandler other;
    public final TimedEvent event;

    public DispatchTask(EventHandler eventHandler, EventHandler2.EventHandlerListener eventHandlerListener,
                        EventHandler eventHandler2, BaseEvent baseEvent) {
        this.target = eventHandler;
        this.visitor = eventHandlerListener;
        this.other = eventHandler2;
        this.event = baseEvent;
    }

    @Override
    public void run() {
        // Both handlers must be EventHandler2 instances, or run throws ClassCastException at this
        // point.
        EventHandler2 source = (EventHandler2) this.target;
        EventHandler2 next = (EventHandler2) this.other;
        BaseEvent baseEvent = (BaseEvent) this.event;
        source.onEnd(this.visitor, next, baseEvent);
    }
}
