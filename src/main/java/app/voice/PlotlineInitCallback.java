package app.voice;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.actions.ActionListener;
import app.events.UserAttributeTask;
import app.insights.Action;
import app.insights.CampaignHelper;
import app.insights.SdkState;
import app.insights2.EventBatchUploader;
import app.insights2.SdkInitTask;
import app.interceptors.InterceptorProvider;
import app.interceptors.ModuleSpec;
import app.interceptors.uri.UriInterceptor;
import app.listeners.Listeners;
import app.modules.ModuleRegistry;
import app.player.PlayerListener;
import app.plotline.api.JsonHandler;
import app.session.SessionResult;
import app.session.bundle.SessionResultParser;
import app.state.StateNotifier;
import app.util.JsonUtils;

/**
 * One class implements several unrelated callback interfaces. Both constructors ignore their
 * arguments, so instances hold no state.
 */
public final class PlotlineInitCallback implements Listeners.LifecycleCallback, ModuleRegistry.ListenerCallback, SessionResult.ResultCallback, InterceptorProvider, ActionListener, JsonHandler {

    public PlotlineInitCallback(int i) {
    }

    /**
     * Maps dismiss reason codes 1 to 6 to event names. Any other code reaches throw null, which
     * raises a NullPointerException.
     */
    public static String dismissEventName(int reason) {
        if (reason == 1) {
            return "info_selection_cancelled";
        }
        if (reason == 2) {
            return "info_selection_dialog_dismissed";
        }
        if (reason == 3) {
            return "contextual_info_selection_dismissed";
        }
        if (reason == 4) {
            return "contextual_info_selection_dialog_cancelled";
        }
        if (reason == 5) {
            return "locale_selection_cancelled";
        }
        if (reason != 6) {
            throw null;
        }
        return "locale_dialog_dismissed";
    }

    // Fails with a ClassCastException for any non-null value.
    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Returns a new array holding one new UriInterceptor on every call.
     */
    public ModuleSpec[] createInterceptors() {
        return new ModuleSpec[]{new UriInterceptor()};
    }

    @Override
    public Object apply(Object report) {
        // The argument must be a CrashlyticsReport, otherwise the cast throws ClassCastException.
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) report);
    }

    // Applies the SDK configuration from the init response, then runs the queued actions.
    @Override
    public void handle(JSONObject response) {
        int initState = SdkInitTask.state;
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
        // below runs: initialized stays unset and the pending actions are kept.
        try {
            JSONObject data = response.getJSONObject("data");
            JSONArray events = data.getJSONArray("events");
            JSONArray attributes = data.getJSONArray("attributes");
            JSONArray studies = data.getJSONArray("studies");
            JSONArray noCodeEvents = data.getJSONArray("noCodeEvents");
            // Groups composite events by codeEventName, keeping input order within each name. An
            // entry without codeEventName abandons the whole init.
            for (JSONObject event : (ArrayList<JSONObject>) JsonUtils.toObjectList(data.getJSONArray("compositeCodeEvents"))) {
                String codeEventName = event.getString("codeEventName");
                if (!compositeEvents.containsKey(codeEventName)) {
                    compositeEvents.put(codeEventName, new ArrayList<>());
                }
                compositeEvents.get(codeEventName).add(event);
            }
            // Each optional key overwrites the SdkState value only when present. Otherwise the
            // previous value stays.
            if (data.has("shouldRegisterAttributesEvents")) {
                SdkState.getInstance().registerAttributesEvents = data.getBoolean("shouldRegisterAttributesEvents");
            }
            if (data.has("shouldEnableNoCodeEvents")) {
                SdkState.getInstance().noCodeEventsEnabled = data.getBoolean("shouldEnableNoCodeEvents");
            }
            if (data.has("shouldEnableFlows")) {
                SdkState.getInstance().flowsEnabled = data.getBoolean("shouldEnableFlows");
            }
            if (data.has("searchIntervalMillis")) {
                SdkState.getInstance().searchIntervalMillis = data.getLong("searchIntervalMillis");
            }
            if (data.has("productColors")) {
                SdkState.setProductColors(data.getJSONObject("productColors"));
            }
            if (data.has("flows")) {
                JSONArray flows = data.getJSONArray("flows");
                SdkState.getInstance().flowManager.setFlows(flows);
            }
            if (data.has("metricEventsType")) {
                String metricEventsType = data.getString("metricEventsType");
                SdkState state = SdkState.getInstance();
                if (metricEventsType != null) {
                    state.metricEventsType = metricEventsType;
                }
                if (metricEventsType.equals("ALL")) {
                    // Batch size defaults to 10 and wait time to 30. The uploader is replaced only
                    // when the type is exactly "ALL".
                    int maxEventsBatch = data.has("maxEventsBatch") ? data.getInt("maxEventsBatch") : 10;
                    int maxEventsWaitTime = data.has("maxEventsWaitTime") ? data.getInt("maxEventsWaitTime") : 30;
                    SdkState.getInstance().eventBatchUploader = new EventBatchUploader(maxEventsBatch, maxEventsWaitTime);
                }
            }
            if (data.has("metricEvents")) {
                JSONArray metricEvents = data.getJSONArray("metricEvents");
                SdkState.getInstance().metricEvents = JsonUtils.toList(metricEvents);
            }
            // These lists are assigned before initialized becomes TRUE, so code that checks
            // initialized sees them populated.
            SdkState.getInstance().events = JsonUtils.toList(events);
            SdkState.getInstance().attributes = JsonUtils.toList(attributes);
            SdkState.getInstance().compositeCodeEvents = compositeEvents;
            SdkState.getInstance().studyManager.setStudies(studies);
            SdkState.getInstance().noCodeEvents = JsonUtils.toObjectList(noCodeEvents);
            SdkState.getInstance().initialized = Boolean.TRUE;
            // Runs the user attribute task with an empty JSONObject on the shared thread pool.
            // Init continues without waiting for it.
            AsyncTask<Void, Void, Void> task = new UserAttributeTask(new JSONObject());
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            task.executeOnExecutor(executor, new Void[0]);
            CampaignHelper.trackEvent(null, "Default: App Open", null);
            Log.d("Plotline", "Plotline SDK successfully initialized");
            // Failures here are caught locally. A bad entry skips the remaining server events but
            // does not abort init.
            if (data.has("serverEvents")) {
                try {
                    JSONArray serverEvents = data.getJSONArray("serverEvents");
                    for (int i = 0; i < serverEvents.length(); i++) {
                        JSONObject serverEvent = serverEvents.getJSONObject(i);
                        String eventName = serverEvent.getString("eventName");
                        JSONObject properties = serverEvent.getJSONObject("properties");
                        if (eventName != null) {
                            CampaignHelper.trackEvent(properties, eventName, null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Loads each listed URL through Picasso. Any failure stops the remaining URLs, but
            // init still goes on to the pending actions.
            if (data.has("res")) {
                try {
                    JSONArray resources = data.getJSONArray("res");
                    for (int i = 0; i < resources.length(); i++) {
                        String url = resources.getString(i);
                        Picasso.get().load(url).b(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs the queued actions in order. An exception from one is printed and the rest
            // still run.
            Iterator<?> iterator = SdkState.getInstance().pendingActions.iterator();
            while (iterator.hasNext()) {
                Action action = (Action) iterator.next();
                try {
                    action.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Replacing the list means each action already queued runs once here.
            SdkState.getInstance().pendingActions = new ArrayList<>();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public SessionResult fromBundle(Bundle bundle) {
        return SessionResultParser.fromBundle(bundle);
    }

    @Override
    public ModuleSpec[] createInterceptors(Uri uri, Map map) {
        return createInterceptors();
    }

    @Override
    public void onStateChanged(boolean active) {
        // Only a transition to active notifies. false does nothing.
        if (active) {
            StateNotifier.notifyActive();
        }
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerListener) listener).onEvent();
    }

    public PlotlineInitCallback(PlayerListener.EventInfo eventInfo, float value) {
    }
}
