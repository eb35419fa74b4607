/*
 * Receives the campaigns that passed the eligibility check and sorts them into study ids and flow
 * ids, which it passes to CampaignHelper.sendCampaignTrigger. It carries the event name, the full
 * set of matched names, the properties and the context from triggerEvent, so the trigger request
 * describes the event that started it.
 */
package app.insights;

import app.events.EligibilityCallback;
import app.flow.BaseFlow;
import app.flow.ClientFlow;
import app.log.Logger2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class EligibilityCheck implements EligibilityCallback {
    public final String eventName;
    public final Set allEvents;
    public final JSONObject properties;
    public final Context context;

    public EligibilityCheck(String str, HashSet hashSet, JSONObject jSONObject, Context context) {
        this.eventName = str;
        this.allEvents = hashSet;
        this.properties = jSONObject;
        this.context = context;
    }

    /**
     * An empty result sends no request.
     */
    @Override // app.events.EligibilityCallback
    public final void onCampaignsEligible(List<BaseFlow> list) {
        if (list.size() == 0) {
            return;
        }
        try {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            for (BaseFlow baseFlow : list) {
                // Kinds other than "STUDY" and "FLOW" are ignored. Flows are looked up in the
                // session by identifier to read their type.
                if (baseFlow.flowKind.equals("STUDY")) {
                    arrayList.add(baseFlow.flowIdentifier);
                } else if (baseFlow.flowKind.equals("FLOW")) {
                    ClientFlow clientFlow = (ClientFlow) SdkState.getInstance().sessionInfo.flowsById.get(baseFlow.flowIdentifier);
                    // Page flows only fire for named events, other flows only without one
                    if (clientFlow.flowType.equals("PAGE") && this.eventName != null) {
                        arrayList2.add(clientFlow.flowIdentifier);
                    } else if (!clientFlow.flowType.equals("PAGE") && this.eventName == null) {
                        arrayList2.add(clientFlow.flowIdentifier);
                    }
                }
            }
            Logger2.log("Campaign Trigger start with " + arrayList.size() + " studies, " + arrayList2.size() + " flows");
            // Studies go first and flows second, matching the order sendCampaignTrigger expects.
            CampaignHelper.sendCampaignTrigger(arrayList, arrayList2, this.eventName, this.allEvents, this.properties, this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
