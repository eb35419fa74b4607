/*
 * Handler named after its class that maps both phases of EventHandler2 onto a RoutedListener:
 * onBegin becomes onForward and onEnd becomes onBackward, each receiving this handler, the sender
 * and the event arguments. Listeners of any other type fail the cast.
 */
package app.voice;

public final class RoutedEvent extends EventHandler2 {

    public interface RoutedListener extends EventHandlerListener {
        void onForward(RoutedEvent event, EventHandler2 sender, BaseEvent args);
        void onBackward(RoutedEvent event, EventHandler2 sender, BaseEvent args);
    }

    public RoutedEvent() {
        super(RoutedEvent.class.getSimpleName());
    }

    @Override
    public final void onEnd(EventHandlerListener l, EventHandler2 sender, BaseEvent args) {
        ((RoutedListener) l).onBackward(this, sender, args);
    }

    @Override
    public final void onBegin(EventHandlerListener l, EventHandler2 sender, BaseEvent args) {
        ((RoutedListener) l).onForward(this, sender, args);
    }
}
