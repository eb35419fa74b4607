/*
 * Loads the SDK init response into the SdkState singleton: feature flags, search interval, colors,
 * flows, metric settings, and the id, event and filter lists. It then marks the session started.
 * After that it starts a user-attribute task, triggers the app-open event and any server events,
 * and prefetches resource images with Picasso. Last, it runs each queued Action and replaces the
 * queue with an empty list. A failure in server events, prefetching or a single action is printed
 * and skipped, and the steps after it still run.
 */
package app.callbacks;

import android.os.AsyncTask;
import android.util.Log;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.events.UserAttributeTask;
import app.insights.Action;
import app.insights.CampaignHelper;
import app.insights.SdkState;
import app.insights2.EventBatchUploader;
import app.insights2.SdkInitTask;
import app.plotline.api.JsonHandler;
import app.util.JsonUtils;

/**
 * Handles the /sdk/init response. The int only tells the callback kinds apart; it is not used.
 */
public final class TakeoffInitCallback implements JsonHandler {

    public TakeoffInitCallback(int i) {
    }

    // Applies the SDK configuration from the init response, then runs the queued actions.
    @Override
    public void handle(JSONObject response) {
        int initState = SdkInitTask.DEFAULT_ID;
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONObject();
        new JSONArray();
        new JSONArray();
        new ArrayList<>();
        HashMap<String, ArrayList<JSONObject>> compositeEvents = new HashMap<>();
        // The keys data, events, attributes, studies, noCodeEvents and compositeCodeEvents are
        // required. If any is missing, a JSONException jumps to the outer catch. Then nothing
        // below runs: isSessionStarted stays unset and the pending actions are kept.
        try {
            JSONObject data = response.getJSONObject("data");
            JSONArray events = data.getJSONArray("events");
            JSONArray attributes = data.getJSONArray("attributes");
            JSONArray studies = data.getJSONArray("studies");
            JSONArray noCodeEvents = data.getJSONArray("noCodeEvents");
            // Groups compositeCodeEvents by codeEventName and keeps the response order within each
            // group. For example, entries named A, B, A give A -> [first, third] and B ->
            // [second]. An entry without codeEventName throws a JSONException, which goes to the
            // outer catch.
            for (JSONObject event : (ArrayList<JSONObject>) JsonUtils.toObjectList(data.getJSONArray("compositeCodeEvents"))) {
                String codeEventName = event.getString("codeEventName");
                if (!compositeEvents.containsKey(codeEventName)) {
                    compositeEvents.put(codeEventName, new ArrayList<>());
                }
                compositeEvents.get(codeEventName).add(event);
            }
            // Each optional setting is written only when its key is present, so an absent key
            // leaves the value SdkState already holds.
            if (data.has("shouldRegisterAttributesEvents")) {
                SdkState.getInstance().isEnabled = data.getBoolean("shouldRegisterAttributesEvents");
            }
            if (data.has("shouldEnableNoCodeEvents")) {
                SdkState.getInstance().isReady = data.getBoolean("shouldEnableNoCodeEvents");
            }
            if (data.has("shouldEnableFlows")) {
                SdkState.getInstance().isAutoTrack = data.getBoolean("shouldEnableFlows");
            }
            if (data.has("searchIntervalMillis")) {
                SdkState.getInstance().timeoutMillis = data.getLong("searchIntervalMillis");
            }
            if (data.has("productColors")) {
                SdkState.applyStyleOverrides(data.getJSONObject("productColors"));
            }
            if (data.has("flows")) {
                JSONArray flows = data.getJSONArray("flows");
                SdkState.getInstance().sessionInfo.loadFlows(flows);
            }
            if (data.has("metricEventsType")) {
                String metricEventsType = data.getString("metricEventsType");
                SdkState state = SdkState.getInstance();
                if (metricEventsType != null) {
                    state.pendingMode = metricEventsType;
                }
                // Only metricEventsType "ALL" replaces the uploader, and the match is
                // case-sensitive. A missing maxEventsBatch becomes 10 and a missing
                // maxEventsWaitTime becomes 30.
                if (metricEventsType.equals("ALL")) {
                    int maxEventsBatch = data.has("maxEventsBatch") ? data.getInt("maxEventsBatch") : 10;
                    int maxEventsWaitTime = data.has("maxEventsWaitTime") ? data.getInt("maxEventsWaitTime") : 30;
                    SdkState.getInstance().eventUploader = new EventBatchUploader(maxEventsBatch, maxEventsWaitTime);
                }
            }
            if (data.has("metricEvents")) {
                JSONArray metricEvents = data.getJSONArray("metricEvents");
                SdkState.getInstance().dismissedIds = JsonUtils.toList(metricEvents);
            }
            // These lists are assigned before isSessionStarted becomes TRUE, so code that checks
            // it sees them populated.
            SdkState.getInstance().seenIds = JsonUtils.toList(events);
            SdkState.getInstance().shownIds = JsonUtils.toList(attributes);
            SdkState.getInstance().eventsByName = compositeEvents;
            SdkState.getInstance().userProfile.setStudies(studies);
            SdkState.getInstance().filters = JsonUtils.toObjectList(noCodeEvents);
            SdkState.getInstance().isSessionStarted = Boolean.TRUE;
            // The attribute task runs on AsyncTask's shared thread pool, so it can run at the same
            // time as the rest of this method.
            AsyncTask<Void, Void, Void> task = new UserAttributeTask(new JSONObject());
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            task.executeOnExecutor(executor, new Void[0]);
            // The app-open event fires after isSessionStarted is set and the lists are in place,
            // and before any server event.
            CampaignHelper.triggerEvent(null, "Default: App Open", null);
            Log.d("Plotline", "Plotline SDK successfully initialized");
            if (data.has("serverEvents")) {
                // Server events have their own catch. An entry without eventName or properties
                // ends this loop, but the events before it have already fired, and the init goes
                // on to the resources.
                try {
                    JSONArray serverEvents = data.getJSONArray("serverEvents");
                    for (int i = 0; i < serverEvents.length(); i++) {
                        JSONObject serverEvent = serverEvents.getJSONObject(i);
                        String eventName = serverEvent.getString("eventName");
                        JSONObject properties = serverEvent.getJSONObject("properties");
                        if (eventName != null) {
                            CampaignHelper.triggerEvent(properties, eventName, null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (data.has("res")) {
                try {
                    JSONArray resources = data.getJSONArray("res");
                    for (int i = 0; i < resources.length(); i++) {
                        String url = resources.getString(i);
                        // fetch only loads the image into Picasso's cache and shows nothing. A bad
                        // entry stops the prefetch of the entries after it, but not the queue run
                        // below.
                        Picasso.get().load(url).fetch(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Actions run in the queue's iteration order. Each action's exception is caught, so
            // one failing action does not stop the others.
            Iterator<?> iterator = SdkState.getInstance().queue.iterator();
            while (iterator.hasNext()) {
                Action action = (Action) iterator.next();
                try {
                    action.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The queue is replaced only after every action has run, so each queued action runs
            // once per successful init.
            SdkState.getInstance().queue = new ArrayList<>();
        } catch (JSONException e) {
            // Only failures from required or malformed keys outside the inner catches reach here.
            // The stack trace is printed and handle returns normally, so the caller sees no error.
            e.printStackTrace();
        }
    }
}
