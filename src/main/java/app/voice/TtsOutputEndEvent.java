/*
 * Event marking the end of text-to-speech output, carrying the event that asked for it and an
 * output index, dispatched to onTtsOutputEnd on a TtsOutputEndListener.
 */
package app.voice;

public final class TtsOutputEndEvent extends BaseEvent {
    public BaseEvent output;
    public int outputIndex;

    public TtsOutputEndEvent(BaseEvent request, int outputIndex) {
        super(TYPE);
        this.output = request;
        this.outputIndex = outputIndex;
    }

    @Override
    public final void dispatch(Listener listener) {
        ((TtsOutputEndListener)listener).onTtsOutputEnd(this);
    }

    public interface TtsOutputEndListener extends Listener {
        void onTtsOutputEnd(TtsOutputEndEvent event);
    }

    final static String TYPE = "TTSOutputEnd";
}
