/*
 * State named "Uninitialized" that passes begin and end notifications on to a listener's onEnter
 * and onExit. It hands over itself, the other state handler and the triggering event. Both methods
 * cast the listener to UninitializedStateVisitor, so listeners must implement it.
 */
package app.voice;

public final class UninitializedState extends EventHandler2 {

    public UninitializedState() {
        super("Uninitialized");
    }

    public final void onBegin(EventHandlerListener state, EventHandler2 stateHandler, BaseEvent baseEvent) {
        ((UninitializedStateVisitor) state).onEnter(this, stateHandler, baseEvent);
    }

    public final void onEnd(EventHandlerListener state, EventHandler2 stateHandler, BaseEvent baseEvent) {
        ((UninitializedStateVisitor) state).onExit(this, stateHandler, baseEvent);
    }

    public interface UninitializedStateVisitor extends EventHandlerListener {

        void onExit(UninitializedState other, EventHandler2 stateHandler, BaseEvent baseEvent);

        void onEnter(UninitializedState other, EventHandler2 stateHandler, BaseEvent baseEvent);
    }
}
