/*
 * TTSOutputBegin event carrying a source event, delivered whole to a TtsOutputBeginListener.
 */
package app.voice;

/**
 * Event triggered when TTS begins speaking out.
 *
 */
public final class TtsOutputBeginEvent extends BaseEvent {
  public BaseEvent source;

  public TtsOutputBeginEvent(BaseEvent source) {
    super("TTSOutputBegin");

    // source may be any BaseEvent and is stored as given, null included.
    this.source = source;
  }

  public interface TtsOutputBeginListener extends Listener {
    void onTtsOutputBegin(TtsOutputBeginEvent event);
  }

  @Override
  public final void dispatch(Listener rawListener) {
    TtsOutputBeginListener listener = (TtsOutputBeginListener)rawListener;
    listener.onTtsOutputBegin(this);
  }
}
