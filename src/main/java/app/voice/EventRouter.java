package app.voice;

import app.config.AppConfig;

import java.util.HashSet;
import java.util.Locale;

/**
 * Determines how events are routed through the system.
 */
public final class EventRouter extends HashCombiner implements UninitializedState.UninitializedStateVisitor, LocaleChangedEvent.Listener, UserContextUpdatedEvent.UserContextUpdatedListener, AppContextUpdatedEvent.AppContextUpdatedVisitor, SubsystemInitSuccessEvent.SubsystemInitSuccessVisitor, RoutedEvent.RoutedListener, UserReadyEvent.UserReadyVisitor, DeviceContextUpdatedEvent.DeviceContextListener, NetworkReachabilityEvent.Listener, HandshakeRefreshEvent.HandshakeRefreshListener {
    /**
     * Shared instance; onAnimationFinished and onAnimationReset always work on this instance's
     * subscribers.
     */
    public static EventRouter INSTANCE = new EventRouter();

    /**
     * RequestParams keeps this same set, not a copy, so a later add or clear() is seen through
     * params that were already built.
     */
    public HashSet<ConfigListener> subscribers = new HashSet<>();

    /**
     * Builds request parameters for the requested locale and restarts
     * initialization with them.
     *
     * @param event The locale request.
     */
    @Override
    public void onLocaleChanged(LocaleChangedEvent event) {
        SlangLogger.logDebug(EventRouter.class.getSimpleName(), SlangLogger.describeEvent(event));

        // Never null for a LocaleChangedEvent, because buildRequestParams always builds one for
        // that type.
        RequestParams params = this.buildRequestParams(event);

        if (params != null) {
            HandshakeManager handshaker = FeatureFlags.getHandshakeManager();
            // Both counters are reset before the new params are stored and initTask arrives, so
            // progress counts from zero for this request.
            handshaker.prefetchTask.count = 0;
            handshaker.completeTask.count = 0;
            handshaker.params = params;
            handshaker.initTask.arrive();
        }
    }

    /**
     * Called when the device's network connection status has changed.
     *
     * @param event The event that describes the new status.
     */
    @Override
    public void onReachabilityChanged(NetworkReachabilityEvent event) {
        SlangLogger.logDebug(EventRouter.class.getSimpleName(), SlangLogger.describeEvent(event));
        FeatureFlags.getHandshakeManager().cacheReadable = event.reachable;
    }

    /**
     * Notifies handlers of the entry to the Uninitialized state and, after a
     * completed startup, restarts initialization.
     *
     * @param uninitialized The Uninitialized state.
     * @param current       The current state.
     * @param trigger       The event that precipitated the state transition.
     */
    @Override
    public void onEnter(UninitializedState uninitialized,
                        EventHandler2 current, BaseEvent trigger) {
        this.handleEnter(uninitialized, current, trigger);

        // Only a StartupCompletedEvent restarts initialization. Any other trigger just notifies
        // the handlers.
        if (trigger instanceof StartupCompletedEvent) {
            RequestParams params = this.buildRequestParams((BaseEvent) trigger);

            if (params != null) {
                HandshakeManager handshaker = FeatureFlags.getHandshakeManager();
                handshaker.prefetchTask.count = 0;
                handshaker.completeTask.count = 0;
                handshaker.params = params;
                handshaker.initTask.arrive();
            }
        }
    }

    /**
     * Called when a handshake refresh is requested.
     *
     * @param event The HandshakeRefresh event.
     */
    @Override
    public void onHandshakeRefresh(HandshakeRefreshEvent event) {
        SlangLogger.logDebug(EventRouter.class.getSimpleName(), SlangLogger.describeEvent(event));
        FeatureFlags.getHandshakeManager();
    }

    /**
     * Called when a subsystem has completed initialization; logs the progress
     * and counts the subsystem as done.
     *
     * @param event The event that describes the subsystem.
     */
    @Override
    public void visitSubsystemInitSuccess(SubsystemInitSuccessEvent event) {
        SlangLogger.logDebug(EventRouter.class.getSimpleName(), SlangLogger.describeEvent(event));

        HandshakeManager handshaker = FeatureFlags.getHandshakeManager();
        int code = event.code;
        // A fixed locale keeps the digits in the log message independent of the device locale.
        Locale locale = Locale.ENGLISH;
        Object[] args = new Object[3];
        // An unknown code throws here, before arrive(), so it is never counted.
        args[0] = DiagnosticsLog.getSubsystemName(code);
        CountdownLatch counter = handshaker.prefetchTask;
        int count;
        // The count is read under the counter's lock. arrive() has not run yet, so count 2 logs as
        // "[3/total]".
        synchronized (counter) {
            count = counter.count;
        }
        args[1] = count + 1;
        args[2] = handshaker.prefetchTask.target;
        SlangLogger.logDebug("InitImplNetworked", String.format(locale, "Subsystem Initialized: %s [%d/%d]", args));
        // This must come after the log line, or the logged position would be one too high.
        handshaker.prefetchTask.arrive();
    }

    /**
     * Called when the user context has been updated.
     *
     * @param event The event that describes the state of the user context.
     */
    @Override
    public void onUserContextUpdated(UserContextUpdatedEvent event) {
        SlangLogger.logDebug(EventRouter.class.getSimpleName(), SlangLogger.describeEvent(event));
        FeatureFlags.getHandshakeManager().initTask.arrive();
    }

    /**
     * Notifies handlers of the exit from the Uninitialized state.
     *
     * @param state   The Uninitialized state that is being exited.
     * @param current The current state.
     * @param trigger The event that precipitated the state transition.
     */
    @Override
    public void onExit(UninitializedState state, EventHandler2 current,
                       BaseEvent trigger) {
        this.handleExit(state, current, trigger);
    }

    /**
     * Notifies other handlers of the transition and reports the INIT subsystem
     * (code 3) as initialized.
     *
     * @param event          The routed state.
     * @param initialization The current state.
     * @param trigger        The event that precipitated the state transition.
     */
    @Override
    public void onForward(RoutedEvent event,
                          EventHandler2 initialization, BaseEvent trigger) {
        this.handleEnter(event, initialization, trigger);

        // Reports the INIT subsystem (code 3) only after the handlers have been notified.
        StateMachine.getInstance().postEvent(new SubsystemInitSuccessEvent(3));
    }

    /**
     * Called when the device context is updated.
     *
     * @param event The event that describes the new device context state.
     */
    @Override
    public void onDeviceContextUpdated(DeviceContextUpdatedEvent event) {
        SlangLogger.logDebug(EventRouter.class.getSimpleName(), SlangLogger.describeEvent(event));
        FeatureFlags.getHandshakeManager().initTask.arrive();
    }

    /**
     * Notifies other handlers about the state transition.
     *
     * @param state   The UserReady state.
     * @param current The current state.
     * @param trigger The event that precipitated the state transition.
     */
    @Override
    public void onUserReadyEntered(UserReadyEvent state,
                                   EventHandler2 current, BaseEvent trigger) {
        this.handleExit(state, current, trigger);
    }

    /**
     * Notifies other handlers about the state transition.
     *
     * @param event          The routed state.
     * @param initialization The current state.
     * @param trigger        The event that precipitated the state transition.
     */
    @Override
    public void onBackward(RoutedEvent event, EventHandler2 initialization,
                           BaseEvent trigger) {
        this.handleExit(event, initialization, trigger);
    }

    /**
     * Notifies handlers of the transition and sends a pending handshake
     * request, if any.
     *
     * @param state   The UserReady state.
     * @param current The current state.
     * @param trigger The event that precipitated the state transition.
     */
    @Override
    public void onUserReadyExited(UserReadyEvent state, EventHandler2 current,
                                  BaseEvent trigger) {
        this.handleEnter(state, current, trigger);
        HandshakeManager handshaker = FeatureFlags.getHandshakeManager();

        // The flag is cleared before sending, so if sendHandshakeRequest throws, the request is
        // not sent again from here.
        if (handshaker.fastPathPending) {
            handshaker.fastPathPending = false;
            handshaker.requestPreflight();
        }
    }

    /**
     * Called when the app context is updated.
     *
     * @param event The event that describes the new app context state.
     */
    @Override
    public void onAppContextUpdated(AppContextUpdatedEvent event) {
        SlangLogger.logDebug(EventRouter.class.getSimpleName(), SlangLogger.describeEvent(event));
        FeatureFlags.getHandshakeManager().initTask.arrive();
    }

    /**
     * Registers the configuration listeners.
     */
    @Override
    public void onAnimationFinished() {
        // subscribers is a HashSet, so running this again adds no duplicate of the same instances.
        EventRouter.INSTANCE.subscribers.add(SupportConfig.getInstance());
        EventRouter.INSTANCE.subscribers.add(ServerConfig.instance);
        EventRouter.INSTANCE.subscribers.add(AnalyticsSettings.INSTANCE);
        EventRouter.INSTANCE.subscribers.add(FeatureFlags2.INSTANCE);
        EventRouter.INSTANCE.subscribers.add(TtsConfig.instance);
        EventRouter.INSTANCE.subscribers.add(SpeechConfig.instance);
        EventRouter.INSTANCE.subscribers.add(UiConfig.instance);
        EventRouter.INSTANCE.subscribers.add(FeatureFlags.instance);
        EventRouter.INSTANCE.subscribers.add(NluSettings.INSTANCE);
        EventRouter.INSTANCE.subscribers.add(TelemetryConfig.INSTANCE);
        FeatureFlags.getHandshakeManager();
    }

    /**
     * Stops the handshake manager and unregisters the configuration listeners.
     */
    @Override
    public void onAnimationReset() {
        // The handshake manager is stopped before the listeners are dropped.
        FeatureFlags.getHandshakeManager().onStop();
        EventRouter.INSTANCE.subscribers.clear();
    }

    /**
     * Builds request parameters from an event and the registered listeners.
     *
     * @return The request parameters, or null for other events.
     */
    public RequestParams buildRequestParams(BaseEvent earlyStartup) {
        // Stays null for any event other than LocaleChangedEvent or StartupCompletedEvent.
        RequestParams result = null;

        if (earlyStartup instanceof LocaleChangedEvent) {
            Locale locale = ((LocaleChangedEvent) earlyStartup).locale;
            result = new RequestParams(locale, this.subscribers);
        } else if (earlyStartup instanceof StartupCompletedEvent) {
            AppConfig request = ((StartupCompletedEvent) earlyStartup).config;
            request.getAPIKey();
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "getAPIKey");
            Locale locale = request.getDefaultLocale();
            // The config's extras map is passed on as it is, not copied.
            result = new RequestParams(locale, this.subscribers, request.extras);
        }

        return result;
    }
}
