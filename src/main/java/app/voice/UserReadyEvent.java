/*
 * Handler state named "UserReady" that forwards begin and end notifications to a listener cast to
 * UserReadyVisitor, passing itself, the handler and the triggering event.
 */
package app.voice;

public final class UserReadyEvent extends EventHandler2 {
    public interface UserReadyVisitor extends EventHandlerListener {
        void onUserReadyEntered(UserReadyEvent event, EventHandler2 eventHandler, BaseEvent sourceEvent);

        void onUserReadyExited(UserReadyEvent event, EventHandler2 eventHandler, BaseEvent sourceEvent);
    }

    public UserReadyEvent() {
        super("UserReady");
    }

    /**
     * Both methods require the listener to implement UserReadyVisitor; otherwise the cast throws
     * ClassCastException.
     */
    public void onBegin(EventHandlerListener visitor, EventHandler2 handler, BaseEvent sourceEvent) {
        ((UserReadyVisitor) visitor).onUserReadyExited(this, handler, sourceEvent);
    }

    public void onEnd(EventHandlerListener visitor, EventHandler2 handler, BaseEvent sourceEvent) {
        ((UserReadyVisitor) visitor).onUserReadyEntered(this, handler, sourceEvent);
    }
}
