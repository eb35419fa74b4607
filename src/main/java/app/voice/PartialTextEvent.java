/*
 * Event named "PartialTextAvailable" that carries interim text and its SessionSnapshot, which
 * getConfig returns. dispatch delivers it to a PartialTextListener.
 */
package app.voice;

public final class PartialTextEvent extends BaseEvent implements ConfigProvider {
    public SessionSnapshot request;
    public String text;

    public interface PartialTextListener extends Listener {
        void onPartialText(PartialTextEvent partialTextEvent);
    }

    @Override
    public final void dispatch(Listener listener) {
        ((PartialTextListener) listener).onPartialText(this);
    }

    @Override
    public final SessionSnapshot getConfig() {
        return this.request;
    }

    public PartialTextEvent(String text, SessionSnapshot request) {
        super("PartialTextAvailable");
        this.text = text;
        this.request = request;
    }

    /**
     * Leaves the fields unchanged and only records the "ts_asr_response" timestamp in the shared
     * PerfMetrics instance.
     */
    @Override
    public final void reset() {
        PerfMetrics.instance.recordTimestamp("ts_asr_response");
    }
}
