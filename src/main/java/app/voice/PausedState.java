/*
 * The Paused state of the EventHandler2 machine. onBegin and onEnd forward to the
 * PausedStateVisitor's onEnter or onExit, passing this state, the neighbouring state and the event
 * that caused the move. A listener of any other type throws ClassCastException.
 */
package app.voice;

public final class PausedState extends EventHandler2 {
    public interface PausedStateVisitor extends EventHandler2.EventHandlerListener {
        void onEnter(PausedState state, EventHandler2 previous, BaseEvent event);
        void onExit(PausedState state, EventHandler2 next, BaseEvent event);
    }

    @Override
    public final void onBegin(EventHandler2.EventHandlerListener visitor, EventHandler2 previous, BaseEvent causalEvent) {
        ((PausedStateVisitor)visitor).onEnter(this, previous, causalEvent);
    }

    @Override
    public final void onEnd(EventHandler2.EventHandlerListener visitor, EventHandler2 next, BaseEvent causalEvent) {
        ((PausedStateVisitor)visitor).onExit(this, next, causalEvent);
    }

    public PausedState() {
        super("Paused");
    }
}
