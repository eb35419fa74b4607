package app.voice;

import app.config.Modes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;

/**
 * One request to the voice server: the text and the intent and entities it is about, the locale,
 * the headers to send, and the callback that gets the parsed answer or the error. future is the
 * running request, so that it can be cancelled.
 */
public class EventRequest {
    public final String text;
    public final String intentName;
    public final String sessionId;
    public final List entityNames;
    public final Locale locale;
    public final ErrorCallback callback;
    public final Object context;
    public final HashMap headers;
    public final Modes.Mode mode;
    /** Gets the result of an experiment fetch. */
    public ExperimentCallback listener;
    public Future future;

    public EventRequest(String text, String intentName, String sessionId, List entityNames, Locale locale,
                        ErrorCallback callback, Object context, HashMap headers, Modes.Mode mode) {
        this.text = text;
        this.intentName = intentName;
        this.sessionId = sessionId;
        this.entityNames = entityNames != null ? entityNames : new ArrayList();
        this.locale = locale;
        this.callback = callback;
        this.context = context;
        this.headers = headers != null ? headers : new HashMap();
        this.mode = mode;
    }

    /** A request whose answer goes to a listener of its own kind, which the subclass keeps. */
    protected EventRequest(Object listener) {
        this(null, null, null, null, null, null, null, null, Modes.Mode.SYNCHRONOUS);
    }

    public EventRequest(ExperimentCallback listener) {
        this(null, null, null, null, null, null, null, null, Modes.Mode.SYNCHRONOUS);
        this.listener = listener;
    }
}
