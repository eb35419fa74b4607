/*
 * Handler named Ready that forwards its begin and end callbacks to onEnter and onExit. Each call
 * passes the transition itself, the given handler and the triggering event. Any listener passed in
 * must implement ReadyListener, or the cast fails.
 */
package app.voice;

public final class ReadyTransition extends EventHandler2 {
  public ReadyTransition() {
    super("Ready");
  }

  @Override
  public final void onBegin(
      EventHandler2.EventHandlerListener eventHandlerListener,
      EventHandler2 stateHandler,
      BaseEvent event) {
    ((ReadyListener) eventHandlerListener).onEnter(this, stateHandler, event);
  }

  @Override
  public final void onEnd(
      EventHandler2.EventHandlerListener eventHandlerListener,
      EventHandler2 stateHandler,
      BaseEvent event) {
    ((ReadyListener) eventHandlerListener).onExit(this, stateHandler, event);
  }

  public interface ReadyListener extends EventHandler2.EventHandlerListener {
    void onEnter(ReadyTransition transition, EventHandler2 stateHandler, BaseEvent event);

    void onExit(ReadyTransition transition, EventHandler2 stateHandler, BaseEvent event);
  }
}
