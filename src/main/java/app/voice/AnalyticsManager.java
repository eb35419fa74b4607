/*
 * Collects analytics events as JSON and uploads each one as a background request. track drops
 * events when the flush strategy is "disabled" and buffers them in a bounded history until
 * markReady is called. After that, it sends each new event through flushAndSend together with
 * anything still buffered. Each send builds an EventRequest that names this manager as its
 * callback, so the upload result arrives in onSuccess or onFailure, which only log it. getInstance
 * lazily creates one shared instance.
 */
package app.voice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.config.Modes;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsManager implements ErrorCallback {
    private static final String TAG = "m8";
    public static AnalyticsManager instance;
    /**
     * Guarded by this object's monitor in isReady and markReady; nothing shown sets it back to
     * false.
     */
    public boolean ready;
    /**
     * Separate lock that serializes track calls, so buffering and flushing from different threads
     * do not interleave.
     */
    public final Object lock = new Object();
    /**
     * Holds events tracked before the manager is ready; its capacity is read from
     * AnalyticsSettings.maxBufferSize once, at construction.
     */
    public BoundedHistory<JSONObject> queue;

    public AnalyticsManager() {
        this.queue = new BoundedHistory<>(AnalyticsSettings.maxBufferSize.getInt());
    }

    public final boolean isReady() {
        boolean z;
        synchronized (this) {
            z = this.ready;
        }
        return z;
    }

    public final synchronized void markReady() {
        this.ready = true;
    }

    public final void send(JSONObject eventData) {
        final String payload = eventData.toString();
        // The request names this manager as its response callback and carries the current locale
        // from AppContext and synchronous mode; its other arguments are empty or null.
        final EventRequest request = new EventRequest(null, null, null, new ArrayList(), AppContext.getInstance().currentLocale, this, null, new HashMap(), Modes.Mode.SYNCHRONOUS);
        // The upload runs in AnalyticsUploadTask on the background pool, and its future is stored
        // on the request.
        request.future = ThreadPools.submitBackground(
            new AnalyticsUploadTask(payload, request));
        try {
            // If the event has no event_type, getString throws JSONException and only the log line
            // is skipped; the upload was already submitted.
            SlangLogger.logDebug(TAG, "Sending analytics for [" + eventData.getString("event_type") + "], with event data:\n" + eventData);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final void onMessage(String message) {

    }

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public final void track(Map<String, Object> eventData) {
        synchronized (this.lock) {
            // Compared in lower case with Locale.ROOT, so "Disabled" or "DISABLED" also drop the
            // event before it is buffered.
            if (((String) AnalyticsSettings.flushStrategy.value).toLowerCase(Locale.ROOT).equals("disabled")) {
                return;
            }
            if (isReady()) {
                // Once ready, buffered events are submitted first and the new event goes last.
                flushAndSend(new JSONObject(eventData));
            } else {
                JSONObject jsonObj = new JSONObject(eventData);
                this.queue.addItem(jsonObj);
            }
        }
    }

    public final void flushAndSend(JSONObject eventData) {
        if (!(this.queue.items.size() == 0)) {
            // The logged count is the buffer size capped at its capacity; for example, 7 items
            // with capacity 5 logs 5.
            SlangLogger.logDebug(TAG, "Flushing analytics events[" + (this.queue.items.size() <= this.queue.capacity ? this.queue.items.size() : this.queue.capacity) + "]");
            BoundedHistory<JSONObject> history = this.queue;
            ArrayList<JSONObject> pending;
            // Copy the queued events while holding the queue's lock
            synchronized (history) {
                // Sending walks a clone taken under the history's monitor rather than the live
                // list.
                pending = (ArrayList<JSONObject>) history.items.clone();
            }
            for (JSONObject existing : pending) {
                send(existing);
            }
            this.queue.items.clear();
        }
        send(eventData);
    }

    @Override
    public final void onSuccess(ResponseParser response, EventRequest callback) {
        CodedMessage statusMsg = (CodedMessage) response;
        // Any code other than 200 is logged as an error with the server's message; the response
        // must be a CodedMessage or the cast throws.
        String message = statusMsg.code != 200 ? "Received error response while sending analytics - " + statusMsg.message : "Successfully sent analytics";

        SlangLogger.logDebug(TAG, message);
    }

    @Override
    public final void onFailure(ErrorReporter error, EventRequest callback) {
        SlangLogger.logDebug(TAG, error.toString());
    }
}
