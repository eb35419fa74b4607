/*
 * Abstract handler that adds begin and end hooks, each given the listener, this handler and the
 * triggering event; concrete subclasses must implement both.
 */
package app.voice;

public abstract class EventHandler2 extends EventHandler {
  public EventHandler2(String absKey) {
    super(absKey);
  }

  public abstract void onBegin(EventHandlerListener listener,
                        EventHandler2 animator, BaseEvent event);
  public abstract void onEnd(EventHandlerListener listener,
                      EventHandler2 animator, BaseEvent event);
  public interface EventHandlerListener extends ViewAnimationCallback {}
}
