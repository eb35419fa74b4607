package app.voice;

/** The TTS engine failed to speak the utterance that this event carries. */
public final class TtsErrorEvent extends BaseEvent {
    public final BaseEvent utterance;

    public TtsErrorEvent(BaseEvent utterance) {
        super("TtsError");
        this.utterance = utterance;
    }

    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((TtsErrorListener) listener).onTtsError(this);
    }

    public interface TtsErrorListener extends BaseEvent.Listener {
        void onTtsError(TtsErrorEvent event);
    }
}
