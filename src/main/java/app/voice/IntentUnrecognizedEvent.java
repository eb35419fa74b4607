/*
 * Event handler named "IntentUnrecognized" that forwards its begin and end callbacks to a
 * Listener, passing itself along with the handler and event it received.
 */
package app.voice;

public final class IntentUnrecognizedEvent extends EventHandler2 {
    public IntentUnrecognizedEvent() {
        super("IntentUnrecognized");
    }

    /**
     * The listener is cast to Listener, so any other type throws ClassCastException.
     */
    @Override
    public final void onBegin(EventHandlerListener listener, EventHandler2 handler, BaseEvent event) {
        ((Listener) listener).onIntentUnrecognizedBegin(this, handler, event);
    }

    @Override
    public final void onEnd(EventHandlerListener listener, EventHandler2 handler, BaseEvent event) {
        ((Listener) listener).onIntentUnrecognizedEnd(this, handler, event);
    }

    public interface Listener extends EventHandlerListener {
        void onIntentUnrecognizedBegin(IntentUnrecognizedEvent event, EventHandler2 handler, BaseEvent action);

        void onIntentUnrecognizedEnd(IntentUnrecognizedEvent event, EventHandler2 handler, BaseEvent action);
    }
}
