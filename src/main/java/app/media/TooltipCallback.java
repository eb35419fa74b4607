/*
 * Builds one JSON object per logged event, adds the clock's current screen name, and appends the
 * object to the in-memory events list.
 */
package app.media;

import java.util.ArrayList;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** Session events (name, session time, parameters) logged for the current session. */
public final class TooltipCallback {
    public final ClockProvider clock;
    public final ArrayList<JSONObject> events = new ArrayList<>();

    public TooltipCallback(ClockProvider clock) {
        this.clock = clock;
    }

    public void logEvent(String name, float time, Map params) {
        try {
            JSONObject event = new JSONObject();
            event.put("name", name);
            // A NaN or infinite time makes put throw. The event is then dropped, the stack trace
            // is printed, and events stays unchanged.
            event.put("time", time);
            event.put("screen", clock.getScreenName());
            event.put("params", new JSONObject(params));
            events.add(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
