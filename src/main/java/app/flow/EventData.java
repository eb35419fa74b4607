/*
 * Holds an event name together with its JSON properties.
 */
package app.flow;

import org.json.JSONObject;

public final class EventData {
    public JSONObject properties;
    public String eventName;

    /**
     * eventName is required and properties is optional. If reading fails, eventName stays null
     * while properties remains an empty object.
     */
    public EventData(JSONObject jSONObject) {
        this.properties = new JSONObject();
        try {
            this.eventName = jSONObject.getString("eventName");
            if (jSONObject.has("properties")) {
                this.properties = jSONObject.getJSONObject("properties");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an identify event whose properties are the given object itself.
     */
    public EventData(JSONObject jSONObject, int i) {
        this.properties = new JSONObject();
        this.eventName = "$identify";
        this.properties = jSONObject;
    }
}
