package app.voice;

import java.util.Locale;

/**
 * Provides data to a TextAvailable event.
 */
public class TextAvailableEvent extends BaseEvent implements ConfigProvider {
    public boolean streaming;
    public Locale locale;
    public SessionSnapshot request;
    public String text;

    /**
     * Initializes event data.
     *
     * @param text The text value to be displayed.
     * @param locale The locale of the text.
     * @param request The session that produced the text.
     * @param streaming Whether more text should be inserted into the text field.
     */
    public TextAvailableEvent(String text, Locale locale, SessionSnapshot request,
                              boolean streaming) {
        // This constructor uses the name "TextAvailable" even when streaming is true.
        super("TextAvailable");

        this.text = text;
        this.request = request;
        this.locale = locale;
        this.streaming = streaming;
    }

    /**
     * Initializes event data.
     *
     * @param text The text value to be displayed.
     * @param locale The locale of the text.
     * @param request The session that produced the text.
     */
    public TextAvailableEvent(String text, Locale locale, SessionSnapshot request) {
        // The name here is "StreamingTextAvailableEvent", and streaming is always true.
        super("StreamingTextAvailableEvent");

        this.text = text;
        this.request = request;
        this.locale = locale;
        this.streaming = true;
    }

    /**
     * Initializes the event, taking the locale from the session, or the
     * current locale when there is no session.
     *
     * @param text The event text.
     * @param session The session that created the event.
     * @param streaming Whether the text is to be appended to the text field.
     */
    public TextAvailableEvent(String text, SessionSnapshot session, boolean streaming) {
        // A null session takes the locale from AppContext's current locale. request then stays
        // null, so getConfig returns null.
        this(text, session == null ? AppContext.getInstance().currentLocale :
                session.locale, session, streaming);
    }

    /**
     * Records the time at which text became available.
     */
    @Override
    public final void reset() {
        // The timestamp is recorded under "ts_text_available" on every call.
        PerfMetrics.instance.recordTimestamp("ts_text_available");
    }

    /**
     * Provides the session associated with the event.
     *
     * @return The session associated with the event.
     */
    @Override
    public final SessionSnapshot getConfig() {
        return this.request;
    }

    /**
     * A listener that can respond to TextAvailable events.
     */
    public interface Listener extends BaseEvent.Listener {
        /**
         * Called when text is available for sending to a view.
         *
         * @param event The event.
         */
        void onTextAvailable(TextAvailableEvent event);
    }

    /**
     * Generically processes the event.
     *
     * @param listener The event listener whose onTextAvailable method should be
     *                 called.
     */
    @Override
    public void dispatch(BaseEvent.Listener listener) {
        ((TextAvailableEvent.Listener) listener).onTextAvailable(this);
    }
}
