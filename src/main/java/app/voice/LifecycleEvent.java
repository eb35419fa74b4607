/*
 * Event named after its class's simple name; dispatch calls onLifecycle on a LifecycleListener and
 * passes no event data.
 */
package app.voice;

public final class LifecycleEvent extends BaseEvent {

    public interface LifecycleListener extends Listener {
        void onLifecycle();
    }

    public LifecycleEvent() {
        super(LifecycleEvent.class.getSimpleName());
    }

    @Override
    public final void dispatch(Listener l) {
        ((LifecycleListener) l).onLifecycle();
    }
}
