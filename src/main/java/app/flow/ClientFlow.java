/*
 * Parses one client-side flow from JSON on top of BaseFlow, adding the flow type, target element
 * id and an optional fragment id. FlowManager.loadFlows rejects the result if any required field
 * stayed null or the id is empty.
 */
package app.flow;

import app.events.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientFlow extends BaseFlow {
    public String clientElementId;
    public String clientFragmentId;
    public String flowType;

    public ClientFlow(JSONObject jSONObject) {
        super(jSONObject);
        this.clientFragmentId = "";
        // Trigger events and filters are parsed again after the base constructor. A missing
        // required key stops reading at that key, so every later field keeps its earlier value.
        try {
            this.flowKind = "FLOW";
            this.triggerEvents = EventBus.parseStringList(jSONObject.getJSONArray("triggerEvents"));
            this.flowIdentifier = jSONObject.getString("flowId");
            this.flowType = jSONObject.getString("flowType");
            this.clientElementId = jSONObject.getString("clientElementId");
            if (jSONObject.has("clientFragmentId")) {
                this.clientFragmentId = jSONObject.getString("clientFragmentId");
            }
            this.userFilters = UserFilter.parseList(jSONObject.getJSONArray("userFilters"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
