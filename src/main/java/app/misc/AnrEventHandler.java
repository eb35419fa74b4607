/*
 * Adapts one owner object to several callback interfaces: each callback casts the stored owner to
 * the type it needs and forwards to it, so the owner's runtime type must match the callback that
 * is actually invoked. The main logic handles ANR reports. It converts the duration to seconds and
 * sends stack traces containing the SDK's internal package to ErrorReporter. Any other ANR is
 * logged as an event through the session's event logger and also appended as a JSON record to the
 * clock's anrEvents array.
 */
package app.misc;

import app.channel.handlers.ConfigModule;
import app.channel.handlers.DataHandlerBridge;
import app.channel.handlers.MessageRouter;
import app.media.AnrWatchdog;
import app.media.ErrorReporter;
import app.media.SessionManager;
import app.media.ClockProvider;
import app.media.TooltipCallback;
import context.AppContext;
import maps.MapScreen;

import android.util.Pair;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import writers.WriterRegistry;

import io.sentry.N_2;
import io.sentry.V0_2;
import io.sentry.e2_2;
import io.sentry.f2_2;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnrEventHandler implements NetworkHolder, GoogleMap.OnMarkerClickListener, AnrWatchdog.ReportListener, WriterRegistry.Writer, MessageRouter.Route, V0_2 {
    /**
     * Selects the branch in c: 5 takes the f2_2 path, and every other value takes the x_2 path.
     */
    public final int kind;
    /**
     * Target of every callback; a mismatched runtime type makes the cast in the invoked callback
     * throw ClassCastException.
     */
    public final Object owner;

    public AnrEventHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * pair.first must be a JSONArray whose first element is the stack trace object, and
     * pair.second must be the top-of-stack string; a null pair is ignored, and JSON failures are
     * printed rather than thrown.
     */
    @Override
    public final void onAnrDetected(Pair pair, long durationMs)
    {
        final SessionManager sessionManager = (SessionManager)this.owner;
        final ClockProvider h = sessionManager.clock;
        if (pair == null) {
            return;
        }
        try {
            // Milliseconds to seconds, e.g. 2500 becomes 2.5.
            float ms = durationMs / 1000.0f;
            // Rounds the scaled default timeout to three decimals by formatting and reparsing;
            // Locale.ENGLISH keeps the decimal separator a dot so parseFloat accepts it.
            float sessionTime = Float.parseFloat(String.format(Locale.ENGLISH, "%.3f",
                    Float.valueOf(AppContext.scaledTimeout(SessionManager.DEFAULT_TIMEOUT))));
            // Throws JSONException on an empty array, which the outer catch absorbs before
            // anything is reported.
            JSONObject stackTrace = ((JSONArray)pair.first).getJSONObject(0);
            String topOfStack = (String)pair.second;
            // ANRs raised inside the SDK itself are reported separately.
            if (stackTrace.toString().contains("com.uxcam.internals")) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("duration", String.valueOf(ms));
                map.put("stacktrace", stackTrace.toString());
                ErrorReporter.report("ANR", map);
            }
            else {
                // Read before the append below, so the first ANR gets number 0 and the logged
                // event and the stored record carry the same number.
                int anrNumber = h.anrEvents.length();
                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("duration", ms);
                map.put("screen", h.getScreenName());
                map.put("topOfStack", topOfStack);
                map.put("timeStamp", System.currentTimeMillis());
                map.put("anrNumber", anrNumber);
                ((TooltipCallback)sessionManager.eventLogger).logEvent("ANR", sessionTime, map);
                // The stored record adds the full stack trace that the logged map leaves out; if
                // building it fails, the event has already been logged.
                try {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("duration", (double)ms);
                    jsonObject.put("stacktrace", stackTrace);
                    jsonObject.put("screen", h.getScreenName());
                    jsonObject.put("topOfStack", topOfStack);
                    jsonObject.put("timeStamp", System.currentTimeMillis());
                    jsonObject.put("anrNumber", anrNumber);
                    h.anrEvents.put(jsonObject);
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
        catch (JSONException ex2) {
            ex2.printStackTrace();
        }
    }

    @Override
    public final void c(N_2 engine) {
        switch (kind) {
            case 5:
                {
                    f2_2 target = (f2_2) this.owner;
                    engine.C(new e2_2(target, engine));
                    return;
                }
            default:
                io.sentry.android.replay.capture.x_2.y((io.sentry.android.replay.capture.x_2) this.owner, engine);
                return;
        }
    }

    @Override
    public final void handle(Object message, WriterRegistry.WriteSink sink) {
        DataHandlerBridge.onMessage((ConfigModule.DataHandler) owner, message, sink);
    }

    @Override
    public final double apply(double value) {
        return ColorCurves.mapForward((ColorCurves) owner, value);
    }

    /**
     * Returning false keeps the map's default marker-click behaviour after the screen is notified.
     */
    @Override
    public final boolean onMarkerClick(Marker marker) {
        MapScreen.onMarkerClicked((MapScreen) owner, marker);
        return false;
    }
}
