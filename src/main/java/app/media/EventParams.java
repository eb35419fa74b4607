/*
 * Holds a mutable map of event parameters and converts it to JSON on demand.
 */
package app.media;

import java.util.HashMap;

import org.json.JSONObject;

public final class EventParams {
    public HashMap params;

    public EventParams(){ params = new HashMap(); }

    public final JSONObject toJson() {
        return new JSONObject(params);
    }
}
