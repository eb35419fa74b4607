package app.config;

import android.app.Activity;
import android.app.Application;
import app.action.ActionHandler;
import app.callback.ResultCallback;
import app.hints.HintAction;
import app.statement.LocalizedMessage;
import app.voice.ExperimentManager;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The host's configuration of the voice engine, made with a Builder: the application, the
 * assistant id (buddyId) and API key, the locales, the server environment and the host's
 * listeners. StateMachine.start hands it to AppContext and to StartupCompletedEvent.
 */
public final class AppConfig {
    public final Application application;
    public final String buddyId;
    public final String apiKey;
    public final Locale defaultLocale;
    public final HashSet<Locale> requestedLocales;
    /** The host chose its locales; the handshake then asks for exactly these. */
    public final boolean multiLocale;
    /** The host's greeting, per locale; null leaves the engine's own. */
    public final LocalizedMessage greetingMessage;
    public final EntityMapHolder.Environment environment;
    /** Extra settings, handed to the config listeners with the handshake request. */
    public final Map<String, Object> extras;
    public final UserProperties userProperties;
    /** Named values of the app (app_name, ...) that prompts refer to as "$$name". */
    public final EntityMap appProperties;
    public final ExperimentManager.ClientListener listener;
    public final EntityMapHolder.Listener lifeCycleListener;
    public final HintAction userHintAction;
    public final boolean analyticsEnabled;
    public final boolean ttsMuted;
    public final boolean autoStart;
    /** Start even when the handshake offers none of the app's locales. */
    public final boolean skipLocaleCheck;
    public final int voiceType;
    public final WeakReference<Activity> activityRef;

    private AppConfig(Builder b) {
        application = b.application;
        buddyId = b.buddyId;
        apiKey = b.apiKey;
        defaultLocale = b.defaultLocale;
        requestedLocales = new HashSet<>(b.requestedLocales);
        if (defaultLocale != null) {
            requestedLocales.add(defaultLocale);
        }
        multiLocale = b.localesOverridden;
        greetingMessage = b.greetingMessage;
        environment = b.environment;
        // the engine defaults (with the host's overrides) under the extras that the builder names
        extras = b.configDefaults != null ? new HashMap<>(b.configDefaults) : new HashMap<>();
        extras.putAll(b.extraConfig);
        userProperties = b.userProperties;
        appProperties = b.appProperties;
        listener = b.listener;
        lifeCycleListener = b.lifeCycleListener;
        userHintAction = b.userHintAction;
        analyticsEnabled = b.analyticsEnabled;
        ttsMuted = b.ttsMuted;
        autoStart = b.autoStart;
        skipLocaleCheck = b.skipLocaleCheck;
        voiceType = b.voiceType;
        activityRef = new WeakReference<>(b.activity);
    }

    public final Application getApplication() {
        return application;
    }

    public final Activity getActivity() {
        return activityRef.get();
    }

    public final String getBuddyId() {
        return buddyId;
    }

    public final String getAPIKey() {
        return apiKey;
    }

    public final Locale getDefaultLocale() {
        return defaultLocale;
    }

    /** The requested locales, the default among them. */
    public final HashSet<Locale> getSupportedLocales() {
        return requestedLocales;
    }

    public static final class Builder {
        public Application application;
        public Activity activity;
        public String buddyId;
        public String apiKey;
        public Locale defaultLocale;
        public HashSet<Locale> requestedLocales = new HashSet<>();
        public boolean localesOverridden;
        public LocalizedMessage greetingMessage;
        public EntityMapHolder.Environment environment = EntityMapHolder.Environment.PRODUCTION;
        public Map<String, Object> extraConfig = new HashMap<>();
        public boolean skipLocaleCheck;
        public UserProperties userProperties;
        public EntityMap appProperties;
        public ExperimentManager.ClientListener listener;
        public EntityMapHolder.Listener lifeCycleListener;
        public HintAction userHintAction;
        public boolean analyticsEnabled = true;
        public boolean ttsMuted;
        public boolean autoStart;
        public int voiceType;
        /** Hints by locale from the host's three hint providers, queried once at start. */
        public Map<Locale, List<String>> primaryHints;
        public Map<Locale, List<String>> secondaryHints;
        public Map<Locale, List<String>> tertiaryHints;
        public Map configDefaults;
        public boolean enhancedSpeechRecognition;
        public ResultCallback utteranceAction;
        public Object textParserProvider;
        public boolean voiceResultsEnabled;
        public boolean loggingEnabled;
        public boolean voiceEnabled;
        public ActionHandler defaultState;
        public Object defaultParser;

        public final AppConfig build() {
            return new AppConfig(this);
        }
    }
}
