/*
 * Captures an event name, its properties and a context so that CampaignHelper.triggerEvent can run
 * it later, as with events queued before the session starts.
 */
package app.insights;

import android.content.Context;

import org.json.JSONObject;

public final class EventAction implements Action {
    public final String eventName;
    public final Context context;
    public final JSONObject properties;

    public EventAction(JSONObject jSONObject, String str, Context context) {
        this.eventName = str;
        this.context = context;
        this.properties = jSONObject;
    }

    @Override // app.insights.Action
    public final void execute() {
        String str = this.eventName;
        // A null name makes the action do nothing.
        if (str != null) {
            CampaignHelper.triggerEvent(this.properties, str, this.context);
        }
    }
}
