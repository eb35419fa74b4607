/*
 * Event that carries a SessionSnapshot and exposes it through getConfig; on dispatch it passes
 * itself to a listener that must implement StreamingIntentListener.
 */
package app.voice;

public final class StreamingIntentEvent extends BaseEvent implements ConfigProvider {
  public SessionSnapshot context;

  public StreamingIntentEvent(SessionSnapshot cfg) {
    super("StreamingIntentEvent");
    this.context = cfg;
  }

  @Override
  public final SessionSnapshot getConfig() {
    return context;
  }

  @Override
  public final void dispatch(BaseEvent.Listener listener) {
    ((StreamingIntentListener) listener).onStreamingIntent(this);
  }

  public interface StreamingIntentListener extends BaseEvent.Listener {
    void onStreamingIntent(StreamingIntentEvent event);
  }
}
