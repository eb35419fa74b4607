/*
 * Routes a tracked event to the surveys and flows that may respond to it, using state held in the
 * SdkState singleton. triggerEvent queues the event as an EventAction until the session starts.
 * After that it reports the event and adds derived event names whose filters match its properties.
 * It then shows any step, forwards events for batching, records them, and gathers candidate
 * campaigns and flows mapped to any of those names. EligibilityCheck receives the eligibility
 * result and calls sendCampaignTrigger, which posts a request body built by getCampaignReq.
 * getActivity and getCurrentActivity turn a Context into an Activity that can display UI.
 */
package app.insights;

import app.plotline.api.ApiEvents;
import app.plotline.api.JsonResponseCallback;
import app.plotline.api.RetrofitProvider;
import app.events.EligibilityCheckTask;
import app.events.RecordEventTask;
import app.flow.Campaign;
import app.flow.ClientFlow;
import app.flow.EventData;
import app.insights2.EventBatchUploader;
import app.insights2.FilterEvaluator;
import app.log.Logger2;
import app.response.ResponseListener;

import so.plotline.insights.Network.SdkApi;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignHelper {
    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity. It
     * returns null when the chain ends at a context that is not a wrapper, or when the context is
     * null, since instanceof is false for null.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The first list holds study ids and the second holds flow ids, as EligibilityCheck passes
     * them. If both are empty, no request is made.
     */
    public static void sendCampaignTrigger(ArrayList arrayList, ArrayList arrayList2, String str, Set<String> set, JSONObject jSONObject, Context context) {
        if (arrayList.size() == 0 && arrayList2.size() == 0) {
            return;
        }
        ResponseListener responseListener = new ResponseListener(context, set);
        // Uses the short-timeout Retrofit service; the reply goes to a ResponseListener that holds
        // the set of event names that fired.
        SdkApi sdkApi = RetrofitProvider.getShortTimeoutService().create(SdkApi.class);
        // getCampaignReq takes the lists in swapped order, so the second list becomes "flowIds"
        // and the first becomes "studyIds".
        sdkApi.triggerCampaign(SdkState.getInstance().apiKey, SdkState.getInstance().defaultConfig.bodyText, SdkState.getInstance().defaultConfig.titleText, SdkState.getInstance().language, "2.8.0", "Android", SdkState.getInstance().defaultConfig.buttonLabel, SdkState.getInstance().getOptInFlag(), getCampaignReq(arrayList2, arrayList, str, jSONObject).toString()).enqueue(new JsonResponseCallback(responseListener));
    }

    public static void triggerEvent(JSONObject jSONObject, String str, Context context) {
        ArrayList<JSONObject> arrayList;
        // Wrapped up front so the same call can be replayed from the queue once the session
        // starts.
        EventAction eventAction = new EventAction(jSONObject, str, context);
        if (!SdkState.getInstance().isSessionStarted) {
            // Keep at most five events until the session has started
            if (SdkState.getInstance().queue.size() < 5) {
                SdkState.getInstance().queue.add(eventAction);
            }
            // Before the session starts, the event is only queued or dropped; nothing else below
            // runs.
            return;
        }
        SdkState sdkState = SdkState.getInstance();
        // Starts with the event's own name and gains derived names below. This set drives step
        // display, batching, recording and the candidate lookup.
        HashSet hashSet = new HashSet();
        hashSet.add(str);
        // Reports only the property keys, not their values. It is sent only when the SDK is
        // enabled and the name is not in seenIds.
        if (sdkState.isEnabled && !sdkState.seenIds.contains(str)) {
            ArrayList arrayList2 = new ArrayList();
            if (jSONObject != null) {
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    arrayList2.add(keys.next());
                }
            }
            ApiEvents.trackEvent(arrayList2, str, null, null);
        }
        // Each definition stored under this event name whose filter matches the properties adds
        // its "name". For example, "purchase" with {amount: 50} and a matching definition named
        // "big_purchase" yields {purchase, big_purchase}. Without properties, no derived names are
        // added. A definition that throws JSONException is skipped, and the rest are still
        // checked.
        if (jSONObject != null && sdkState.eventsByName.size() > 0 && (arrayList = sdkState.eventsByName.get(str)) != null && arrayList.size() > 0) {
            ArrayList arrayList3 = new ArrayList();
            for (JSONObject jSONObject2 : arrayList) {
                try {
                    if (FilterEvaluator.evaluate(jSONObject2, jSONObject)) {
                        arrayList3.add(jSONObject2.getString("name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            hashSet.addAll(arrayList3);
        }
        SdkState.getInstance().sessionInfo.maybeShowStep(context, hashSet);
        // Forwarding runs only when pendingMode is "ALL" or at least one dismissed id exists.
        if (SdkState.getInstance().pendingMode.equals("ALL") || SdkState.getInstance().dismissedIds.size() > 0) {
            JSONArray jSONArray = new JSONArray();
            try {
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    String str2 = (String) it.next();
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("eventName", str2);
                    // Properties go only on the entry for the original event, never on derived
                    // names.
                    if (jSONObject != null && str.equals(str2)) {
                        jSONObject3.put("properties", jSONObject);
                    }
                    // Names in dismissedIds go into a batch sent immediately. Other names are
                    // queued with EventBatchUploader only in "ALL" mode. A JSONException stops the
                    // loop, but the entries already collected are still sent.
                    if (SdkState.getInstance().dismissedIds.contains(str2)) {
                        jSONArray.put(jSONObject3);
                    } else if (SdkState.getInstance().pendingMode.equals("ALL")) {
                        EventBatchUploader.addEvent(new EventData(jSONObject3));
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            if (jSONArray.length() > 0) {
                ApiEvents.sendEventsBatch(jSONArray);
            }
        }
        // Records every name in the set off the main thread.
        new RecordEventTask(hashSet).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        // Union of campaign ids mapped from any of the names; the set removes duplicates when
        // several names share a campaign.
        HashSet hashSet2 = new HashSet();
        Iterator it2 = hashSet.iterator();
        while (it2.hasNext()) {
            String str3 = (String) it2.next();
            if (sdkState.userProfile.campaignIdsByEvent.containsKey(str3)) {
                Set<String> set = (Set<String>) sdkState.userProfile.campaignIdsByEvent.get(str3);
                if (set != null) {
                    hashSet2.addAll(set);
                }
            }
        }
        // Same union for flow ids mapped in the current session.
        HashSet hashSet3 = new HashSet();
        Iterator it3 = hashSet.iterator();
        while (it3.hasNext()) {
            String str4 = (String) it3.next();
            if (sdkState.sessionInfo.flowIdsByEvent.containsKey(str4)) {
                Set<String> set2 = (Set<String>) sdkState.sessionInfo.flowIdsByEvent.get(str4);
                if (set2 != null) {
                    hashSet3.addAll(set2);
                }
            }
        }
        ArrayList arrayList4 = new ArrayList();
        if (hashSet3.size() > 0) {
            Iterator it4 = hashSet3.iterator();
            while (it4.hasNext()) {
                String str5 = (String) it4.next();
                ClientFlow clientFlow = (ClientFlow) sdkState.sessionInfo.flowsById.get(str5);
                // Ids with no flow object are skipped, and ELEMENT flows are never candidates
                // here.
                if (clientFlow != null && !clientFlow.flowType.equals("ELEMENT")) {
                    arrayList4.add(clientFlow);
                }
            }
        }
        if (hashSet2.size() > 0) {
            Iterator it5 = hashSet2.iterator();
            while (it5.hasNext()) {
                String str6 = (String) it5.next();
                Campaign campaign = (Campaign) sdkState.userProfile.campaigns.get(str6);
                if (campaign != null) {
                    arrayList4.add(campaign);
                }
            }
        }
        // The eligibility check starts only when there is at least one candidate. Its callback
        // receives the original name, the full name set, the properties and the context.
        if (arrayList4.size() > 0) {
            Logger2.log("Eligibility check start with " + arrayList4.size() + " campaigns");
            new EligibilityCheckTask(arrayList4, new EligibilityCheck(str, hashSet, jSONObject, context)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * Builds {"flowIds": [...], "studyIds": [...], "triggerEvent": name, "properties": {...}}.
     * Missing properties become an empty object. With org.json, a null name leaves "triggerEvent"
     * out. On JSONException, the partly filled object is returned.
     */
    private static JSONObject getCampaignReq(ArrayList arrayList, ArrayList arrayList2, String str, JSONObject jSONObject) {
        JSONObject jSONObject2 = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        JSONArray jSONArray2 = new JSONArray();
        try {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                jSONArray.put((String) it.next());
            }
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                jSONArray2.put((String) it2.next());
            }
            jSONObject2.put("flowIds", jSONArray);
            jSONObject2.put("studyIds", jSONArray2);
            jSONObject2.put("triggerEvent", str);
            if (jSONObject != null) {
                jSONObject2.put("properties", jSONObject);
            } else {
                jSONObject2.put("properties", new JSONObject());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject2;
    }

    /**
     * Falls back to SdkState's current activity when no context is given.
     */
    public static Activity getCurrentActivity(Context context) {
        Activity activity = context != null ? getActivity(context) : getActivity(SdkState.getInstance().getCurrentActivity());
        // Only an activity that is at least started may show anything
        if (activity != null && activity instanceof FragmentActivity) {
            ComponentActivity componentActivity = (FragmentActivity) activity;
            // A FragmentActivity that is neither RESUMED nor STARTED yields null. Activities of
            // other types are returned without a lifecycle check.
            if (componentActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED
                    && componentActivity.getLifecycle().getCurrentState() != Lifecycle.State.STARTED) {
                activity = null;
            }
        }
        return activity;
    }
}
