/*
 * Runnable that defers a state's exit callback: run calls onEnd on the stored state with the
 * listener, the next handler and the event. state and sink must be EventHandler2 instances and the
 * event a BaseEvent, since run casts them.
 */
package app.voice;

import app.voice.EventHandler2.EventHandlerListener;

public final class StateTransitionTask implements Runnable {
    public StateTransitionTask(EventHandler state, EventHandlerListener listener, EventHandler sink, BaseEvent event) {
        this.state = state;
        this.listener = listener;
        this.sink = sink;
        this.event = event;
    }

    @Override
    public final void run() {
        ((EventHandler2) state).onEnd(listener, (EventHandler2) sink, (BaseEvent) event);
    }

    public final EventHandler state;
    public final EventHandlerListener listener;
    public final EventHandler sink;
    public final TimedEvent event;
}
