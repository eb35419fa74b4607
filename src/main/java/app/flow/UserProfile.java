package app.flow;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds the studies indexed by id and by trigger event, as FlowManager does for flows.
 */
public final class UserProfile {
    public Map<String, Set<String>> campaignIdsByEvent = new HashMap<>();
    public Map<String, Campaign> campaigns = new HashMap<>();

    /** A study without id, trigger events or user filters is dropped. */
    public final void setStudies(JSONArray jSONArray) {
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                Campaign campaign = new Campaign(jSONArray.getJSONObject(i));
                if (campaign.triggerEvents == null || campaign.userFilters == null || campaign.flowIdentifier.equals("")) {
                    continue;
                }
                this.campaigns.put(campaign.flowIdentifier, campaign);
                for (Object event : campaign.triggerEvents) {
                    if (!this.campaignIdsByEvent.containsKey(event)) {
                        this.campaignIdsByEvent.put((String) event, new HashSet<>());
                    }
                    this.campaignIdsByEvent.get(event).add(campaign.flowIdentifier);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
