/*
 * Event named "FusedTextAvailable" that carries a text string and its session snapshot. dispatch
 * routes it to a TextAvailableVisitor, and getConfig exposes the snapshot.
 */
package app.voice;

public final class TextAvailableEvent2 extends BaseEvent implements ConfigProvider {
    public String text;
    public SessionSnapshot source;

    public TextAvailableEvent2(String text, SessionSnapshot source) {
        super("FusedTextAvailable");
        this.text = text;
        this.source = source;
    }

    /**
     * The listener must implement TextAvailableVisitor, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((TextAvailableVisitor)listener).visitTextAvailable(this);
    }

    @Override
    public final SessionSnapshot getConfig() {
        return this.source;
    }

    /**
     * Clears no fields; it records the "ts_text_available" timestamp in the shared PerfMetrics
     * instance, which must already exist.
     */
    @Override
    public final void reset() {
        PerfMetrics.instance.recordTimestamp("ts_text_available");
    }

    public interface TextAvailableVisitor extends BaseEvent.Listener {
        void visitTextAvailable(TextAvailableEvent2 event);
    }
}
