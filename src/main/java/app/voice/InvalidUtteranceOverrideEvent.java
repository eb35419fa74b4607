/*
 * Event carrying a SessionSnapshot and an overridden flag. getConfig exposes the snapshot, and
 * dispatch hands the whole event to the listener, which must implement
 * InvalidUtteranceOverrideListener or the cast fails.
 */
package app.voice;

public final class InvalidUtteranceOverrideEvent extends BaseEvent implements ConfigProvider {
  public SessionSnapshot context;
  public boolean overridden;

  public InvalidUtteranceOverrideEvent(SessionSnapshot changeContext, boolean overridden) {
    super("InvalidUtteranceOverride");
    this.context = changeContext;
    this.overridden = overridden;
  }

  @Override
  public final void dispatch(BaseEvent.Listener listener) {
    ((InvalidUtteranceOverrideListener) listener).onInvalidUtteranceOverride(this);
  }

  @Override
  public final SessionSnapshot getConfig() {
    return context;
  }

  public interface InvalidUtteranceOverrideListener extends BaseEvent.Listener {
    void onInvalidUtteranceOverride(InvalidUtteranceOverrideEvent event);
  }
}
