/*
 * Reports a piece of speech-output text and the start position of its range, delivered to a
 * TTSOutputRangeVisitor through dispatch.
 */
package app.voice;

/**
 * TTSOutputRangeEvent reports a text range of the speech output
 */
public final class TTSOutputRangeEvent extends BaseEvent {
    /**
     * Start offset of the range. The event carries no end offset, only the text itself.
     */
    public int rangeStart;
    public String text;

    public interface TTSOutputRangeVisitor extends BaseEvent.Listener {
        void onTTSOutputRange(TTSOutputRangeEvent event);
    }

    public TTSOutputRangeEvent(int rangeStart, String text) {
        super("TTSOutputRange");
        this.rangeStart = rangeStart;
        this.text = text;
    }

    @Override
    public void dispatch(BaseEvent.Listener r) {
        ((TTSOutputRangeVisitor) r).onTTSOutputRange(this);
    }
}
