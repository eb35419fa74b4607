package app.flow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A study (survey campaign) from the init response, identified by studyId.
 */
public final class Campaign extends BaseFlow {
    public Campaign(JSONObject jSONObject) {
        super(jSONObject);
        this.flowKind = "STUDY";
        try {
            this.flowIdentifier = jSONObject.getString("studyId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
