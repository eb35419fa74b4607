/*
 * Event that carries a SessionSnapshot and exposes it through getConfig; dispatch calls
 * onContextUpdated with no arguments, so the listener gets no reference to the event.
 */
package app.voice;

public final class ContextUpdatedEvent extends BaseEvent implements ConfigProvider {
  public SessionSnapshot context;

  public ContextUpdatedEvent(SessionSnapshot sessionSnapshot) {
    super("SlangContextUpdatedEvent");
    this.context = sessionSnapshot;
  }

  @Override
  public final SessionSnapshot getConfig() {
    return context;
  }

  @Override
  public final void dispatch(BaseEvent.Listener eventListener) {
    ((ContextUpdatedListener) eventListener).onContextUpdated();
  }

  public interface ContextUpdatedListener extends BaseEvent.Listener {
    void onContextUpdated();
  }
}
