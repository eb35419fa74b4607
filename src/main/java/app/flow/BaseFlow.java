/*
 * Base of parsed flow definitions. The constructor reads the trigger event names and user filters
 * from JSON; subclasses fill in the identifier and kind, which start as empty strings.
 */
package app.flow;

import app.events.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseFlow {
    public String flowKind;
    public String flowIdentifier;
    public ArrayList triggerEvents;
    public ArrayList userFilters;

    public BaseFlow(JSONObject jSONObject) {
        this.flowIdentifier = "";
        this.flowKind = "";
        try {
            // A missing triggerEvents array throws before userFilters is read, leaving both fields
            // null.
            this.triggerEvents = EventBus.parseStringList(jSONObject.getJSONArray("triggerEvents"));
            this.userFilters = UserFilter.parseList(jSONObject.getJSONArray("userFilters"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
