/*
 * Process-wide singleton holding SDK configuration, flags, session data and UI hooks shared by the
 * tracker, handlers and renderers. getInstance creates it lazily with the defaults in the
 * constructor. initialize registers an ActivityTracker once and starts SdkInitTask.
 * showOverlayText records the current screen name, updates the debug overlay, fires the screen
 * event and starts a new PageInspector. applyStyleOverrides copies valid hex colours onto
 * ColorUtils static fields.
 */
package app.insights;

import app.flow.FlowLabels;
import app.flow.FlowManager;
import app.flow.UserProfile;
import app.insights2.EventBatchUploader;
import app.insights2.PageInspector;
import app.insights2.SdkInitTask;
import app.messaging.display.ColorUtils;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Database.UserDatabase;

public final class SdkState {
    /**
     * Created on the first getInstance call and then reused.
     */
    public static SdkState instance;
    public EventBatchUploader eventUploader;
    public String apiKey;
    public String sessionToken;
    /**
     * Current PageInspector. It is flagged scrollPending when replaced or when an activity pauses.
     */
    public PageInspector activeTask;
    public UserDatabase userDatabase;
    /**
     * Non-null once initialize has created and registered the lifecycle callbacks, which stops a
     * second registration.
     */
    public ActivityTracker lifecycleTracker;
    public String baseUrl = "https://api.insights.example";
    public Boolean isSessionStarted;
    /**
     * Reset to false by every dispatchAction that passes its event check.
     */
    public Boolean isPaused;
    public Boolean isEnabled;
    /**
     * Gates the start-time view report and filter handling in ActivityTracker.
     */
    public Boolean isReady;
    public Boolean isAutoTrack;
    public Boolean isDebug;
    public long timeoutMillis;
    public FlowLabels defaultConfig;
    public String language;
    public Set<String> seenIds;
    /**
     * Objects with platform, filterValue, name and type keys, plus selector for ANDROID_ID_EVENT,
     * read on each activity start.
     */
    public ArrayList<JSONObject> filters;
    public Set<String> shownIds;
    public HashMap<String, ArrayList<JSONObject>> eventsByName;
    public String pendingMode;
    public Set<String> dismissedIds;
    public UserProfile userProfile;
    /**
     * Its screenName is logged with each flow action click.
     */
    public FlowManager sessionInfo;
    public ArrayList queue;
    public ColorUtils styleConfig;
    public Boolean isDebugOverlayEnabled;
    public String userId;
    /**
     * Current screen name, stored with the "a:" prefix.
     */
    public String overlayText;
    /**
     * "NATIVE" enables the screen-name, view-report and filter paths in ActivityTracker.
     */
    public String renderMode;
    /**
     * Set when the debug overlay is built; showOverlayText writes new names through it.
     */
    public DialogManager.Tag overlayTextHolder;

    public SdkState() {
        Boolean bool = Boolean.FALSE;
        this.isSessionStarted = bool;
        this.isPaused = bool;
        this.isEnabled = Boolean.TRUE;
        this.isReady = bool;
        this.isAutoTrack = Boolean.TRUE;
        this.isDebug = bool;
        this.timeoutMillis = 1000L;
        this.defaultConfig = new FlowLabels();
        this.language = "en";
        this.seenIds = new HashSet();
        this.filters = new ArrayList();
        this.shownIds = new HashSet();
        this.eventsByName = new HashMap();
        this.pendingMode = "NONE";
        this.dismissedIds = new HashSet();
        this.userProfile = new UserProfile();
        this.sessionInfo = new FlowManager();
        this.queue = new ArrayList();
        this.styleConfig = new ColorUtils();
        this.isDebugOverlayEnabled = bool;
        this.userId = "";
        this.overlayText = "";
        this.renderMode = "NATIVE";
        this.overlayTextHolder = null;
    }

    public static SdkState getInstance() {
        if (instance == null) {
            instance = new SdkState();
        }
        return instance;
    }

    public static void initialize(Activity activity, String apiKey, String userId) {
        // The tracker is built and registered only once, on the first call with an application
        // context.
        if (activity.getApplicationContext() != null && getInstance().lifecycleTracker == null) {
            getInstance().lifecycleTracker = new ActivityTracker();
            Application application = (Application) activity.getApplicationContext();
            Activity activity3 = CampaignHelper.getActivity(activity);
            if (activity3 != null && getInstance().lifecycleTracker != null) {
                try {
                    // The activity found through CampaignHelper gets its overlay now, because
                    // registration only catches later lifecycle events.
                    getInstance().lifecycleTracker.showOverlay(activity3);
                } catch (NullPointerException e) {
                    // A null pointer while building the overlay is printed and registration still
                    // goes ahead.
                    e.printStackTrace();
                }
            }
            if (getInstance().lifecycleTracker != null) {
                application.registerActivityLifecycleCallbacks(getInstance().lifecycleTracker);
            }
        }
        // Unlike registration, the init task starts on every call that has both an API key and a
        // user id.
        if (apiKey != null && userId != null) {
            new SdkInitTask(activity, apiKey, userId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * Each key names a ColorUtils slot. Values that are not valid hex colours, unknown keys and
     * null input change nothing. Example: {"title": "#FFFFFF"} sets tertiaryColor.
     */
    public static void applyStyleOverrides(JSONObject jSONObject) {
        if (jSONObject != null) {
            getInstance().styleConfig.getClass();
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                try {
                    String string = jSONObject.getString(next);
                    if (ColorUtils.isValidHexColor(string)) {
                        switch (next) {
                            case "background":
                                ColorUtils.primaryColor = string;
                                break;
                            case "description":
                                ColorUtils.secondaryColor = string;
                                break;
                            case "title":
                                ColorUtils.tertiaryColor = string;
                                break;
                            case "optionText":
                                ColorUtils.accentColor = string;
                                break;
                            case "optionBackground":
                                ColorUtils.backgroundColor = string;
                                break;
                            case "optionBorder":
                                ColorUtils.borderColor = string;
                                break;
                            case "buttonBackground":
                                ColorUtils.progressColor = string;
                                break;
                            case "buttonText":
                                ColorUtils.surfaceColor = string;
                                break;
                            case "progressValue":
                                ColorUtils.highlightColor = string;
                                break;
                            case "progressBackground":
                                ColorUtils.progressBackgroundTint = string;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Example: "MainActivity" is stored as "a:MainActivity", shown as "MainActivity", and fires
     * the event "a:MainActivity". A null name does nothing.
     */
    public static void showOverlayText(String str) {
        if (str != null) {
            // Screen names are stored with an "a:" prefix; the overlay shows them without it.
            String valueOf = "a:".concat(String.valueOf(str));
            SdkState sdkState = getInstance();
            if (!str.startsWith("a:")) {
                str = valueOf;
            }
            sdkState.overlayText = str;
            DialogManager.Tag overlayTextHolder = sdkState.overlayTextHolder;
            // The visible text updates only after the debug overlay has been built.
            if (overlayTextHolder != null) {
                ((TextView) ((com.google.firebase.database.android.a_2) overlayTextHolder).b).setText(str == null ? "" : str.startsWith("a:") ? str.substring(2) : str);
            }
            if (str != null) {
                CampaignHelper.triggerEvent(null, str, null);
            }
            // The previous inspector is flagged before being replaced by one for the new screen.
            if (getInstance().activeTask != null) {
                getInstance().activeTask.scrollPending = true;
            }
            getInstance().activeTask = new PageInspector(str);
            getInstance().activeTask.inspectPage(null);
        }
    }

    /**
     * Returns null without a tracker or activity. Otherwise it returns the support fragments of a
     * FragmentActivity, or an empty set for other activities.
     */
    public final HashSet<Fragment> getActiveFragments() {
        final ActivityTracker aT = this.lifecycleTracker;
        if (aT != null && aT.activity != null) {
            aT.getClass();
            HashSet<Fragment> hashSet = new HashSet<>();
            Activity appCompatActivity = aT.activity;
            if (appCompatActivity != null && appCompatActivity instanceof FragmentActivity) {
                hashSet.addAll(((FragmentActivity) appCompatActivity).getSupportFragmentManager().getFragments());
            }
            return hashSet;
        }
        return null;
    }

    public final String getOptInFlag() {
        // Reports the debug overlay flag as "yes" or "no".
        return isDebugOverlayEnabled.booleanValue() ? "yes" : "no";
    }

    public final Activity getCurrentActivity() {
        // Returns the activity last resumed through the tracker, or null before registration or
        // any resume.
        ActivityTracker activityTracker = this.lifecycleTracker;
        if (activityTracker != null) {
            Activity activity = activityTracker.activity;
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }
}
