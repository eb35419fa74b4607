/*
 * Abstract event base: each subclass implements dispatch to call its own method on a Listener, in
 * visitor style.
 */
package app.voice;

public abstract class BaseEvent extends TimedEvent {
    public BaseEvent() {

    }

    public BaseEvent(String name) {
        super(name);
    }

    public void reset() {
    }

    public abstract void dispatch(Listener listener);

    public interface Listener extends ViewAnimationCallback {
    }
}
