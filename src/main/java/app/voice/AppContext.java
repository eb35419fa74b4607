/*
 * Holds the process-wide voice session state in a lazily created singleton: locale and supported
 * locales, values from AppConfig, a map of user properties, the mute flag and a pending request.
 * applyConfig seeds this state from the config and from SharedPreferences through SettingsStore,
 * and checkLocaleSupported and visitInitSuccess refine it from the handshake. Locale changes go
 * through setLocale, which posts LocaleChangedEvent; onLocaleChanged then saves the locale and
 * posts UserContextUpdatedEvent. Callbacks from the state machine update the shared fields and
 * post further events, such as greeting triggers after the microphone permission is granted.
 */
package app.voice;

import android.app.Application;
import android.content.SharedPreferences;
import app.config.AppConfig;
import app.config.EntityMapHolder;
import app.config.LocaleSelection;
import app.config.LocaleSelectionWrapper;
import app.config.Modes;
import app.config.PlatformCallbacks;
import app.config.UserProperties;
import app.statement.LocalizedMessage;
import app.ui.VoiceView;
import app.util.ResponseStatusMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class AppContext extends HashCombiner
        implements ReadyTransition.ReadyListener, UserReadyEvent.UserReadyVisitor,
        SuspendedEvent.Listener, StartupCompletedEvent.StartupCompletedListener,
        LocaleChangedEvent.Listener, InitSuccessEvent.InitSuccessVisitor,
        EngineFailed.EngineFailedListener,
        PermissionGrantedEvent2.Listener, PermissionDeniedEvent.PermissionDeniedListener,
        TextAvailableEvent.Listener, SessionEvent.SessionListener {
    /**
     * getInstance creates the shared instance on first use, and onDestroy sets it back to null, so
     * the next call builds a new object with every field at its declared default.
     */
    public static AppContext instance;
    /**
     * Starts true and is set true again when the user-ready state exits on a TriggerEvent;
     * onPermissionGranted posts the greeting trigger only while it is true.
     */
    public boolean onboardingPending = true;
    public String sessionId;
    public String deviceId;
    public String currentLabel;
    public String sessionLabel;
    public String localizedName;
    public Locale currentLocale;
    public Locale defaultLocale;
    /**
     * applyConfig fills this from the config, and checkLocaleSupported replaces it with the list
     * from the handshake selection; getSupportedLocales returns a copy.
     */
    public HashSet supportedLocales;
    /**
     * applyConfig loads this from the tts_muted preference, using the config value as the default;
     * onCommandAction updates it and saves it.
     */
    public boolean ttsMuted;
    public Boolean analyticsEnabled;
    /**
     * The request captured when a session suspends; every access in this class holds this object's
     * lock.
     */
    public SessionSnapshot pendingRequest;
    /**
     * Stays null until the first addPendingMessage call creates it.
     */
    public ArrayList notices;
    public String appId;
    public String apiKey;
    public EntityMapHolder.Environment environment = EntityMapHolder.Environment.STAGING;
    public UserProperties userInfo = new UserProperties();
    public HashMap userProperties;
    public Application application;
    public boolean debugMode;
    public AppConfig config;
    public String clientVersion;
    public boolean initialized;
    public int retryCount;
    public VoiceView.Layout errorCategory;
    public String sessionUserId;
    public String sessionUserName;
    public boolean autoStart;
    /**
     * applyConfig sets this when a cached app id, client version or environment is missing or
     * differs from the last run; a successful init clears it.
     */
    public boolean cacheInvalid;
    public String cacheKey;
    public boolean audioPermissionDenied;
    /** The host's id of its user, sent with each request. */
    public String userId;
    public String sdkType;
    public boolean strictIntentMode;
    public boolean strictEntityMode;
    /** The id of the utterance the TTS engine speaks last. */
    public String lastUtteranceId;
    /** The request snapshot of each entity prompted for, by entity key. */
    public final HashMap<String, SessionSnapshot> sessions = new HashMap<>();

    public static AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    @Override
    public final void onEnter(ReadyTransition transition, EventHandler2 handler, BaseEvent event) {
        this.handleEnter(transition, handler, event);
        // Only a successful init clears the stale-cache flag that applyConfig may have set.
        if (event instanceof InitSuccessEvent) {
            this.cacheInvalid = false;
        }

        // Entering the ready state drops any request saved by onSuspendedBegin, holding the same
        // lock the getters use.
        synchronized (this) {
            this.pendingRequest = null;
        }
    }

    @Override
    public final void onExit(ReadyTransition transition, EventHandler2 handler, BaseEvent event) {
    }

    @Override
    public final void visitInitSuccess(InitSuccessEvent event) {
        SlangLogger.logDebug(AppContext.class.getSimpleName(), SlangLogger.describeEvent(event));
        AppHandshake initConfig = event.initConfig;
        String realIp = initConfig.realIp;
        // Only the app name for the current locale is taken; without metadata for that locale,
        // localizedName keeps its old value.
        if (initConfig.getAppMetadata(this.currentLocale) != null) {
            this.localizedName = event.initConfig.getAppMetadata(this.currentLocale).appName;
        }
    }

    @Override
    public final void onCommandAction(EngineFailed ttsEvent) {
        SlangLogger.logDebug(AppContext.class.getSimpleName(), SlangLogger.describeEvent(ttsEvent));
        // Code 1 mutes and code 2 unmutes, and any other code leaves the flag unchanged. The flag
        // is written to tts_muted in every case, so applyConfig restores it on the next run.
        if (ResponseStatusMapper.matches(ttsEvent.code, 1)) {
            this.ttsMuted = true;
        } else if (ResponseStatusMapper.matches(ttsEvent.code, 2)) {
            this.ttsMuted = false;
        }

        SettingsStore.getInstance().prefs.edit().putBoolean("tts_muted", this.ttsMuted).apply();
    }

    @Override
    public final void onTextAvailable(TextAvailableEvent textEvent) {
        SlangLogger.logDebug(AppContext.class.getSimpleName(), SlangLogger.describeEvent(textEvent));
        // sessionUserId gets the raw event text and sessionUserName gets the request locale as a
        // string; String.valueOf yields "null" when that locale is null.
        this.sessionUserId = textEvent.text;
        this.sessionUserName = String.valueOf(textEvent.request.locale);
    }

    @Override
    public final void onUserReadyEntered(UserReadyEvent event, EventHandler2 context, BaseEvent action) {
    }

    @Override
    public final void onUserReadyExited(UserReadyEvent event, EventHandler2 context, BaseEvent action) {
        this.handleExit(event, context, action);
        // A TriggerEvent leaving the user-ready state sets onboardingPending again, so the next
        // audio permission grant can post the greeting trigger.
        if (action instanceof TriggerEvent) {
            this.onboardingPending = true;
        }

    }

    @Override
    public final void onSuspendedBegin(SuspendedEvent event, EventHandler2 context, BaseEvent action) {
        if (action instanceof SessionSuspendedEvent) {
            SessionSuspendedEvent sessionEvent = (SessionSuspendedEvent) action;
            // A null payload keeps whatever request was stored before.
            if (sessionEvent.payload != null) {
                synchronized (this) {
                    this.pendingRequest = sessionEvent.payload;
                }
            }
        }

    }

    @Override
    public final void onSuspendedEnd(SuspendedEvent event, EventHandler2 context, BaseEvent action) {
    }

    /**
     * Removes the snapshot for the entity key while holding the instance lock; a key that is
     * absent changes nothing.
     */
    public final synchronized void removeSession(String key) {
        sessions.remove(key);
    }

    /** The app metadata of the locale, as the last handshake gave it. */
    public final ConfigSnapshot getLocaleConfig(Locale locale) {
        return FeatureFlags2.getExperimentManager().localeConfigs.get(locale);
    }

    public final synchronized SessionSnapshot getPendingRequest() {
        return this.pendingRequest;
    }

    public final synchronized void clearPendingRequest() {
        this.pendingRequest = null;
    }

    /**
     * Creates the list on first use; duplicate messages are kept in the order they were added.
     */
    public final void addPendingMessage(String message) {
        if (this.notices == null) {
            this.notices = new ArrayList<>();
        }

        this.notices.add(message);
    }

    public final synchronized String getCurrentLabel() {
        return this.currentLabel;
    }

    /**
     * Only a change from one set locale to another posts LocaleChangedEvent: the first assignment
     * (current null) and a repeat of the same locale post nothing. A null incoming locale
     * replacing a set one counts as a change. The field is updated before posting, so listeners
     * already see the new value.
     */
    public final void setLocale(String region, Locale incomingLocale, boolean persist) {
        Locale current = this.currentLocale;
        if (current == null) {
            this.currentLocale = incomingLocale;
        } else if (!current.equals(incomingLocale)) {
            this.currentLocale = incomingLocale;
            StateMachine.getInstance().postEvent(new LocaleChangedEvent(region, incomingLocale, persist));
        }
    }

    @Override
    public final void onLocaleChanged(LocaleChangedEvent event) {
        SlangLogger.logDebug(AppContext.class.getSimpleName(), SlangLogger.describeEvent(event));
        SlangLogger.logDebug("UserContext", SlangLogger.describeEvent(event));
        // When this event came from setLocale, the field already equals the event locale, so this
        // call posts nothing and the handler does not loop.
        this.setLocale((String) null, event.locale, false);
        SettingsStore store = SettingsStore.getInstance();
        Locale locale = event.locale;
        // A null locale is not written, so the stored preference keeps its previous value.
        if (locale != null) {
            SharedPreferences.Editor editor = store.prefs.edit();
            editor.putString("slang_prefs_locale", locale.toString());
            editor.apply();
        }
        StateMachine.getInstance().postEvent(new UserContextUpdatedEvent());
    }

    /**
     * Sets application and currentLocale, which hasRecordPermission, buildGreeting and
     * checkLocaleSupported read, so this has to run before them.
     */
    public final void applyConfig(AppConfig newConfig) {
        this.config = newConfig;
        this.application = this.config.getApplication();
        this.appId = this.config.getBuddyId();
        ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "getAPIKey");
        this.apiKey = this.config.apiKey;
        HashSet allowed = this.config.getSupportedLocales();
        this.supportedLocales = new HashSet(allowed);
        // The config default is passed to SettingsStore.getLocale, and the result of that call,
        // not the default itself, becomes the current locale.
        Locale locale = SettingsStore.getInstance().getLocale(this.config.getDefaultLocale());
        this.defaultLocale = this.config.getDefaultLocale();
        // With no current locale yet, this assigns it without posting; a later call with a
        // different locale posts LocaleChangedEvent.
        this.setLocale((String) null, locale, false);
        ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "getEnvironment");
        this.environment = this.config.environment;
        ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "getUserProperties");
        UserProperties userProps = this.config.userProperties;
        synchronized (this) {
            // A config without user properties keeps the previous ones, which start as a new
            // UserProperties.
            this.userInfo = userProps != null ? userProps : this.userInfo;

            UserProperties matched;
            // The map is created once and is never cleared here, so keys from an earlier call stay
            // unless they are overwritten.
            if (this.userProperties == null) {
                this.userProperties = new HashMap();
            }

            HashMap properties = this.userProperties;
            matched = this.userInfo;
            ApiTracker.trackEvent(UserProperties.class.getSimpleName(), "getGender");
            properties.put("user_gender", PlatformCallbacks.genderToString(matched.gender));
            properties = this.userProperties;
            matched = this.userInfo;
            ApiTracker.trackEvent(UserProperties.class.getSimpleName(), "getAge");
            properties.put("user_age", String.valueOf(matched.age));
            matched = this.userInfo;
            ApiTracker.trackEvent(UserProperties.class.getSimpleName(), "getLocation");
            // Latitude and longitude are added only when a location is set.
            if (matched.location != null) {
                properties = this.userProperties;
                matched = this.userInfo;
                ApiTracker.trackEvent(UserProperties.class.getSimpleName(), "getLocation");
                properties.put("user_latitude", String.valueOf(matched.location.getLatitude()));
                properties = this.userProperties;
                matched = this.userInfo;
                ApiTracker.trackEvent(UserProperties.class.getSimpleName(), "getLocation");
                properties.put("user_longitude", String.valueOf(matched.location.getLongitude()));
            }

            matched = this.userInfo;
            ApiTracker.trackEvent(UserProperties.class.getSimpleName(), "getMetadata");
            Map metadata = matched.customProperties;
            Iterator custom = metadata.keySet().iterator();

            // Each custom key gets a user_ prefix, and a null value becomes NA; for example,
            // {tier=gold, city=null} adds user_tier=gold and user_city=NA. Non-null values are
            // cast to String, so they must be strings.
            while (custom.hasNext()) {
                String key = (String) custom.next();
                ((HashMap) this.userProperties).put("user_" + key, metadata.get(key) != null ? (String) metadata.get(key) : "NA");
            }
        }

        this.analyticsEnabled = this.config.analyticsEnabled;
        // A saved tts_muted value takes precedence; the config value applies only when nothing was
        // saved.
        this.ttsMuted = SettingsStore.getInstance().prefs.getBoolean("tts_muted", this.config.ttsMuted);
        this.autoStart = this.config.autoStart;
        SettingsStore store = SettingsStore.getInstance();
        // Counts applyConfig calls across runs: a stored 4 becomes 5, and a first run stores 1.
        int usageCount = store.prefs.getInt("usage_count", 0) + 1;
        SharedPreferences.Editor editor = store.prefs.edit();
        editor.putInt("usage_count", usageCount);
        editor.apply();
        SettingsStore.getInstance().prefs.getInt("usage_count", 0);
        String lastAppId = SettingsStore.getInstance().prefs.getString("cached_app_id", null);
        String lastVersion = SettingsStore.getInstance().prefs.getString("cached_client_version", null);
        String lastEnv = SettingsStore.getInstance().prefs.getString("cached_client_environment", null);
        // The cache is stale when the client version, app id or environment changed since the last run.
        if (lastVersion != null && lastAppId != null && lastEnv != null) {
            // For example, the same app id and environment with a different stored version string
            // still marks the cache stale; environment names are compared ignoring case.
            this.cacheInvalid = !"5.0.0".equals(lastVersion)
                    || !lastAppId.equals(this.appId)
                    || !lastEnv.equalsIgnoreCase(this.environment.name());
        } else {
            // Any missing cached value, as on a first run, counts as stale.
            this.cacheInvalid = true;
        }

        // These are written after the comparison, so the next run compares against this run's
        // values.
        SettingsStore.getInstance().prefs.edit().putString("cached_app_id", this.appId).apply();
        SettingsStore.getInstance().prefs.edit().putString("cached_client_version", "5.0.0").apply();
        SettingsStore.getInstance().prefs.edit().putString("cached_client_environment", this.environment.name()).apply();
    }

    /**
     * Picks the greeting text in this order: the config greeting for the current locale if it is
     * non-empty, then the asrPermissionPrompt flag entry for the locale's short name, then a
     * bundled string resource chosen by whether the device API level is at least 23.
     */
    public final SpokenText buildGreeting(boolean allowFallbackClamp) {
        LocalizedMessage message = EntityMapHolder.getInstance().getConfig().greetingMessage;
        String localized;
        if (message != null) {
            String fromConfig = message.getMessageFor(this.currentLocale);
            // An empty config message counts as absent, so the fallbacks apply.
            localized = fromConfig != null && !fromConfig.isEmpty() ? fromConfig : null;
        } else {
            localized = null;
        }

        String localeShort;
        if (localized == null) {
            Locale locale = this.currentLocale;
            Object override = FeatureFlags2.asrPermissionPrompt.value;
            // The flag value must be a Map with a non-null entry for the short locale name; any
            // other shape falls through to the bundled string.
            if (override != null
                    && override instanceof Map
                    && ((Map) override).get(LocaleUtils.getLocaleShortName(locale)) != null) {
                localeShort = String.valueOf(((Map) override).get(LocaleUtils.getLocaleShortName(locale)));
            } else {
                localeShort = null;
            }

            localized = localeShort;
            if (localized == null) {
                int stringId = NavigationHost.getDeviceInfo().getSdkVersion() >= 23 ? 2131886340 : 2131886341;
                localized = LocaleUtils.getLocalizedString(this.currentLocale, stringId, this.application);
            }
        }

        String interpolated = ViewHighlighter.interpolatePlaceholders(localized, null);
        return new SpokenText(interpolated, this.currentLocale, allowFallbackClamp, 0);
    }

    /**
     * Returns true to keep the current locale, and false when the handshake has no usable metadata
     * or the locale had to be switched. currentLocale must be set, since equals is called on it.
     */
    public final boolean checkLocaleSupported(AppHandshake config) {
        if (this.config != null && this.config.skipLocaleCheck) {
            return true;
        } else {
            ConfigSnapshot selectedMetadata = null;

            // Metadata for the current locale is preferred; otherwise the first locale, in the
            // map's iteration order, that has metadata is used.
            selectedMetadata = config.getAppMetadata(this.currentLocale);
            if (selectedMetadata == null) {
                Iterator locales = config.appMetadataByLocale.keySet().iterator();

                while (locales.hasNext()) {
                    Locale locale = (Locale) locales.next();
                    selectedMetadata = config.getAppMetadata(locale);
                    if (selectedMetadata != null) {
                        break;
                    }
                }
            }

            // If no locale has metadata, a handshake processing error is posted and the check
            // fails.
            if (selectedMetadata == null) {
                StateMachine.getInstance().postEvent(
                        new ErrorEvent(
                                new ErrorReporter(
                                        ErrorReporter.ErrorCode.HANDSHAKE_PROCESSING_ERROR,
                                        null,
                                        "UserContext",
                                        "Could not find supported locales"),
                                null));
                return false;
            } else {
                Map<String, LocaleSelectionWrapper> labels = selectedMetadata.application;
                LocaleSelection selection;
                if (labels != null) {
                    // A region-specific selection is used only when the user_region property maps
                    // to a wrapper that holds a selection; otherwise the default translations
                    // apply.
                    String regionKey = (String) UserProfile.getInstance().properties.get("user_region");
                    LocaleSelectionWrapper nodeHolder = labels.get(regionKey);
                    if (labels.containsKey(regionKey) && nodeHolder != null && nodeHolder.selection != null) {
                        selection = nodeHolder.selection;
                    } else {
                        selection = selectedMetadata.translations;
                    }
                } else {
                    selection = selectedMetadata.translations;
                }

                if (selection != null) {
                    // The selection's list replaces supportedLocales even when the method goes on
                    // to return true.
                    this.supportedLocales = new HashSet(selection.supportedLocales);
                    // Once onboarding is complete, a current locale that is in the supported list
                    // is kept as it is.
                    if (SettingsStore.getInstance().isOnboardingComplete()) {
                        if (selection.supportedLocales.contains(this.currentLocale)) {
                            return true;
                        }
                    }

                    // Otherwise the selection's locale becomes the default. If the current locale
                    // differs, it is switched, which posts LocaleChangedEvent, and false is
                    // returned; for example, current hi-IN with selection locale en-IN makes en-IN
                    // current and returns false.
                    this.defaultLocale = selection.locale;
                    if (!this.currentLocale.equals(this.defaultLocale)) {
                        this.setLocale((String) null, selection.locale, false);
                        // After the switch, currentLocale is the selection's locale, so this
                        // resets onboarding_complete when that locale is missing from its own
                        // list.
                        if (!selection.supportedLocales.contains(this.currentLocale)) {
                            SettingsStore.getInstance().prefs.edit().putBoolean("onboarding_complete", false).apply();
                        }

                        return false;
                    }
                }

                // Also reached when the current locale already equals the selection's locale, or
                // when there is no selection.
                return true;
            }
        }
    }

    /**
     * Builds a bracketed, comma-separated list of the sorted locale keys: keys b and a give
     * "[a,b]", and an empty set gives "[]". The trailing comma is removed only when at least one
     * key was added.
     */
    public final String describeSupportedLocales() {
        ArrayList localeKeys = new ArrayList();
        Iterator allowedLocales = this.getSupportedLocales().iterator();

        while (allowedLocales.hasNext()) {
            Locale locale = (Locale) allowedLocales.next();
            localeKeys.add(LocaleUtils.localeKey(locale));
        }

        Collections.sort(localeKeys);
        StringBuilder description = new StringBuilder("[");
        Iterator keys = localeKeys.iterator();

        while (keys.hasNext()) {
            String locale1 = (String) keys.next();
            description.append(locale1);
            description.append(",");
        }

        if (!localeKeys.isEmpty()) {
            description.deleteCharAt(description.length() - 1);
        }
        return description.toString() + "]";
    }

    public final HashSet<Locale> getSupportedLocales() {
        // Returns a copy, so callers cannot change the stored set; returns null while no locales
        // have been set.
        return this.supportedLocales != null ? new HashSet(this.supportedLocales) : null;
    }

    public final boolean hasRecordPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED; this uses the application set by applyConfig.
        return this.application.checkCallingOrSelfPermission("android.permission.RECORD_AUDIO") == 0;
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedEvent2 permissionEvent) {
        SlangLogger.logDebug(AppContext.class.getSimpleName(), SlangLogger.describeEvent(permissionEvent));
        // Only the microphone permission is handled, and it is forwarded as a
        // PermissionGrantedEvent before any onboarding check.
        if (permissionEvent.permission.equals("android.permission.RECORD_AUDIO")) {
            StateMachine.getInstance().postEvent(new PermissionGrantedEvent("system_permission"));
            if (this.onboardingPending) {
                // The greeting trigger is posted when onboarding is complete or turned off;
                // otherwise only a debug line is logged.
                if (SettingsStore.getInstance().isOnboardingComplete()
                        || !SettingsStore.getInstance().isOnboardingEnabled()) {
                    StateMachine stateMachine = StateMachine.getInstance();
                    boolean value = true;
                    SpokenText greeting = FeatureFlags2.getExperimentManager().createSpokenText(this.currentLocale, value);
                    Locale locale = getInstance().currentLocale;
                    ArrayList emptyList = new ArrayList<>();
                    Modes.Mode syncMode = Modes.Mode.SYNCHRONOUS;
                    String transactionId = UUID.randomUUID().toString();
                    DialogStateTracker tracker = DialogStateTracker.getInstance();
                    // Each trigger gets a new transaction id, along with the tracker's current
                    // session id, the current locale, an empty list and synchronous mode.
                    SessionSnapshot snapshot =
                            new SessionSnapshot(2, transactionId, tracker.sessionId, null, emptyList, null, locale, null, syncMode);
                    int value2 = -1;
                    int value3 = 1;
                    stateMachine.postEvent(
                            new TriggerEvent(greeting, snapshot, value2, value3, -1L, false));
                } else {
                    SlangLogger.logDebug(
                            "UserContext",
                            "onBoardingInComplete : "
                                    + SettingsStore.getInstance().isOnboardingComplete()
                                    + " | onBoardingDisabled : "
                                    + SettingsStore.getInstance().isOnboardingEnabled());
                }
            }
        }

    }

    @Override
    public final void onPermissionDenied(PermissionDeniedEvent event) {
        SlangLogger.logDebug(AppContext.class.getSimpleName(), SlangLogger.describeEvent(event));
        if (event.permission.equals("android.permission.RECORD_AUDIO")) {
            // The greeting's flag is the inverse of audioPermissionDenied, and the event's
            // retryable flag is passed through unchanged.
            SpokenText greeting = this.buildGreeting(!this.audioPermissionDenied);
            StateMachine.getInstance().postEvent(new ASRPermissionDeniedEvent(greeting, event.retryable));
        }

    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
        // Drops the singleton, so the next getInstance call starts from defaults.
        instance = null;
    }

    @Override
    public final void onStartupCompleted(StartupCompletedEvent event) {
        SlangLogger.logDebug(AppContext.class.getSimpleName(), SlangLogger.describeEvent(event));
        SlangLogger.logDebug("UserContext", SlangLogger.describeEvent(event));
        // Completed startup announces the user context to listeners, just as a locale change does.
        StateMachine.getInstance().postEvent(new UserContextUpdatedEvent());
    }

    @Override
    public final void onSession(SessionEvent sessionEvent) {
        SlangLogger.logDebug(AppContext.class.getSimpleName(), SlangLogger.describeEvent(sessionEvent));
        // Only sequence 2 posts a PostedTask to the main thread; for other values the event is
        // only logged.
        if (ResponseStatusMapper.matches(sessionEvent.sequence, 2)) {
            ThreadPools.postToMain(new PostedTask());
        }

    }
}
