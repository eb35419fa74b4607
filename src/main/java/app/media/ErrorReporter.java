package app.media;

import android.content.Context;
import context.AppContext;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

/** The recording part's internal log: events with their properties, until the server turns it off. */
public final class ErrorReporter {
    /** Written from the threads that report (the verification's reply arrives on the HTTP client's). */
    public static final List<Map.Entry<String, Map>> events = new CopyOnWriteArrayList<>();
    public static boolean enabled = true;

    /** Logs the event; while the debug log is on ("enableDebugLog"), its file gets the event's line too. */
    public static void report(String event, Map properties) {
        if (!enabled) return;
        events.add(new HashMap.SimpleEntry<>(event, properties));
        Context context = AppContext.getContext();
        if (context != null && context.getSharedPreferences("UXCamLog", Context.MODE_PRIVATE).getBoolean("enableDebugLog", false)) {
            AppContainer.getInstance().getDebugLog().write(event + " " + (properties == null ? "{}" : new JSONObject(properties)));
        }
    }

    public static void trackEvent(String event, Map properties) {
        report(event, properties);
    }

    public static void trackInternalEvent(String event, Map properties) {
        report(event, properties);
    }

    /** Drops the events logged so far and logs no more. */
    public static void cancelInternalLogs(Context context) {
        enabled = false;
        events.clear();
        if (context != null) {
            context.getSharedPreferences("UXCamLog", Context.MODE_PRIVATE).edit().putBoolean("enableDebugLog", false).apply();
        }
    }
}
