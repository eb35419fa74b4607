/*
 * State named Disabled that forwards entry and exit to onDisabledEnter and onDisabledExit, passing
 * itself together with the source or sink handler and the triggering event; the listener must
 * implement DisabledStateListener.
 */
package app.voice;

public final class DisabledState extends EventHandler2 {
    public interface DisabledStateListener extends EventHandlerListener {
        public void onDisabledExit(DisabledState state, EventHandler2 sink, BaseEvent event);
        public void onDisabledEnter(DisabledState state, EventHandler2 source, BaseEvent event);
    }

    public DisabledState() {
        super("Disabled");
    }

    @Override
    public final void onBegin(EventHandlerListener listener, EventHandler2 source, BaseEvent event) {
        ((DisabledStateListener) listener).onDisabledEnter(this, source, event);
    }

    @Override
    public final void onEnd(EventHandlerListener listener, EventHandler2 sink, BaseEvent event) {
        ((DisabledStateListener) listener).onDisabledExit(this, sink, event);
    }
}
