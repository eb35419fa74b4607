/*
 * Abstract singleton base for a voice assistant that connects an app's AssistantConfig to the
 * EntityMapHolder voice view, to analytics events and to persisted session counters. The
 * constructor registers the object as the static instance. initialize then stores the config,
 * builds an AppConfig and starts the experiment manager's session. After that, applyRemoteConfig
 * and setupPrompts push remote and local settings into the voice view, and non-null local config
 * values take precedence over remote ones. applyRemoteConfig also sets the static hint flags and
 * builds the hint sources behind actionProvider. maybeShowNudge, onInteractionEnd and
 * showContextualOnboarding count interactions in SessionCounters to decide when prompts appear,
 * and the journey methods post start and end events to StateMachine, guarded by the journeyEnded
 * flag.
 */
package app.lorvonia;

import app.assistant.AssistantSdk;
import app.assistant.AssistantSettings;
import app.assistant.LocaleReplacements;
import app.assistant.ResponseHandler;

import app.base.AssistantBase;

import app.config.AppConfig;
import app.config.EntityMap;
import app.config.EntityMapHolder;
import app.config.ConfigUpdate;
import app.config.SupportedLocales;

import app.dispatch.ConfigDefaults;

import app.media.ProjectionMath;

import app.statement.LocalizedMessage;

import app.ui.LayoutSnapshot;
import app.ui.VoiceConfig;

import app.voice.ApiTracker;
import app.voice.CustomAnalyticsEvent;
import app.voice.ExperimentManager;
import app.voice.FeatureFlags2;
import app.voice.LocaleUtils;
import app.voice.StateMachine;
import app.voice.AppContext;
import app.voice.UserJourneyEndedEvent;
import app.voice.UserJourneyStartedEvent;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Subclasses supply the error sink and the journey name and details. The static helpers reach the
 * live object through instance, so a subclass must be constructed before showContextualOnboarding
 * is called.
 */
public abstract class Assistant extends AssistantBase {
    /**
     * Assigned in the constructor, so it holds the most recently constructed Assistant.
     * applyRemoteConfig and showContextualOnboarding read it instead of this.
     */
    private static Assistant instance = null;
    /**
     * Fallback activity for showNudge when the voice view has none. Being weak, it does not keep a
     * finished activity alive, and get() can then return null.
     */
    WeakReference<Activity> activityRef;
    private Application application;
    /**
     * Set once by initialize. getCounters resolves SessionCounters again from the application
     * rather than returning this field.
     */
    private SessionCounters counters;
    /**
     * Stored by initialize. applyRemoteConfig, setupPrompts, isNonVoiceCompletion, applyConfig and
     * isAssistantEnabled dereference it, so initialize must run before any of them.
     */
    private AssistantConfig config;
    /**
     * Filled at the end of setupPrompts. getSupportedLocales uses it only when the config requests
     * no locales of its own.
     */
    private Set<Locale> supportedLocales;
    private SessionListener sessionListener;
    private TrackingListener trackingListener;
    /**
     * Cleared by endJourney and set by endUserJourney; read only through isJourneyActive.
     */
    private boolean journeyActive;
    /**
     * Set by trackJourneyEnd and cleared by trackJourneyStart, so endJourney posts at most one end
     * event per started journey.
     */
    private boolean journeyEnded;
    /**
     * Pending analytics properties. flushCohortProperties posts them once and then discards them.
     */
    private Map<String, String> cohortProperties;
    /**
     * These hint switches are shared by every instance and are rewritten from remote config on
     * each applyRemoteConfig call; the defaults used there apply when a key is absent.
     */
    protected static boolean textCacheEnabled;
    protected static boolean clickableHintsEnabled;
    protected static boolean shuffleHintsEnabled;
    protected static boolean sortHintsEnabled;
    protected static boolean combineHintsEnabled;
    protected static int clickableHintsSize;
    protected static boolean enabled;
    protected static boolean active = false;
    /**
     * Built only when both the text cache and the recommendation loader exist, and then wrapped as
     * the actionProvider.
     */
    protected MergingHintSource ranker;
    protected ThemeHelper prefs;
    /**
     * Starts as a no-op source from the constructor, so it is never null before remote config
     * arrives. applyRemoteConfig replaces it, and its last assignment decides which source is
     * active.
     */
    protected UiHintSource actionProvider;
    /**
     * Latest remote configuration. Nudge, hint and onboarding logic read appConfig.config from it,
     * so those paths need applyRemoteConfig to have run.
     */
    protected RemoteConfigResult appConfig;
    /**
     * Process-wide locale, set from the built AppConfig's default locale during initialize and
     * through setCurrentLocale.
     */
    private static Locale currentLocale;
    protected LorvoNiaCache lorvoNiaCache;
    protected LorvoNiaLoader recommendationCache;

    public static final class ConfigException extends Exception {
        ConfigException(final String s) {
            super(s);
        }
    }

    public static final class InitException extends Exception {
        InitException(final String s) {
            super(s);
        }

        /**
         * Keeps the wrapped exception as the cause and reuses its localized message as this
         * exception's message.
         */
        InitException(final Exception e) {
            super(e.getLocalizedMessage(), e);
        }
    }

    public static final class UnavailableException extends Exception {
    }

    public static final class InactiveSessionException extends Exception {
        public InactiveSessionException() {
            super("Assistant session is not active.");
        }
    }

    /**
     * Registered through setCustomerId and returned by getTrackingListener.
     */
    public interface TrackingListener {
        void onEventWithFlag(final String s, final String s2, final boolean b);

        void onEvent(final String s, final String s2);
    }

    /**
     * Of these callbacks, this class itself calls onError from initialize, onVisibilityChanged
     * from endJourney, onEnd from finishSession, onUtterance from onInteractionEnd and onAction
     * from notifyInteraction.
     */
    public interface SessionListener {
        void onStart();

        void onEnd();

        void onCancel();

        void onDismiss();

        void onError(String error);

        void onAction(String action);

        void onUtterance(String utterance);

        void onLocaleChanged(Locale locale);

        void onClose();

        void onVisibilityChanged(boolean visible);

        void onReady();
    }

    /**
     * Fails fast with UnavailableException before the SDK is initialized rather than dropping the
     * event silently. Unlike trackEvent, it builds the CustomAnalyticsEvent with the extra
     * argument 1.
     */
    public static void trackAppEvent(String eventName, Map<String, String> properties) throws UnavailableException {
        if (!EntityMapHolder.isInitialized()) {
            throw new UnavailableException();
        }
        if (EntityMapHolder.isInitialized()) {
            StateMachine.getInstance().postEvent(new CustomAnalyticsEvent(eventName, properties, 1));
        }
    }

    /**
     * Same guard as trackAppEvent, but the event is built with the two-argument constructor.
     */
    public static void trackEvent(String eventName, Map<String, String> properties) throws UnavailableException {
        if (!EntityMapHolder.isInitialized()) {
            throw new UnavailableException();
        }
        if (EntityMapHolder.isInitialized()) {
            StateMachine.getInstance().postEvent(new CustomAnalyticsEvent(eventName, properties));
        }
    }

    public static void setUserId(String userId) {
        FeatureFlags2.getExperimentManager();
        AppContext context = AppContext.getInstance();
        // Synchronizes on the shared AppContext so the write is visible to code locking the same
        // object.
        synchronized (context) {
            context.userId = context.currentLabel = userId; // the analytics events read it as currentLabel (custom_id)
        }
    }

    /**
     * Reports its outcome through listener.onResult(result, reason). Once the persisted shown
     * count is above zero, every later call answers (2, 4) at once, so the onboarding is attempted
     * at most once per counter store. When the SDK is not initialized, the answer is (2, 6).
     */
    public static void showContextualOnboarding(final OnboardingListener listener) {
        // Needs instance to be non-null, meaning a subclass has been constructed.
        if (instance.getCounters().getContextualOnboardingShownCount() > 0) {
            listener.onResult(2, 4);
            return;
        }
        if (EntityMapHolder.isInitialized()) {
            try {
                // An already active session answers (2, 3) and leaves the counter untouched.
                if (EntityMapHolder.isSessionActive()) {
                    listener.onResult(2, 3);
                    return;
                }
                SessionCounters sessionCounters = instance.getCounters();
                // putInt2 takes the value first and the key second. The count is raised before the
                // onboarding is shown, so a failed or cancelled attempt still counts. For example,
                // a count of 0 is stored as 1, and the next call returns (2, 4).
                sessionCounters.putInt2(sessionCounters.getContextualOnboardingShownCount() + 1, "contextual_onboarding_shown_count");
                EntityMapHolder.showContextualOnboarding(new EntityMapHolder.OnboardingCallback() {
                    @Override
                    public final void onResult(int status) {
                        // Translates the onboarding outcome into a (result, reason) pair for the listener.
                        switch (status) {
                            // Status 4, and any status not listed here, reaches the default
                            // branch, and the listener gets no result.
                            case 1:
                                listener.onResult(1, 2);
                                break;
                            case 2:
                                listener.onResult(2, 4);
                                break;
                            case 3:
                                listener.onResult(1, 1);
                                break;
                            case 5:
                                listener.onResult(2, 5);
                                break;
                            case 6:
                                listener.onResult(2, 6);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } catch (EntityMapHolder.NotInitializedException | EntityMapHolder.NotReadyException e) {
                // The onboarding is skipped when it cannot be shown.
            }
        } else {
            listener.onResult(2, 6);
        }
    }

    public static void processUtterance(Activity activity, String utterance) throws EntityMapHolder.NotInitializedException {
        // Wraps the single utterance in a mutable list and passes an empty property map, so all
        // overloads end in the four-argument version.
        processUtterances(activity, new ArrayList<>(Arrays.asList(new String[]{utterance})), new HashMap<>());
    }

    public static void processUtterance(Activity activity, String utterance, Map<String, String> properties) throws EntityMapHolder.NotInitializedException {
        processUtterances(activity, new ArrayList<>(Arrays.asList(new String[]{utterance})), properties);
    }

    public static void processUtterances(Activity activity, ArrayList<String> utterances) throws EntityMapHolder.NotInitializedException {
        processUtterances(activity, utterances, new HashMap<>());
    }

    /**
     * Throws NotInitializedException before touching the voice view when the SDK is not ready.
     */
    public static void processUtterances(Activity activity, ArrayList<String> utterances, Map<String, String> properties) throws EntityMapHolder.NotInitializedException {
        if (!EntityMapHolder.isInitialized()) {
            throw new EntityMapHolder.NotInitializedException();
        }
        // The activity is bound to the voice view before HintUtils receives the utterances.
        EntityMapHolder.getVoiceView().bindActivity(activity);
        // Passes a copy of the properties, so changes made downstream do not reach the caller's
        // map. A null map fails here, because the HashMap copy constructor rejects null.
        HintUtils.processUtterances(utterances, new HashMap<>(properties));
    }

    /**
     * Applies remote settings to the voice view and to the hint pipeline. For each view setting, a
     * non-null value in the local AssistantConfig wins, and the remote override is used only when
     * the local value is null.
     */
    public void applyRemoteConfig(AssistantSettings remoteConfigResult) {
        appConfig = remoteConfigResult;
        // A local flag releases the voice view's UI hint before anything else is applied.
        if (config.isRemoveUiHintPostSearch()) {
            EntityMapHolder.getVoiceView().release();
        }
        if (config.getAudioPermissionOverride() != null) {
            boolean audioPermissionDenied = config.getAudioPermissionOverride();
            AppContext.getInstance().audioPermissionDenied = audioPermissionDenied;
        }
        // Precedence example: a local keepScreenOn of false together with a remote override of
        // true results in setKeepScreenOn(false).
        Boolean keepScreenOnOverride = remoteConfigResult.getKeepScreenOnOverride();
        Boolean xKeepScreenOn = config.getKeepScreenOn();
        if (xKeepScreenOn != null)
            EntityMapHolder.getVoiceView().setKeepScreenOn(xKeepScreenOn);
        else if (keepScreenOnOverride != null)
            EntityMapHolder.getVoiceView().setKeepScreenOn(keepScreenOnOverride);
        // Besides resetting the view, this marks the experiment manager with userOverride = TRUE.
        if (config.shouldResetState()) {
            EntityMapHolder.getVoiceView().resetState();
            FeatureFlags2.getExperimentManager().userOverride = Boolean.TRUE;
        }
        Boolean xMuted = config.getMuted();
        Boolean mutedOverride = remoteConfigResult.getMutedOverride();
        // The muted value, local first and then remote, is what is passed to setLogoVisible.
        if (xMuted != null)
            EntityMapHolder.getVoiceView().setLogoVisible(xMuted);
        else if (mutedOverride != null)
            EntityMapHolder.getVoiceView().setLogoVisible(mutedOverride);
        if (config.shouldStopListening()) {
            EntityMapHolder.getVoiceView().stopListening();
        }
        Boolean xEnabledOverride = config.getEnabledOverride();
        // This local JSONObject shadows the config field for the rest of the method, which is why
        // the AssistantConfig is reached as this.config below.
        JSONObject config = remoteConfigResult.config;
        // With a local enabled override, configureUi has already applied it. Only without one does
        // the remote key decide, defaulting to true when the key is absent.
        if (xEnabledOverride == null) {
            EntityMapHolder.getVoiceView().setEnabled(
                    RemoteConfigResult.getBooleanOr(config, "assistant.enable_multi_modal", true));
        }
        Boolean audioPermissionOverride = this.config.getAudioPermissionOverride();
        // Without a local override, the remote key decides audioPermissionDenied and defaults to
        // true.
        if (audioPermissionOverride == null) {
            AppContext.getInstance().audioPermissionDenied = RemoteConfigResult.getBooleanOr(
                    config, "assistant.disable_asr_permission_talkback", true);
        }
        if (appConfig.getIcon() != null)
            EntityMapHolder.getVoiceView().setIcon(appConfig.getIcon());
        // A remote trigger layout repositions the view just as configureUi did at startup, so it
        // replaces the local popup layout applied there.
        if (appConfig.getTriggerConfig() != null) {
            PopupLayout popup = appConfig.getTriggerConfig();
            EntityMapHolder.getVoiceView().setPosition(popup.getAnchor().getGravity(),
                    popup.getOffsetX(), popup.getOffsetY(), popup.isModal());
            EntityMapHolder.getVoiceView().setVisible(popup.isCancelable());
        }
        // Color.parseColor throws IllegalArgumentException for an unrecognized color string.
        // Nothing in this method catches it, so a bad remote color stops the remaining steps.
        if (appConfig.getTriggerForegroundColor() != null)
            EntityMapHolder.getVoiceView().setTitleResource(Color.parseColor(appConfig.getTriggerForegroundColor()));
        if (appConfig.getTriggerBackgroundColor() != null)
            EntityMapHolder.getVoiceView().setVolumeLevel(Color.parseColor(appConfig.getTriggerBackgroundColor()));
        // Defaults when a key is missing: text cache off, clickable hints on with size 3, and
        // sort, shuffle and combine on.
        textCacheEnabled = RemoteConfigResult.getBooleanOr(appConfig.config, "assistant.enable_text_cache_ui_hints", false);
        clickableHintsEnabled = RemoteConfigResult.getBooleanOr(appConfig.config, "assistant.enable_clickable_ui_hints", true);
        clickableHintsSize = RemoteConfigResult.getIntOr(appConfig.config, 3, "assistant.clickable_ui_hints_size");
        sortHintsEnabled = RemoteConfigResult.getBooleanOr(appConfig.config, "assistant.enable_sort_clickable_ui_hints", true);
        shuffleHintsEnabled = RemoteConfigResult.getBooleanOr(appConfig.config, "assistant.enable_shuffle_clickable_ui_hints", true);
        combineHintsEnabled = RemoteConfigResult.getBooleanOr(appConfig.config, "assistant.enable_combine_clickable_ui_hints", true);
        boolean enableCache = appConfig != null && RemoteConfigResult.getBooleanOr(appConfig.config, "assistant.enable_ui_hints_cache", true);
        if (enableCache) {
            int cacheSize = RemoteConfigResult.getIntOr(appConfig.config, 5, "assistant.ui_hints_cache_size");
            int cacheLimit = RemoteConfigResult.getIntOr(appConfig.config, 16, "assistant.ui_hints_cache_limit");
            // The cache is created once, on the first call that has the flag on and at least one
            // supported locale. Later calls keep the existing cache even if the sizes change. The
            // defaults are 5 for size and 16 for limit.
            if (instance.lorvoNiaCache == null && instance.getSupportedLocales().size() > 0) {
                instance.lorvoNiaCache = new LorvoNiaCache(instance.config.getLabel(), instance.getSupportedLocales(), instance.application, cacheSize, cacheLimit);
                instance.actionProvider = new FormattingHintSource(instance.lorvoNiaCache, clickableHintsSize, combineHintsEnabled);
            }
        }
        enableCache = appConfig != null && RemoteConfigResult.getBooleanOr(appConfig.config, "assistant.enable_ui_hints_recommendation", false);
        if (enableCache) {
            // The recommendation loader is off unless the remote key enables it. Like the cache,
            // it is created only once and needs a non-empty locale set.
            if (instance.recommendationCache == null && instance.getSupportedLocales().size() > 0) {
                instance.recommendationCache = new LorvoNiaLoader();
                instance.actionProvider = new FormattingHintSource(instance.recommendationCache, clickableHintsSize, combineHintsEnabled);
            }
        }
        // With both sources present, they are merged and the merged source becomes the
        // actionProvider. Traced on a first call with both flags on, actionProvider is assigned
        // three times, ending with the merged one.
        if ((instance.ranker == null) && (instance.recommendationCache != null && instance.lorvoNiaCache != null)) {
            instance.ranker = new MergingHintSource(instance.lorvoNiaCache, instance.recommendationCache, clickableHintsSize, combineHintsEnabled);
            instance.actionProvider = new FormattingHintSource(instance.ranker, clickableHintsSize, combineHintsEnabled);
        }
    }

    protected final void setSessionListener(final SessionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    /**
     * Despite its name, this stores the TrackingListener later returned by getTrackingListener.
     */
    protected final void setCustomerId(final TrackingListener trackingListener) {
        this.trackingListener = trackingListener;
    }

    final SessionListener getSessionListener() {
        return this.sessionListener;
    }

    /**
     * Synchronized so a flush cannot interleave with another flush. Pending properties are cleared
     * whether or not they were posted, so properties present before initialization are dropped,
     * not held back.
     */
    final synchronized void flushCohortProperties() {
        if (this.cohortProperties != null && EntityMapHolder.isInitialized()) {
            final Map<String, String> cohortProperties = this.cohortProperties;
            if (EntityMapHolder.isInitialized()) {
                StateMachine.getInstance().postEvent(new CustomAnalyticsEvent("set_cohort_properties", cohortProperties));
            }
            this.cohortProperties = null;
        } else {
            this.cohortProperties = null;
        }
    }

    /**
     * Looks the counters up from the application on each call, so it depends on initialize having
     * stored a non-null application.
     */
    final SessionCounters getCounters() {
        return SessionCounters.getInstance(this.application);
    }

    final TrackingListener getTrackingListener() {
        return this.trackingListener;
    }

    protected Application getApplication() {
        return this.application;
    }

    protected abstract void onError(AssistantError assistantResult);

    /**
     * The returned map is passed as event details to the CancelledParams and
     * ForcedSmartSearchParams wrappers when a journey ends.
     */
    protected abstract HashMap getJourneyDetails();

    /**
     * A return value of "UNKNOWN" makes endUserJourney(false) skip both the end event and the
     * start of a new journey.
     */
    protected abstract String getJourneyName();

    /**
     * Reads appConfig without a null check, so this requires applyRemoteConfig to have run.
     * maybeShowNudge uses it as the nudge description.
     */
    protected LocalizedMessage getPrimaryHints() {
        return appConfig.getKeyboardNudgeDescription();
    }

    /**
     * maybeShowNudge uses this as the nudge title, ahead of the primary hints.
     */
    protected LocalizedMessage getSecondaryHints() {
        return appConfig.getKeyboardNudgeTitle();
    }

    /**
     * Precedence: the local override, then the remote key defaulting to false, then false when no
     * remote config has been applied.
     */
    protected final boolean isNonVoiceCompletion() {
        if (config.getNonVoiceCompletionOverride() != null)
            return config.getNonVoiceCompletionOverride();
        if (appConfig != null) {
            return RemoteConfigResult.getBooleanOr(appConfig.config, "assistant.non_voice_completion", false);
        }
        return false;
    }

    /**
     * Registering here means the last constructed Assistant replaces any earlier one as instance.
     * The AppContext values written here match the key and assistant_version that initialize later
     * sends in extraConfig.
     */
    protected Assistant() {
        super(4);
        Assistant.instance = this;
        FeatureFlags2.getExperimentManager();
        AppContext.getInstance().cacheKey = "voice.retail.assistant";
        AppContext.getInstance().sessionLabel = "8.7.0";
        this.prefs = new ThemeHelper();
        this.actionProvider = new UiHintSource.NoopHintSource();
    }

    /**
     * Builds the voice view's VoiceConfig. Each text pair is taken from the first of three sources
     * that has both messages: the local config's translations, then the layout in the update, then
     * the remote config. Built-in texts cover only the title pair, and the language hint always
     * comes from the built-in table. The update's supported locales are recorded at the end.
     */
    protected void setupPrompts(ConfigUpdate config) {
        final LayoutSnapshot configLayout = config.layout;
        LocalizedMessage title = null;
        LocalizedMessage subtitle = null;
        LocalizedMessage tip = null;
        LocalizedMessage interactionPrompt = null;
        LocalizedMessage completionPrompt = null;
        LocalizedMessage languagePrompt = null;
        final Map<Locale, String> start = new HashMap<>();
        // Each locale from LocaleUtils gets an entry, keyed on its language-region tag such as
        // en-US. Locales outside the listed tags fall to the default branch, so no supported
        // locale is missing from the map.
        for (final Locale locale : LocaleUtils.getSupportedLocales()) {
            switch (LocaleUtils.localeKey(locale)) {
                case "en-US": {
                    start.put(locale, "You can now talk to your app!");
                    break;
                }
                case "en-IN": {
                    start.put(locale, "You can now talk to your app!");
                    break;
                }
                case "ta-IN": {
                    start.put(locale, "\u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0ba9\u0bbf \u0b87\u0ba8\u0bcd\u0ba4 app \u0b95\u0bc2\u0b9f \u0baa\u0bc7\u0b9a\u0bb2\u0bbe\u0bae\u0bcd");
                    break;
                }
                case "hi-IN": {
                    start.put(locale, "\u0905\u092c \u0906\u092a \u0905\u092a\u0928\u0947 \u0910\u092a \u0915\u0947 \u0938\u093e\u0925 \u092c\u093e\u0924 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902!");
                    break;
                }
                case "kn-IN": {
                    start.put(locale, "\u0c88\u0c97 \u0ca8\u0cc0\u0cb5\u0cc1 \u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0c85\u0caa\u0ccd \u0c9c\u0cca\u0ca4\u0cc6 \u0cae\u0cbe\u0ca4\u0ca8\u0cbe\u0ca1\u0cac\u0cb9\u0cc1\u0ca6\u0cc1!");
                    break;
                }
                case "ml-IN": {
                    start.put(locale, "");
                    break;
                }
                case "vi-VN": {
                    start.put(locale, "Gi\u1edd b\u1ea1n c\u00f3 th\u1ec3 n\u00f3i v\u1edbi \u1ee9ng d\u1ee5ng r\u1ed3i!");
                    break;
                }
                case "es-US": {
                    start.put(locale, "\u00a1Ya puedes hablar con tu aplicaci\u00f3n!");
                    break;
                }
                default: {
                    start.put(locale, "'");
                    break;
                }
            }
        }
        // Used only if no source supplies a title pair (see the fallback further down).
        final LocalizedMessage defaultTitle = LocalizedMessage.fromTranslations(start);
        final Map<Locale, String> click = new HashMap<>();
        for (final Locale locale2 : LocaleUtils.getSupportedLocales()) {
            switch (LocaleUtils.localeKey(locale2)) {
                case "en-US": {
                    click.put(locale2, "Click here to begin...");
                    break;
                }
                case "en-IN": {
                    click.put(locale2, "Click here to begin...");
                    break;
                }
                case "ta-IN": {
                    click.put(locale2, "\u0ba4\u0bca\u0b9f\u0b99\u0bcd\u0b95 \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95...");
                    break;
                }
                case "hi-IN": {
                    click.put(locale2, "\u0936\u0941\u0930\u0942 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0902 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902...");
                    break;
                }
                case "kn-IN": {
                    click.put(locale2, "\u0caa\u0ccd\u0cb0\u0cbe\u0cb0\u0c82\u0cad\u0cbf\u0cb8\u0cb2\u0cc1 \u0c87\u0cb2\u0ccd\u0cb2\u0cbf \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf...");
                    break;
                }
                case "ml-IN": {
                    click.put(locale2, "");
                    break;
                }
                case "vi-VN": {
                    click.put(locale2, "B\u1ea5m v\u00e0o \u0111\u00e2y \u0111\u1ec3 b\u1eaft \u0111\u1ea7u...");
                    break;
                }
                case "es-US": {
                    click.put(locale2, "Haga clic aqu\u00ed para comenzar...");
                    break;
                }
                default: {
                    click.put(locale2, "'");
                    break;
                }
            }
        }
        final LocalizedMessage defaultSubtitle = LocalizedMessage.fromTranslations(click);
        final Map<Locale, String> tips = new HashMap<>();
        for (final Locale locale3 : LocaleUtils.getSupportedLocales()) {
            switch (LocaleUtils.localeKey(locale3)) {
                case "en-US": {
                    tips.put(locale3, "You can change the language by clicking here");
                    break;
                }
                case "en-IN": {
                    tips.put(locale3, "You can change the language by clicking here");
                    break;
                }
                case "ta-IN": {
                    tips.put(locale3, "\u0baa\u0bc7\u0b9a\u0bc1\u0bae\u0bcd \u0bae\u0bca\u0bb4\u0bbf\u0baf\u0bc8 \u0bae\u0bbe\u0ba4\u0bcd\u0ba4 \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd");
                    break;
                }
                case "hi-IN": {
                    tips.put(locale3, "\u0906\u092a \u092f\u0939\u093e\u0902 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0915\u0947 \u092d\u093e\u0937\u093e\u090f\u0902 \u092c\u0926\u0932 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902");
                    break;
                }
                case "kn-IN": {
                    tips.put(locale3, "\u0c87\u0cb2\u0ccd\u0cb2\u0cbf \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf \u0ca8\u0cc0\u0cb5\u0cc1 \u0cad\u0cbe\u0cb7\u0cc6\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0cac\u0ca6\u0cb2\u0cbe\u0caf\u0cbf\u0cb8 \u0cac\u0cb9\u0cc1\u0ca6\u0cc1");
                    break;
                }
                case "ml-IN": {
                    tips.put(locale3, "");
                    break;
                }
                case "vi-VN": {
                    tips.put(locale3, "B\u1ea1n c\u00f3 th\u1ec3 thay \u0111\u1ed5i ng\u00f4n ng\u1eef b\u1eb1ng c\u00e1ch nh\u1ea5n v\u00e0o \u0111\u00e2y");
                    break;
                }
                case "es-US": {
                    tips.put(locale3, "Puede cambiar el idioma haciendo clic aqu\u00ed");
                    break;
                }
                default: {
                    tips.put(locale3, "'");
                    break;
                }
            }
        }
        // This built-in hint reaches VoiceConfig unchanged; no config source can replace it.
        final LocalizedMessage languageHint = LocalizedMessage.fromTranslations(tips);
        float cornerRadius = this.config.getCornerRadius();
        float elevation = this.config.getElevation();
        int width = this.config.getWidth();
        int height = this.config.getHeight();
        boolean isAnimated = this.config.isAnimated();
        boolean isNudgeEnabledByDefault = this.config.isNudgeEnabledByDefault();
        boolean isHapticEnabled = this.config.isHapticEnabled();
        // A pair is taken only when both halves are present, so title and subtitle are either both
        // null or both non-null. That is why the checks below can call subtitle.hasMessage() once
        // title is known to be non-null.
        if (this.config.getTitleTranslations() != null && this.config.getSubtitleTranslations() != null) {
            title = LocalizedMessage.fromTranslations(this.config.getTitleTranslations());
            subtitle = LocalizedMessage.fromTranslations(this.config.getSubtitleTranslations());
        } else {
            title = (subtitle = null);
        }
        if (this.config.getPrimaryTitleTranslations() != null && this.config.getSecondaryTitleTranslations() != null) {
            interactionPrompt = LocalizedMessage.fromTranslations(this.config.getPrimaryTitleTranslations());
            completionPrompt = LocalizedMessage.fromTranslations(this.config.getSecondaryTitleTranslations());
        } else {
            interactionPrompt = (completionPrompt = null);
        }
        if (this.config.getTipTranslations() != null && this.config.getTipDetailTranslations() != null) {
            languagePrompt = LocalizedMessage.fromTranslations(this.config.getTipTranslations());
            tip = LocalizedMessage.fromTranslations(this.config.getTipDetailTranslations());
        } else {
            languagePrompt = (tip = null);
        }
        String name;
        // The assistant name follows the title pair's source. Only when the local title pair has
        // messages is getDefaultAssistantName used; otherwise the name is the remote onboarding
        // identifier, or "VoiceAssistant" when there is none.
        if (title == null || !title.hasMessage() || !subtitle.hasMessage()) {
            if (appConfig != null && appConfig.getOnboardingIdentifier() != null)
                name = appConfig.getOnboardingIdentifier();
            else
                name = "VoiceAssistant";
            // Layout titles win over remote onboarding titles, and each needs both messages
            // present and non-empty.
            if (configLayout.titleMessage != null && configLayout.titleMessage.hasMessage() && configLayout.subtitleMessage != null && configLayout.subtitleMessage.hasMessage()) {
                title = configLayout.titleMessage;
                subtitle = configLayout.subtitleMessage;
            } else if (appConfig != null &&
                appConfig.getOnboardingInfoTitle() != null && appConfig.getOnboardingInfoTitle().hasMessage() &&
                appConfig.getOnboardingInfoDescription() != null && appConfig.getOnboardingInfoDescription().hasMessage()) {
                title = appConfig.getOnboardingInfoTitle();
                subtitle = appConfig.getOnboardingInfoDescription();
            } else {
                title = subtitle = null;
            }
        } else {
            name = this.config.getDefaultAssistantName();
        }
        // Same fallback order for the interaction pair, using the layout's second title and
        // subtitle and then the remote contextual onboarding texts.
        if (interactionPrompt == null || !interactionPrompt.hasMessage() || !completionPrompt.hasMessage()) {
            if (configLayout.secondTitle != null && configLayout.secondTitle.hasMessage() && configLayout.secondSubtitle != null && configLayout.secondSubtitle.hasMessage()) {
                interactionPrompt = configLayout.secondTitle;
                completionPrompt = configLayout.secondSubtitle;
            } else if (appConfig != null && appConfig.getContextualOnboardingInfoTitle() != null && appConfig.getContextualOnboardingInfoTitle().hasMessage() &&
                appConfig.getContextualOnboardingInfoDescription() != null && appConfig.getContextualOnboardingInfoDescription().hasMessage()) {
                interactionPrompt = appConfig.getContextualOnboardingInfoTitle();
                completionPrompt = appConfig.getContextualOnboardingInfoDescription();
            } else {
                completionPrompt = (interactionPrompt = null);
            }
        }
        // The language pair has no layout step and falls straight back to the remote onboarding
        // primary texts.
        if (languagePrompt == null || !languagePrompt.hasMessage() || !tip.hasMessage()) {
            if (appConfig != null &&
                appConfig.getOnboardingPrimaryTitle() != null && appConfig.getOnboardingPrimaryTitle().hasMessage() &&
                appConfig.getOnboardingPrimaryDescription() != null && appConfig.getOnboardingPrimaryDescription().hasMessage()) {
                languagePrompt = appConfig.getOnboardingPrimaryTitle();
                tip = appConfig.getOnboardingPrimaryDescription();
            } else {
                languagePrompt = (tip = null);
            }
        }
        // Only the title pair has a built-in fallback. The interaction and language pairs can
        // reach VoiceConfig as null.
        if (title == null) {
            title = defaultTitle;
            subtitle = defaultSubtitle;
        }
        if (interactionPrompt == null) {
            interactionPrompt = (completionPrompt = null);
        }
        if (languagePrompt == null) {
            languagePrompt = (tip = null);
        }
        int limit = 0;
        if (this.config.getSessionLimit() != 0)
            limit = this.config.getSessionLimit();
        // Precedence for the onboarding appearance limit: local value ≥ 0, then layout startIndex
        // ≥ 0, then remote value ≥ 0, else -1. For example, local -1 and startIndex 2 give 2. The
        // last branch reads appConfig.config, so it relies on applyRemoteConfig having stored a
        // result.
        int limit_onboarding = -1;
        if (this.config.getAppearanceLimit() >= 0)
            limit_onboarding = this.config.getAppearanceLimit();
        else if (configLayout.startIndex >= 0)
            limit_onboarding = configLayout.startIndex;
        else if (RemoteConfigResult.getIntOr(appConfig.config, -1, "assistant.onboarding_appearance_limit") >= 0)
            limit_onboarding = RemoteConfigResult.getIntOr(appConfig.config, -1, "assistant.onboarding_appearance_limit");

        int primary = 0, secondary = 0, background = 0, button = 0;
        // Colors are taken only when the voice view's config mode is 2; in any other mode all four
        // stay 0. Only the primary color has a fallback, the layout's brandColor.
        if (EntityMapHolder.getVoiceView().getConfig().mode == 2) {
            if (this.appConfig.getOnboardingPrimaryColor() != null)
                primary = Color.parseColor(this.appConfig.getOnboardingPrimaryColor());
            else
                primary = configLayout.brandColor;
            if (this.appConfig.getOnboardingSecondaryColor() != null)
                secondary = Color.parseColor(this.appConfig.getOnboardingSecondaryColor());
            if (this.appConfig.getOnboardingBackgroundColor() != null)
                background = Color.parseColor(this.appConfig.getOnboardingBackgroundColor());
            if (this.appConfig.getOnboardingButtonColor() != null)
                button = Color.parseColor(this.appConfig.getOnboardingButtonColor());
            if (primary == 0)
                primary = 0;
            if (secondary == 0)
                secondary = 0;
            if (background == 0)
                background = 0;
            if (button == 0)
                button = 0;
        }
        LocalizedMessage xCustomTexts = null;
        if (this.config.getCustomTexts() != null) {
            xCustomTexts = LocalizedMessage.fromTranslations(this.config.getCustomTexts());
        }
        // Starts from the nudge-enabled-by-default flag; the config's override replaces it.
        boolean nonVoiceCompletion = isNudgeEnabledByDefault;
        if (this.config.getNonVoiceCompletionOverride() != null) {
            nonVoiceCompletion = this.config.getNonVoiceCompletionOverride();
        }
        try {
            // A null or empty name aborts setting the config, and the failure is only logged.
            // Execution still continues to record the supported locales below.
            if (name == null || name.isEmpty()) {
                throw new VoiceConfig.MissingIdentifierException();
            }
            EntityMapHolder.getVoiceView().setConfig(new VoiceConfig(
                    title, subtitle, languageHint, interactionPrompt, completionPrompt, languagePrompt,
                    tip, xCustomTexts, cornerRadius, elevation, limit_onboarding,
                    name, background, primary, secondary, button, width, height, isAnimated,
                    nonVoiceCompletion, isHapticEnabled, limit));
        } catch (VoiceConfig.MissingIdentifierException e) {
            Log.e("VoiceAssistant", "" + e.getLocalizedMessage());
            HintUtils.logDebug(e, "VoiceAssistant", e.getLocalizedMessage());
        }
        // Runs whether or not the VoiceConfig was set, so getSupportedLocales can fall back to
        // these locales.
        this.supportedLocales = config.locales.supportedLocales;
    }

    static void setCurrentLocale(final Locale currentLocale) {
        Assistant.currentLocale = currentLocale;
    }

    protected static Locale getCurrentLocale() {
        return Assistant.currentLocale;
    }

    static Assistant getInstance() {
        return instance;
    }

    /**
     * Places the trigger before the SDK is started. The default layout is anchored bottom-right
     * with both offsets at -21 dp, and a local popup layout replaces it completely. Any failure is
     * reported through onError with code 1 instead of being thrown, so initialize goes on.
     */
    private void configureUi() {
        try {
            PopupLayout layout = new PopupLayout(
                    PopupLayout.Anchor.BOTTOM_RIGHT,
                    HintUtils.dpToPx(-21), HintUtils.dpToPx(-21),
                    true,
                    true);
            if (config.getPopupLayout() != null) {
                layout = config.getPopupLayout();
            }
            EntityMapHolder.getVoiceView().setPosition(
                    layout.getAnchor().getGravity(),
                    layout.getOffsetX(), layout.getOffsetY(),
                    layout.isModal());
            EntityMapHolder.getVoiceView().setVisible(layout.isCancelable());
            if (this.config.getEnabledOverride() != null) {
                EntityMapHolder.getVoiceView().setEnabled(this.config.getEnabledOverride());
            }
            // The LifecycleListener holding this Assistant receives the voice view's results from
            // here on.
            EntityMapHolder.getVoiceView().setResultListener(new LifecycleListener(this));
        } catch (Exception e) {
            onError(new AssistantError(1, e));
        }
    }

    /**
     * Returns built-in defaults overlaid with the caller's overrides. putAll runs last, so an
     * override replaces any default with the same key; for example, a start_speech_timeout_millis
     * override of 10000 replaces the 30000 set here. A null override map makes putAll throw.
     */
    private HashMap buildConfigDefaults(final Map map) {
        final HashMap configDefaults = ConfigDefaults.mapOf(
                "internal.common.io.server_host", "infer.example",
                "internal.common.io.asr_server_host", "speech.example");
        configDefaults.put("internal.common.io.server_root_resource", "assistants");
        configDefaults.put("internal.subsystems.analytics.logging_mode", "assistant");
        configDefaults.put("internal.common.io.telemetry_server_host", "analytics.example");
        configDefaults.put("internal.common.io.experiment_config_host", "experiments.example/api/v1/evaluation");
        configDefaults.put("internal.common.io.analytics_server_host", "functions.example/data-analytics-prod");
        configDefaults.put("internal.common.io.recommendation_server_host", "infer.example");
        configDefaults.put("internal.common.io.handshake_cdn_host", "handshake.example");
        configDefaults.put("internal.subsystems.ui.trigger_pulsate_strategy", 1);
        configDefaults.put("internal.subsystems.ui.keyboard_open_strategy", 0);
        configDefaults.put("internal.subsystems.asr.enable_speech_sample_compression", Boolean.TRUE);
        configDefaults.put("internal.subsystems.asr.start_speech_timeout_millis", 30000);
        configDefaults.put("internal.assistant.version", "8.x.x");
        configDefaults.put("internal.subsystems.ui.trigger_pulsate_strategy", 1);
        configDefaults.put("internal.subsystems.ui.keyboard_open_strategy", 0);
        configDefaults.put("internal.subsystems.asr.enable_speech_sample_compression", Boolean.TRUE);
        configDefaults.put("internal.subsystems.asr.start_speech_timeout_millis", 30000);
        configDefaults.put("internal.common.io.server_host", "infer.example");
        configDefaults.put("internal.common.io.experiment_config_host", "experiments.example/api/v1/evaluation");
        configDefaults.put("internal.common.io.handshake_cdn_host", "handshake.example");
        configDefaults.put("internal.common.io.recommendation_server_host", "infer.example");
        configDefaults.put("internal.common.io.asr_server_host", "speech.example");
        configDefaults.put("internal.common.io.analytics_server_host", "functions.example/data-analytics-prod");
        configDefaults.put("internal.common.io.telemetry_server_host", "analytics.example");
        configDefaults.put("internal.subsystems.asr.fixup_patterns", new LocaleReplacements());
        final HashMap<String, Object> map2 = new HashMap<>(configDefaults);
        map2.putAll(map);
        return map2;
    }

    /**
     * Does nothing once EntityMapHolder reports it is initialized, so repeated calls do not
     * reassign fields or start a second session. The cast to AssistantSdk is outside the try
     * block, so a subclass that is not an AssistantSdk fails at this point with
     * ClassCastException.
     */
    public final void initialize(final Application application, final AssistantConfig config) {
        Log.d("VoiceAssistant", "Initialising Assistant [" + EntityMapHolder.isInitialized() + "]");
        if (EntityMapHolder.isInitialized()) {
            return;
        }
        this.application = application;
        this.config = config;
        this.counters = SessionCounters.getInstance(application);
        // Lifecycle callbacks are registered before the credential check, so they stay registered
        // even when initialization stops on missing credentials.
        this.application.registerActivityLifecycleCallbacks(new AnswerCallback((AssistantSdk) this));
        final HashMap<String, Object> map = new HashMap<>();
        map.put("key", "voice.retail.assistant");
        map.put("assistant_version", "8.7.0");
        map.put("mode", "prod");
        // Missing assistant name or label is reported through onError with
        // HintUtils.missingCredentials, and no session is started.
        if (config.getAssistantName() == null || config.getLabel() == null) {
            this.onError(HintUtils.missingCredentials);
            return;
        }
        try {
            this.configureUi();
            final EntityMap appProperties = new EntityMap(config.getAppProperties());
            ApiTracker.trackEvent(EntityMap.class.getSimpleName(), "contains");
            // Supplies app_name when the caller did not. It tries the label from the package
            // manager first, then labelRes or nonLocalizedLabel from ApplicationInfo, and finally
            // the fixed text "The App". put takes the value before the key.
            if (!appProperties.values.containsKey("app_name")) {
                String name = null;
                try {
                    name = String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager()));
                } catch (final Exception ex) {
                    try {
                        final ApplicationInfo applicationInfo = application.getApplicationInfo();
                        name = ((applicationInfo.labelRes == 0) ? applicationInfo.nonLocalizedLabel.toString() : application.getString(applicationInfo.labelRes));
                    } catch (final Exception ex2) {
                        name = "The App";
                    }
                }
                appProperties.put(name, "app_name");
            }
            final AppConfig.Builder builder = new AppConfig.Builder();
            // Either locale setting marks localesOverridden, so requesting only locales, or only a
            // default locale, still counts as an override.
            if (config.getDefaultLocale() != null) {
                final Locale defaultLocale = config.getDefaultLocale();
                ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "setDefaultLocale");
                builder.defaultLocale = defaultLocale;
                builder.localesOverridden = true;
            }
            if (config.getRequestedLocales() != null) {
                final Set<Locale> requestedLocales = config.getRequestedLocales();
                ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "setRequestedLocales");
                builder.requestedLocales = new HashSet<>(requestedLocales);
                builder.localesOverridden = true;
            }
            // Each provider's getHints is called once, here, and the resulting hints are fixed
            // into the AppConfig.
            if (config.getPrimaryHintsProvider() != null) {
                builder.primaryHints = config.getPrimaryHintsProvider().getHints();
            }
            if (config.getSecondaryHintsProvider() != null) {
                builder.secondaryHints = config.getSecondaryHintsProvider().getHints();
            }
            if (config.getTertiaryHintsProvider() != null) {
                builder.tertiaryHints = config.getTertiaryHintsProvider().getHints();
            }
            // The key, version and mode entries built above travel to the SDK through extraConfig.
            builder.extraConfig = map;
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "setApplication");
            builder.application = application;
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "setAppProperties");
            builder.appProperties = appProperties;
            final String label = config.getLabel();
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "setBuddyId");
            builder.buddyId = label;
            final String assistantName = config.getAssistantName();
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "setAPIKey");
            builder.apiKey = assistantName;
            final AssistantSdk.SdkListener listener = AssistantSdk.sdkListener;
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "setListener");
            builder.listener = listener;
            AssistantSdk sdk = (AssistantSdk) this;
            ResponseHandler responseHandler = new ResponseHandler(sdk);
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "setLifeCycleListener");
            builder.lifeCycleListener = responseHandler;
            // Merges the caller's config overrides over the built-in defaults (see
            // buildConfigDefaults).
            builder.configDefaults = this.buildConfigDefaults(config.getConfigOverrides());
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "enableEnhancedSpeechRecognition");
            builder.enhancedSpeechRecognition = true;
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "setTextParserProvider");
            EntityMapHolder.Environment environment = config.getEnvironment();
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "setEnvironment");
            builder.environment = environment;
            StringSink utteranceAction = new StringSink(sdk);
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "setUtteranceAction");
            builder.utteranceAction = utteranceAction;
            new ProjectionMath(0);
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "setVoiceAssistAction");
            OwnerCallback userHintAction = new OwnerCallback(sdk);
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "setUserHintAction");
            builder.userHintAction = userHintAction;
            builder.textParserProvider = config.getTextParser();
            builder.voiceResultsEnabled = config.isVoiceResultsEnabled();
            builder.loggingEnabled = config.isLoggingEnabled();
            builder.voiceEnabled = this.config.isVoiceEnabled();
            builder.defaultParser = AssistantSdk.resources.defaultParser;
            builder.defaultState = AssistantSdk.state;
            final AppConfig build = builder.build();
            // The manager's state is read under its lock, and startSession is skipped when that
            // state equals 2, which avoids a second start through this path.
            if (!EntityMapHolder.isInitialized()) {
                final ExperimentManager manager = FeatureFlags2.getExperimentManager();
                boolean alreadyStarting;
                synchronized (manager.lock) {
                    alreadyStarting = manager.state == 2;
                }
                if (!alreadyStarting) {
                    FeatureFlags2.getExperimentManager().startSession(build);
                }
            }
            final boolean autoInitialize = config.isAutoInitialize();
            // Copies autoInitialize into AppContext; isAssistantEnabled reports the same config
            // flag.
            AppContext.getInstance().initialized = autoInitialize;
            currentLocale = build.getDefaultLocale();
        } catch (final Exception ex3) {
            if (sessionListener != null)
                sessionListener.onError(ex3.getMessage());
            onError(new AssistantError(0, ex3));
        }
    }

    public final boolean isAssistantEnabled() {
        return config.isAutoInitialize();
    }

    protected final boolean isJourneyActive() {
        return journeyActive;
    }

    public final void reportError(final int i, final String s) {
        onError(new AssistantError(i, s));
    }

    protected final void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Applies only the local keep-screen-on, reset, muted and stop-listening settings, in the same
     * way as applyRemoteConfig but with no remote fallback for any of them.
     */
    protected final void applyConfig() {
        if (config.getKeepScreenOn() != null)
            EntityMapHolder.getVoiceView().setKeepScreenOn(config.getKeepScreenOn());
        if (config.shouldResetState()) {
            EntityMapHolder.getVoiceView().resetState();
            FeatureFlags2.getExperimentManager().userOverride = Boolean.TRUE;
        }
        Boolean muted = config.getMuted();
        if (muted != null)
            EntityMapHolder.getVoiceView().setLogoVisible(muted);
        if (config.shouldStopListening()) {
            EntityMapHolder.getVoiceView().stopListening();
        }
    }

    /**
     * Decides from persisted counters whether to show a nudge. Once the session count exceeds the
     * remote limit (default 10), nothing is counted or shown. The keyboard_opened type uses the
     * keyboard counters; every other interaction type uses the non-voice counters. It reads
     * appConfig.config directly, so applyRemoteConfig must have run.
     */
    protected final void maybeShowNudge(String interactionType) {
        if (counters.getSessionCount() > RemoteConfigResult.getIntOr(this.appConfig.config, 10, "assistant.nudge_session_limit")) {
            return;
        }
        if (interactionType.equals("keyboard_opened")) {
            int multiplier = RemoteConfigResult.getIntOr(this.appConfig.config, 1, "assistant.keyboard_opened_multiplier");
            // A multiplier of 0 returns before the open is counted, which also avoids the modulo
            // by zero below.
            if (multiplier == 0) {
                return;
            }
            int keyboardOpened = counters.getKeyboardOpenedCount();
            ++keyboardOpened;
            counters.putInt2(keyboardOpened, "keyboard_opened_count");
            // Example with multiplier 2 and thresholds {1, 3}: open 2 raises the index to 1 and
            // shows the nudge, open 4 raises it to 2 and shows nothing, and open 6 raises it to 3
            // and shows it again. The index rises even when keyboard nudges are disabled.
            if (keyboardOpened % multiplier == 0) {
                int thresholds[] = this.appConfig.getUserPreActionAttentionThresholds();
                if (thresholds.length == 0) {
                    return;
                }
                int index = counters.getPreActionUserAttentionIndex();
                ++index;
                counters.putInt2(index, "pre_action_user_attention_index");
                for (final int n : thresholds) {
                    if ((index == n) && isKeyboardNudgeEnabled()) {
                        // Shown with style 2, the secondary hints as title and the primary hints
                        // as description.
                        showNudge(getSecondaryHints(), getPrimaryHints(), 2);
                        return;
                    }
                }
            }
        } else {
            final int style = RemoteConfigResult.getIntOr(this.appConfig.config, 1, "assistant.nudge_type");
            int nonVoiceInteraction = counters.getNonVoiceInteractionCount();
            // The count is persisted before any decision. onInteractionEnd resets it to 0, so
            // counting restarts after each voice interaction.
            counters.putInt2(nonVoiceInteraction += 1, "non_voice_interaction_count");
            // Only the first interaction since the last reset can show the first-nudge texts. Each
            // of them falls back to the regular nudge text on its own when it is null.
            if (nonVoiceInteraction == 1) {
                boolean enabled = false;
                if (this.appConfig != null && RemoteConfigResult.getBooleanOr(this.appConfig.config, "assistant.enable_nudge_non_voice_interaction", false))
                    enabled = true;
                if (enabled) {
                    final LocalizedMessage title = (this.appConfig.getFirstNudgeTitle() != null) ? this.appConfig.getFirstNudgeTitle() : this.appConfig.getNudgeTitle();
                    final LocalizedMessage description = (this.appConfig.getFirstNudgeDescription() != null) ? this.appConfig.getFirstNudgeDescription() : this.appConfig.getNudgeDescription();
                    this.showNudge(title, description, style);
                    return;
                }
            }
            // The multiplier defaults to 3, so the 3rd, 6th, … interactions since the last reset
            // raise user_attention_index. A configured 0 turns these nudges off.
            int voiceMultiplier = RemoteConfigResult.getIntOr(this.appConfig.config, 3, "assistant.voice_interaction_multiplier");
            if (voiceMultiplier != 0 && nonVoiceInteraction % voiceMultiplier == 0) {
                int attention = counters.getUserAttentionIndex();
                counters.putInt2(++attention, "user_attention_index");
                // Style 1 shows the nudge on every qualifying multiple, whatever the thresholds or
                // the enable flag. Other styles need the attention index to equal a threshold and
                // the enable flag on. Example with style 2, multiplier 3 and thresholds {2}:
                // interaction 3 gives index 1, and interaction 6 gives index 2 and shows the
                // nudge.
                if (style == 1) {
                    this.showNudge(this.appConfig.getNudgeTitle(), this.appConfig.getNudgeDescription(), style);
                    return;
                }
                int threshold[] = this.appConfig.getUserAttentionThresholds();
                for (int n2 : threshold) {
                    if (attention == n2) {
                        if (appConfig != null && RemoteConfigResult.getBooleanOr(this.appConfig.config, "assistant.enable_nudge_non_voice_interaction", false)) {
                            this.showNudge(this.appConfig.getNudgeTitle(), this.appConfig.getNudgeDescription(), style);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns only when both texts are null, so a nudge can be shown with one null half. The voice
     * view's activity is preferred; otherwise activityRef is used, which needs setActivity to have
     * been called.
     */
    private void showNudge(final LocalizedMessage localizedMessage, final LocalizedMessage localizedMessage2, int n) {
        if (localizedMessage == null && localizedMessage2 == null)
            return;
        final LocalizedMessage sanitized1 = sanitizeStrings(localizedMessage);
        final LocalizedMessage sanitized2 = sanitizeStrings(localizedMessage2);
        EntityMapHolder.getVoiceView().showNotice(sanitized1, sanitized2, (EntityMapHolder.getVoiceView().getActivity() != null) ? EntityMapHolder.getVoiceView().getActivity() : activityRef.get(), n);
    }

    /**
     * Works on the given message in place and returns that same object, so the caller's
     * LocalizedMessage is the one passed through overrideText for each supported locale that has a
     * translation.
     */
    private static LocalizedMessage sanitizeStrings(final LocalizedMessage localizedMessage) {
        if (localizedMessage == null) {
            return null;
        }
        for (final Locale locale : LocaleUtils.getSupportedLocales()) {
            if (localizedMessage.hasTranslation(locale)) {
                final String messageFor = localizedMessage.getMessageFor(locale);
                if (messageFor != null) {
                    messageFor.contains("$");
                }
                localizedMessage.overrideText(messageFor);
            }
        }
        return localizedMessage;
    }

    /**
     * Under the lock, it marks the journey inactive and posts the end event, with the details and
     * flag wrapped in CancelledParams, only if no end has been tracked since the last start. The
     * listener is then called outside the lock with the same flag.
     */
    protected final void endJourney(final boolean b) {
        synchronized (this) {
            this.journeyActive = false;
            if (!this.journeyEnded) {
                this.trackJourneyEnd(this.getJourneyName(), new CancelledParams(this.getJourneyDetails(), b));
            }
        }
        if (this.sessionListener != null) {
            this.sessionListener.onVisibilityChanged(b);
        }
    }

    /**
     * Calls endUserJourney(true), which posts no end event and starts a new journey right away.
     * The listener is told the session ended, and the hint indexes are cleared.
     */
    protected final void finishSession() {
        this.endUserJourney(true);
        if (this.sessionListener != null) {
            this.sessionListener.onEnd();
        }
        HintUtils.clearHintIndexes();
    }

    /**
     * Resetting the persisted non-voice count here restarts the cycle that maybeShowNudge uses for
     * its first-interaction and multiplier nudges.
     */
    protected final void onInteractionEnd(final String s) {
        if (this.sessionListener != null) {
            this.sessionListener.onUtterance(s);
        }
        counters.putInt2(0, "non_voice_interaction_count");
    }

    protected final void notifyInteraction(final String s) {
        if (this.sessionListener != null) {
            this.sessionListener.onAction(s);
        }
    }

    /**
     * Off unless remote config is present and enables it.
     */
    protected boolean isKeyboardNudgeEnabled() {
        return appConfig != null && RemoteConfigResult.getBooleanOr(this.appConfig.config, "assistant.enable_nudge_keyboard_opened", false);
    }

    /**
     * Synchronized on this, like endJourney. With forceNew false and a journey name other than
     * "UNKNOWN", it posts an end event with ForcedSmartSearchParams and then starts a new journey.
     * With the name "UNKNOWN", it returns without either event. With forceNew true, it only starts
     * a new journey. journeyActive becomes true in every case.
     */
    protected final synchronized void endUserJourney(boolean forceNew) {
        boolean didEnd = true;
        this.journeyActive = true;
        if (!forceNew) {
            this.getJourneyName();
            if (!this.getJourneyName().equals("UNKNOWN")) {
                this.trackJourneyEnd(this.getJourneyName(), new ForcedSmartSearchParams(this.getJourneyDetails()));
            } else {
                didEnd = false;
            }
            if (!didEnd) {
                return;
            }
        }
        this.trackJourneyStart();
    }

    /**
     * Posts the end event only when the SDK is initialized; otherwise the failure is logged.
     * journeyEnded is set in both cases, so endJourney will not retry an end that could not be
     * posted.
     */
    protected final void trackJourneyEnd(final String s, final HashMap hashMap) {
        Log.e("VoiceAssistant", "trackUserJourneyEnd:" + s);
        try {
            if (!EntityMapHolder.isInitialized()) {
                throw new EntityMapHolder.NotInitializedException();
            }
            FeatureFlags2.getExperimentManager();
            StateMachine.getInstance().postEvent(new UserJourneyEndedEvent(s, hashMap));
        } catch (EntityMapHolder.NotInitializedException e) {
            e.printStackTrace();
            HintUtils.logDebug(e, "VoiceAssistant", e.getLocalizedMessage());
        }
        this.journeyEnded = true;
    }

    /**
     * Clearing journeyEnded here lets the next endJourney post its end event again.
     */
    protected final void trackJourneyStart() {
        String s = "UNKNOWN";
        Log.e("VoiceAssistant", "trackUserJourneyStart:" + s);
        try {
            if (!EntityMapHolder.isInitialized()) {
                throw new EntityMapHolder.NotInitializedException();
            }
            FeatureFlags2.getExperimentManager();
            StateMachine.getInstance().postEvent(new UserJourneyStartedEvent());
        } catch (EntityMapHolder.NotInitializedException e) {
            e.printStackTrace();
            HintUtils.logDebug(e, "VoiceAssistant", e.getLocalizedMessage());
        }
        this.journeyEnded = false;
    }

    public static final class SetupException extends Exception {
    }

    /**
     * Precedence: the config's requested locales, then the locales recorded by setupPrompts, then
     * a new empty set. applyRemoteConfig checks the size, so an empty set keeps it from creating
     * the hint cache or loader.
     */
    protected final Set<Locale> getSupportedLocales() {
        if (config != null && config.getRequestedLocales() != null)
            return config.getRequestedLocales();
        if (supportedLocales != null)
            return supportedLocales;
        return new HashSet<>();
    }
}
