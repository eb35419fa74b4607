package app.voice;

import app.action.ActionHandler;
import app.action.ActionProvider;
import app.action.IntentResolutionListener;
import app.action.StreamingActionHandler;
import app.config.AppConfig;
import app.config.ConfigUpdate;
import app.config.EntityMapHolder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The engine's client facade, one per process (FeatureFlags2.getExperimentManager). The host
 * starts the engine with startSession(AppConfig); the engine's listeners keep the client's state
 * here (1 disabled, 2 starting, 3 initialized), the per-locale app metadata from the handshake,
 * the request in progress, and the handlers that run the host's actions.
 */
public final class ExperimentManager implements ActionHost {
    public static ExperimentManager instance;

    public final Object lock = new Object();
    public int state;
    /** Set on user speech; the next init result is then reported for the current locale. */
    public boolean initialized;
    public AppConfig config;
    public ClientListener listener = new ClientListener();
    public EntityMapHolder.Listener eventListener;
    /** The journeys of each locale, from the handshake. */
    public HashMap localeStrings = new HashMap();
    public final HashMap<Locale, ConfigSnapshot> localeConfigs = new HashMap<>();
    public SessionSnapshot lastRequest;
    public SpokenText pendingRequest;
    public String pendingText;
    public int intentCount;
    /** Set by the host to take over the give-up decision after too many retries. */
    public Boolean userOverride;
    public final ResultDispatcher tracker = new ResultDispatcher();
    public final StreamingExceptionHandler pendingHandler = new StreamingExceptionHandler();
    public final ActionRunner defaultHandler = new ActionRunner(this);
    public final UnorderedIntentProcessor intentHandler = new UnorderedIntentProcessor(this);
    /** The layout, locales and tags of the app, as the last handshake gave them. */
    public ConfigUpdate lastConfigUpdate;
    public final ConfigUpdateHandler analyticsHandler = new ConfigUpdateHandler() {
        @Override
        public void onConfigUpdate(ConfigUpdate update) {
            lastConfigUpdate = update;
        }
    };

    /** What the host hands the engine beside its config: its actions, locales and retry limit. */
    public static class ClientListener {
        public StreamingActionHandler streamingHandler;

        public ActionProvider getActionProvider() {
            return null;
        }

        public Locale getDefaultLocale() {
            return AppContext.getInstance().defaultLocale;
        }

        public HashSet<Locale> getSupportedLocales() {
            return AppContext.getInstance().getSupportedLocales();
        }

        /** 0 or less leaves the retry_limit flag in charge. */
        public int getRetryLimit() {
            return 0;
        }
    }

    public interface ConfigUpdateHandler {
        void onConfigUpdate(ConfigUpdate update);
    }

    /** Receives the answer to a recommendation request. */
    public interface ListenerAdapter {
        void onResponse(RecommendationResponse response, RequestHolder request);

        void onError(ErrorReporter error, RequestHolder request);
    }

    /**
     * Starts the engine for this config: the host's listeners are taken from it and the state
     * machine starts, which subscribes the engine's listeners and posts StartupCompletedEvent.
     */
    public final void startSession(AppConfig config) {
        synchronized (lock) {
            state = 2;
        }
        this.config = config;
        if (config.listener != null) {
            listener = config.listener;
        }
        eventListener = config.lifeCycleListener != null ? config.lifeCycleListener : new EntityMapHolder.Listener();
        EntityMapHolder.getInstance().config = config;
        if (config.appProperties != null) {
            EntityMapHolder.getInstance().values.putAll(config.appProperties.values);
        }
        StateMachine.getInstance().start(config);
    }

    /** Whether the state machine's loop is running. */
    public final boolean isRunning() {
        StateMachine machine = StateMachine.getInstance();
        synchronized (machine) {
            return machine.running;
        }
    }

    /**
     * Stops the engine: the loop sees the cleared flag on the shutdown event posted here, tears
     * its listeners down and posts ShutdownCompletedEvent.
     */
    public final void stop() {
        StateMachine machine = StateMachine.getInstance();
        synchronized (machine) {
            machine.running = false;
        }
        machine.postEvent(new ShutdownEvent(false, null));
    }

    /** The host's handler for the snapshot's intent, or null when the host set none. */
    public static ActionHandler resolveAction(SessionSnapshot snapshot) {
        if (FeatureFlags2.configMap == null || snapshot.primaryItem == null) {
            return null;
        }
        return FeatureFlags2.configMap.get(snapshot.primaryItem.getName());
    }

    /** A handler that resolves entities itself is run in any order; any other in the given order. */
    public final ActionRunner selectHandler(ActionHandler handler) {
        return handler instanceof IntentResolutionListener ? intentHandler : defaultHandler;
    }

    /**
     * Runs the host's action for the request that reached the intent-complete state; without one,
     * an error and an action failure are posted, as for a request in the listening state.
     */
    public final void handleIntent(PendingRequest request) {
        SessionSnapshot snapshot = request.request;
        lastRequest = snapshot;
        ActionHandler handler = resolveAction(snapshot);
        if (handler == null) {
            String actionName = snapshot.primaryItem != null ? snapshot.primaryItem.getName() : "UNKNOWN";
            StateMachine.getInstance().postEvent(new ErrorEvent(new ErrorReporter(ErrorReporter.ErrorCode.FAILURE_PROCESSING_INTENTS,
                    null, "z9", "Action call for " + actionName + " is set to null"), snapshot));
            StateMachine.getInstance().postEvent(new ActionFailureEvent(snapshot, new SpokenText(
                    LocaleUtils.getLocalizedString(snapshot.locale, 2131886379, NavigationHost.getInstance().context), snapshot.locale, true, 0)));
            return;
        }
        selectHandler(handler).start(snapshot.primaryItem, handler, snapshot);
    }

    /**
     * The request's action is over (its result spoken, or nothing to speak): stops waiting on the
     * host's action and, while the engine runs, posts ActionCompletedEvent, which takes it back to
     * ready with nothing more to say.
     */
    public final void cancelRequest() {
        defaultHandler.stop();
        intentHandler.stop();
        pendingRequest = null;
        if (isRunning() && lastRequest != null) {
            StateMachine.getInstance().postEvent(new ActionCompletedEvent(lastRequest, new SpokenText("", lastRequest.locale, false, 0)));
        }
    }

    /** The session is over: the request in progress and its retries are forgotten. */
    public final void endSession(boolean canceled) {
        SlangLogger.logDebug("ExperimentManager", "Session ended" + (canceled ? " by the user" : ""));
        pendingRequest = null;
        pendingText = null;
        intentCount = 0;
        for (ActionRunner runner : new ActionRunner[]{defaultHandler, intentHandler}) {
            runner.stop();
            runner.session = null;
        }
    }

    public final synchronized void updateLocale(Locale locale, ConfigSnapshot metadata) {
        localeConfigs.put(locale, metadata);
    }

    /** The greeting that starts a session in this locale; a reply to a prompt starts silently. */
    public final SpokenText createSpokenText(Locale locale, boolean reply) {
        ConfigSnapshot metadata;
        synchronized (this) {
            metadata = localeConfigs.get(locale);
        }
        String text = metadata != null && metadata.primary != null ? metadata.primary.getMessageFor(locale) : null;
        if (text == null || text.isEmpty()) {
            text = LocaleUtils.getTapToSpeakText(locale);
        }
        return new SpokenText(text, locale, !reply, 0);
    }

    /** Applies a config map to every config listener, as the handshake does. */
    public static void applyConfig(ExperimentManager client, Map configs) {
        for (ConfigListener configListener : EventRouter.INSTANCE.subscribers) {
            configListener.onConfigUpdated(configs);
        }
    }

    /**
     * Fetches the remote config (the setting remote_config_url) once the start's settings are in
     * place: its flags go to every config listener and its success or failure is posted, which
     * lets analytics upload. Then the experiment that the settings name, if any, is fetched.
     */
    public final void fetchRemoteConfig() {
        EventRequest request = new EventRequest(new ExperimentCallback() {
            @Override
            public void onSuccess(String sessionId, Map configs) {
            }

            @Override
            public void onUpdate(HashMap configs) {
                applyConfig(ExperimentManager.this, configs);
                StateMachine.getInstance().postEvent(new RemoteConfigSuccessEvent(configs));
                fetchExperiment();
            }

            @Override
            public void onFailure(Exception exception) {
                StateMachine.getInstance().postEvent(new RemoteConfigFailureEvent());
                fetchExperiment();
            }
        });
        request.future = ThreadPools.submitBackground(new RemoteConfigFetcher(request));
    }

    /** With enable_experiment_flag on, fetches this device's variant of experiment_flag_key and applies it. */
    public final void fetchExperiment() {
        ConfigFlagSet.ConfigFlag enabled = (ConfigFlagSet.ConfigFlag) ServerConfig.registry.entries.get("internal.common.config.enable_experiment_flag");
        ConfigFlagSet.ConfigFlag flagKey = (ConfigFlagSet.ConfigFlag) ServerConfig.registry.entries.get("internal.common.config.experiment_flag_key");
        if (enabled.getBoolean()) {
            EventRequest request = new EventRequest(new ExperimentConfigCallback(this, new HashMap()));
            request.future = ThreadPools.submitBackground(new ExperimentFetcher(
                    ViewHighlighter.getOrCreateDeviceId(SettingsStore.getInstance()), (String) flagKey.value, request));
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        cancelRequest();
    }
}
