package app.voice;

import app.action.ActionHandler;
import app.action.ActionProvider;
import app.action.StreamingActionHandler;
import app.assistant.DeferredAction;
import app.config.ActionRequest;
import app.config.ConfigUpdate;
import app.config.EntityMapHolder;
import app.config.LocaleSelection;
import app.config.Modes;
import app.glue.StorageComponents;
import app.ui.LayoutSnapshot;
import app.util.ResponseStatusMapper;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

// ============================================================
// IntentEventHandler
// ============================================================

/**
 * Central event-routing hub for the assistant's state machine.
 *
 * Receives state enter/exit callbacks and event callbacks and forwards them
 * to the {@link ExperimentManager}. A visible {@link TriggerEvent} can be held
 * here and re-posted later through {@link #flushPending()}.
 */
public final class IntentEventHandler extends HashCombiner implements RoutedEvent.RoutedListener, ReadyTransition.ReadyListener, UserReadyEvent.UserReadyVisitor, TextReadyEvent.TextReadyVisitor, PausedState.PausedStateVisitor, SuspendedEvent.Listener, DisabledState.DisabledStateListener, ListeningState.ListeningStateListener, IntentCompleteState.IntentCompleteStateListener, IntentUnrecognizedEvent.Listener, UserCanceledEvent.UserCanceledVisitor, LocaleChangedEvent.Listener, TtsOutputBeginEvent.TtsOutputBeginListener, TtsOutputEndEvent.TtsOutputEndListener, TriggerEvent.TriggerVisitor, ActionSuccessEvent.ActionSuccessVisitor, ActionFailureEvent.ActionFailureListener, NetworkReachabilityEvent.Listener, HandshakeRefreshEvent.HandshakeRefreshListener, InitSuccessEvent.InitSuccessVisitor, OnboardingSuccessEvent.OnboardingSuccessListener, PartialTextEvent.PartialTextListener, SessionStartEvent.SessionStartListener, PermissionGrantedEvent.PermissionGrantedVisitor, ASRPermissionDeniedEvent.ASRPermissionDeniedVisitor, AppBackgroundedEvent.Listener, AppForegroundedEvent.AppForegroundedListener, StreamingIntentEvent.StreamingIntentListener, EntityForceResolvedEvent.EntityForceResolvedVisitor, UserCoachMarkShownEvent.CoachMarkShownListener, UserCoachMarkDismissedEvent.UserCoachMarkDismissedListener, TextAvailableEvent2.TextAvailableVisitor, SessionEvent.SessionListener {

    /** Singleton instance — created eagerly. */
    public static IntentEventHandler instance = new IntentEventHandler();

    /**
     * Tag passed to the warning logged in onEntityForceResolved.
     */
    public static String TAG = IntentEventHandler.class.getSimpleName();

    /** Lock object for synchronized access to the pending trigger event. */
    public final Object lock = new Object();

    /** Copy of a visible TriggerEvent, held until it is posted by {@link #flushPending()}. */
    public TriggerEvent pending;

    // ================================================================
    // Static helper — event-to-result mapper
    // ================================================================

    /**
     * Extracts a {@link PendingRequest} from an event.
     * Returns {@code null} if the event is not an {@link ConfigProvider};
     * otherwise takes its {@link ConfigProvider#getConfig()} and, if the event
     * is {@link Assistable}, its spoken text.
     *
     * @param event  any BaseEvent (may not be actionable)
     * @return the extracted result, or {@code null}
     */
    public static PendingRequest toResult(BaseEvent event) {
        // Events that are not ConfigProvider yield null, and the callers that check for null then skip
        // all request handling.
        if (!(event instanceof ConfigProvider)) {
            return null;
        }
        SessionSnapshot snapshot = null;
        snapshot = ((ConfigProvider) event).getConfig();
        SpokenText assistant = null;
        // Spoken text is only filled in for Assistable events; otherwise it stays null.
        if (event instanceof Assistable) {
            assistant = ((Assistable) event).getAssistant();
        }
        return new PendingRequest(snapshot, assistant);
    }

    // ================================================================
    // Event handler implementations
    // ================================================================

    /** Lifecycle start — only fetches the client. */
    @Override
    public final void onStart() {
        FeatureFlags2.getExperimentManager();
    }

    /** Lifecycle stop — drops the held trigger event and stops the client. */
    @Override
    public final void onStop() {
        // With the held trigger cleared, a later flushPending posts nothing until a new visible
        // trigger arrives.
        pending = null;
        FeatureFlags2.getExperimentManager().onStop();
    }

    /** Init success — stores the journeys, updates the config per locale,
     *  sets the client state to 3 and notifies the listener, with the current
     *  locale if the initialized flag was set. */
    @Override
    public final void visitInitSuccess(InitSuccessEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        ExperimentManager client = FeatureFlags2.getExperimentManager();
        AppHandshake initConfig = event.initConfig;
        HashMap metadata = initConfig.appMetadataByLocale;
        HashMap journeysByLocale = initConfig.journeysByLocale;
        // Lock order here is the client monitor, then client.lock. All locale configs and journeys
        // are stored before state 3 is set, so state 3 is only seen once they are in place.
        synchronized (client) {
            client.localeStrings = journeysByLocale;
            initConfig.putSpecs(EntityMapHolder.getInstance().specs);
            for (Locale locale : (Set<Locale>) metadata.keySet()) {
                client.updateLocale(locale, (ConfigSnapshot) metadata.get(locale));
            }
            synchronized (client.lock) {
                client.state = 3;
            }
            // The flag is set by onLocaleChanged and cleared here, so only the first init result
            // after a locale change carries the current locale.
            if (client.initialized) {
                client.initialized = false;
                client.eventListener.onInitSuccessForLocale(AppContext.getInstance().currentLocale);
            } else {
                client.eventListener.onInitSuccess();
            }
        }
    }

    /** Locale change — sets the client's initialized flag unless its state is 2. */
    @Override
    public final void onLocaleChanged(LocaleChangedEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        ExperimentManager client = FeatureFlags2.getExperimentManager();
        Object lockObj;
        lockObj = client.lock;
        // State 2 leaves the flag untouched. Any other state marks it, so the next init success or
        // failure is reported as the locale or notice variant.
        synchronized (lockObj) {
            if (ResponseStatusMapper.matches(client.state, 2)) {
                return;
            }
        }
        client.initialized = true;
    }

    /** Session event — notifies the listener when the sequence is 2. */
    @Override
    public final void onSession(SessionEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        // Every other sequence value is only logged.
        if (ResponseStatusMapper.matches(event.sequence, 2)) {
            FeatureFlags2.getExperimentManager().eventListener.onSessionEvent();
        }
    }

    /** Network reachability — starts a session if the network is reachable,
     *  the client state is not 3 and the client is not running. */
    @Override
    public final void onReachabilityChanged(NetworkReachabilityEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        // Only this handler checks for a missing client before using it.
        if (FeatureFlags2.getExperimentManager() != null) {
            ExperimentManager client = FeatureFlags2.getExperimentManager();
            boolean running;
            // State 3 is the value set on init success.
            synchronized (client.lock) {
                running = client.state == 3;
            }
            // A session is started only when the network is reachable and init has not yet
            // succeeded. The isRunning check keeps a second session from starting while one is
            // running.
            if (running == false && event.reachable) {
                if (FeatureFlags2.getExperimentManager().isRunning() == false) {
                    FeatureFlags2.getExperimentManager().startSession(AppContext.getInstance().config);
                }
            }
        }
    }

    /** Action failure — cancels the request and flushes any pending trigger
     *  if the result is complete. */
    @Override
    public final void onActionFailure(ActionFailureEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        // Results that are not complete leave both the request and the held trigger in place.
        if (event.result.isEmpty()) {
            FeatureFlags2.getExperimentManager().cancelRequest();
            flushPending();
        }
    }

    /** Trigger fired — if visible, holds a non-visible copy of it until
     *  {@link #flushPending()} posts it. */
    @Override
    public final void visitTrigger(TriggerEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        // The held copy is built with visible false, so when flushPending posts it, this check
        // drops it and it is not held again.
        if (event.visible == false) {
            return;
        }
        synchronized (lock) {
            // A newer visible trigger replaces an earlier one, so at most one is held.
            pending = new TriggerEvent(event.assistant, event.position, event.offsetX, event.offsetY, event.timestampMs, false);
        }
    }

    /** Handshake refresh — updates the config per locale and the journeys. */
    @Override
    public final void onHandshakeRefresh(HandshakeRefreshEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        ExperimentManager client = FeatureFlags2.getExperimentManager();
        AppHandshake handshake = event.handshake;
        HashMap metadata = handshake.appMetadataByLocale;
        HashMap journeysByLocale = handshake.journeysByLocale;
        // Unlike init success, a refresh does not change the client state or notify the listener.
        synchronized (client) {
            for (Locale locale : (Set<Locale>) metadata.keySet()) {
                client.updateLocale(locale, (ConfigSnapshot) metadata.get(locale));
            }
            client.localeStrings = journeysByLocale;
            handshake.putSpecs(EntityMapHolder.getInstance().specs);
        }
    }

    /** Enter disabled state after an init or handshake failure — sets the
     *  client state to 1. If the initialized flag was set, notifies the listener
     *  with an init notice, otherwise with an init error. */
    @Override
    public final void onDisabledEnter(DisabledState state, EventHandler2 otherState, BaseEvent cause) {
        handleEnter(state, otherState, cause);
        ExperimentManager client;
        EntityMapHolder.InitError initError;
        if (cause instanceof InitFailureEvent) {
            client = FeatureFlags2.getExperimentManager();
            initError = ((InitFailureEvent) cause).reason;
        } else {
            // Causes other than init or handshake failure leave the state and the listener
            // untouched.
            if (!(cause instanceof HandshakeFailureEvent)) {
                return;
            }
            client = FeatureFlags2.getExperimentManager();
            initError = ((HandshakeFailureEvent) cause).cause;
        }
        // State 1 means disabled. onNetworkReachabilityChanged treats any state other than 3 as
        // not running and may start a session.
        synchronized (client.lock) {
            client.state = 1;
        }
        // The flag is cleared, so only one notice is sent per speech-marked attempt; later
        // failures go to onInitError.
        if (client.initialized) {
            client.initialized = false;
            EntityMapHolder.Listener eventListener = client.eventListener;
            Locale currentLocale = AppContext.getInstance().currentLocale;
            eventListener.onInitNotice(new EntityMapHolder.InitNotice(initError.message, initError.code));
        } else {
            client.eventListener.onInitError(new EntityMapHolder.InitError(initError.message, initError.code));
        }
    }

    /** Exit disabled state. */
    @Override
    public final void onDisabledExit(DisabledState state, EventHandler2 otherState, BaseEvent cause) {
        handleExit(state, otherState, cause);
    }

    /** Exit paused state — when the other state is PROCESSING and the cause is a
     *  trigger, ends the session and notifies the listener. */
    @Override
    public final void onExit(PausedState state, EventHandler2 otherState, BaseEvent cause) {
        handleExit(state, otherState, cause);
        // Only a trigger that moves the machine to PROCESSING ends the session here; other exits
        // only call handleExit.
        if (otherState.equals(StateMachine.States.userReady) && cause instanceof TriggerEvent) {
            FeatureFlags2.getExperimentManager().endSession(true);
            EntityMapHolder.Listener eventListener = FeatureFlags2.getExperimentManager().eventListener;
            if (eventListener != null) {
                eventListener.onInteractionEnded();
            }
        }
    }

    /** Enter paused state. */
    @Override
    public final void onEnter(PausedState state, EventHandler2 otherState, BaseEvent cause) {
        handleEnter(state, otherState, cause);
    }

    /** Enter intent complete state — lets the client handle the request carried by the cause. */
    @Override
    public final void onEnter(IntentCompleteState state, EventHandler2 otherState, BaseEvent cause) {
        handleEnter(state, otherState, cause);
        // A non-ConfigProvider cause gives null, and then nothing is handled.
        PendingRequest request = toResult(cause);
        if (request != null) {
            FeatureFlags2.getExperimentManager().handleIntent(request);
        }
    }

    /** Exit intent complete state. */
    @Override
    public final void onExit(IntentCompleteState state, EventHandler2 otherState, BaseEvent cause) {
        handleExit(state, otherState, cause);
    }

    /** Action success — cancels the request and flushes any pending trigger
     *  if the result is complete. */
    @Override
    public final void onActionSuccess(ActionSuccessEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        if (event.action.isEmpty()) {
            FeatureFlags2.getExperimentManager().cancelRequest();
            flushPending();
        }
    }

    /** Intent unrecognized — stores the request on the client and posts a deferred action. */
    @Override
    public final void onIntentUnrecognizedBegin(IntentUnrecognizedEvent state, EventHandler2 otherState, BaseEvent cause) {
        handleEnter(state, otherState, cause);
        PendingRequest request = toResult(cause);
        if (request != null) {
            ExperimentManager client = FeatureFlags2.getExperimentManager();
            // This dereference makes a null client fail with NullPointerException before any field
            // is written.
            client.getClass();
            client.lastRequest = request.request;
            // The deferred action runs on the main thread after this handler has returned.
            ThreadPools.postToMain(new DeferredAction(client, request.request));
        }
    }

    /** Unrecognized intent exit. */
    @Override
    public final void onIntentUnrecognizedEnd(IntentUnrecognizedEvent state, EventHandler2 otherState, BaseEvent cause) {
        handleExit(state, otherState, cause);
    }

    /** Streaming intent — stores the request and, in streaming mode, posts it
     *  to the streaming handler if one is set. */
    @Override
    public final void onStreamingIntent(StreamingIntentEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        ExperimentManager client = FeatureFlags2.getExperimentManager();
        PendingRequest request = toResult(event);
        client.getClass();
        SessionSnapshot snapshot = request.request;
        client.lastRequest = snapshot;
        ActionRequest action = snapshot.primaryItem;
        Modes.Mode streamingMode = Modes.Mode.STREAMING;
        // In modes other than STREAMING only lastRequest is updated.
        if (snapshot.mode == streamingMode) {
            StreamingActionHandler streamingHandler = client.listener.streamingHandler;
            if (streamingHandler != null) {
                client.pendingHandler.getClass();
                // Exceptions thrown while posting are reported rather than thrown out of this
                // handler.
                try {
                    ThreadPools.postToMain(new ReportRunnable(streamingHandler, action, snapshot));
                } catch (Exception ex) {
                    StreamingExceptionHandler.reportStreamingError(ex);
                }
            }
        }
    }

    /** TTS output end — notifies the listener of the spoken text. After an
     *  action result, cancels the request; for output index 7, reports the
     *  permission denial instead of flushing. Otherwise flushes the pending trigger. */
    @Override
    public final void onTtsOutputEnd(TtsOutputEndEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        BaseEvent output = event.output;
        if (output instanceof Assistable) {
            ExperimentManager client = FeatureFlags2.getExperimentManager();
            SpokenText assistant = ((Assistable) output).getAssistant();
            int outputIndex = event.outputIndex;
            client.getClass();
            String label = assistant.label;
            if (label != null) {
                // The third argument is true only for output index 5.
                client.eventListener.onSpeechEnded(label, assistant.text, outputIndex == 5);
            }
        }
        // Action results cancel the request before the held trigger is posted.
        if ((output instanceof ActionSuccessEvent) || (output instanceof ActionFailureEvent)) {
            FeatureFlags2.getExperimentManager().cancelRequest();
            flushPending();
        } else if (event.outputIndex == 7) {
            FeatureFlags2.getExperimentManager().eventListener.onPermissionDenied();
            EntityMapHolder.Callback callback = ViewUtils.pendingCallback;
            if (callback != null) {
                // The callback is cleared after use, so it is completed at most once.
                callback.onResult(5);
                ViewUtils.pendingCallback = null;
            }
        } else {
            // Every other output posts any held trigger.
            flushPending();
        }
    }

    /** TTS output begin — notifies the listener of the spoken text. */
    @Override
    public final void onTtsOutputBegin(TtsOutputBeginEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        BaseEvent source = event.source;
        if (source instanceof Assistable) {
            ExperimentManager client = FeatureFlags2.getExperimentManager();
            SpokenText assistant = ((Assistable) source).getAssistant();
            client.getClass();
            String label = assistant.label;
            if (label != null) {
                client.eventListener.onSpeechStarted(label, assistant.text);
            }
        }
    }

    /** Begin suspended state. */
    @Override
    public final void onSuspendedBegin(SuspendedEvent state, EventHandler2 otherState, BaseEvent cause) {
        handleEnter(state, otherState, cause);
    }

    /** End suspended state. */
    @Override
    public final void onSuspendedEnd(SuspendedEvent state, EventHandler2 otherState, BaseEvent cause) {
        handleExit(state, otherState, cause);
    }

    /** Enter processing state — resets the intent count, stores the request and
     *  either posts it to the streaming handler or runs the resolved action.
     *  Without an action handler, posts an error and an action failure. */
    @Override
    public final void onEnter(ListeningState state, EventHandler2 otherState, BaseEvent cause) {
        handleEnter(state, otherState, cause);
        PendingRequest request = toResult(cause);
        if (request != null) {
            ExperimentManager client = FeatureFlags2.getExperimentManager();
            // The intent count restarts at 0 on each entry to processing.
            client.intentCount = 0;
            SessionSnapshot snapshot = request.request;
            client.lastRequest = snapshot;
            ActionRequest action = snapshot.primaryItem;
            Modes.Mode streamingMode = Modes.Mode.STREAMING;
            if (snapshot.mode == streamingMode) {
                StreamingActionHandler streamingHandler = client.listener.streamingHandler;
                if (streamingHandler != null) {
                    client.pendingHandler.getClass();
                    try {
                        ThreadPools.postToMain(new ReportRunnable(streamingHandler, action, snapshot));
                    } catch (Exception ex) {
                        StreamingExceptionHandler.reportStreamingError(ex);
                    }
                }
            } else {
                // The non-streaming path runs the resolved action directly.
                ActionHandler handler = ExperimentManager.resolveAction(snapshot);
                if (handler == null) {
                    // When the snapshot has no action, "UNKNOWN" goes into the error message.
                    String actionName = action != null ? action.getName() : "UNKNOWN";
                    // Without a handler the action is never run. An error and an
                    // ActionFailureEvent for the same snapshot are posted in its place.
                    StateMachine.getInstance().postEvent(new ErrorEvent(new ErrorReporter(ErrorReporter.ErrorCode.FAILURE_PROCESSING_INTENTS, null, "z9", StorageComponents.concat("Action call for ", actionName, " is set to null")), (SessionSnapshot) null));
                    StateMachine.getInstance().postEvent(new ActionFailureEvent(snapshot, new SpokenText(LocaleUtils.getLocalizedString(snapshot.locale, 2131886379, NavigationHost.getInstance().context), snapshot.locale, true, 0)));
                } else {
                    // selectHandler chooses the executor from the resolved handler.
                    client.selectHandler(handler).resume(action, handler, snapshot);
                }
            }
        }
    }

    /** Exit processing state. */
    @Override
    public final void onExit(ListeningState state, EventHandler2 otherState, BaseEvent cause) {
        handleExit(state, otherState, cause);
    }

    /** Routed state enter — after a handshake success, sends the config update
     *  for the current locale; then posts a subsystem init success. */
    @Override
    public final void onForward(RoutedEvent state, EventHandler2 otherState, BaseEvent cause) {
        handleEnter(state, otherState, cause);
        if (cause instanceof HandshakeSuccessEvent) {
            ExperimentManager client = FeatureFlags2.getExperimentManager();
            ConfigSnapshot metadata = ((HandshakeSuccessEvent) cause).payload.getAppMetadata(AppContext.getInstance().currentLocale);
            client.getClass();
            try {
                // This default is used only when the metadata has no settings.
                LayoutSnapshot defaultLayout = new LayoutSnapshot(0, -1, null, null, null, null, 0, null, null);
                LayoutSnapshot settings = metadata.theme;
                LayoutSnapshot layout = (settings != null) ? settings : defaultLayout;
                // The listener's default and supported locales are used only when the metadata has
                // no options.
                LocaleSelection defaultSelection = new LocaleSelection(client.listener.getDefaultLocale(), client.listener.getSupportedLocales());
                LocaleSelection options = metadata.translations;
                LocaleSelection selection = (options != null) ? options : defaultSelection;
                List<String> tags = metadata.experiments;
                client.analyticsHandler.onConfigUpdate(new ConfigUpdate(selection, layout, tags));
            } catch (Exception ex) {
                ErrorReporter.report(ex, "z9", ex.getLocalizedMessage());
            }
        }
        // This is posted on every entry, whatever the cause and even after a failed config update.
        StateMachine.getInstance().postEvent(new SubsystemInitSuccessEvent(5));
    }

    /** Routed state exit. */
    @Override
    public final void onBackward(RoutedEvent state, EventHandler2 otherState, BaseEvent cause) {
        handleExit(state, otherState, cause);
    }

    /** Permission granted — notifies the listener and completes the pending callback with 1. */
    @Override
    public final void visitPermissionGranted(PermissionGrantedEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        FeatureFlags2.getExperimentManager().eventListener.onPermissionGranted();
        EntityMapHolder.Callback callback = ViewUtils.pendingCallback;
        if (callback != null) {
            // Grant completes with 1. Denial, here or via TTS output index 7, completes with 5.
            callback.onResult(1);
            ViewUtils.pendingCallback = null;
        }
    }

    /** Permission denied — notifies the listener and completes the pending callback with 5. */
    @Override
    public final void onPermissionDenied(ASRPermissionDeniedEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        FeatureFlags2.getExperimentManager().eventListener.onPermissionDenied();
        EntityMapHolder.Callback callback = ViewUtils.pendingCallback;
        if (callback != null) {
            callback.onResult(5);
            ViewUtils.pendingCallback = null;
        }
    }

    /** App background — if suspendOnBackground is enabled, posts a
     *  ResumeRequestEvent; otherwise posts UserCanceledEvent(17).
     *  Then notifies the listener. */
    @Override
    public final void onAppBackgrounded(AppBackgroundedEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        ExperimentManager client = FeatureFlags2.getExperimentManager();
        client.getClass();
        // With suspension enabled, the last request is handed to the resume event. Otherwise the
        // session is canceled with code 17. The listener is notified in both cases.
        if (FeatureFlags2.suspendOnBackground.getBoolean()) {
            StateMachine.getInstance().postEvent(new ResumeRequestEvent(client.lastRequest));
        } else {
            StateMachine.getInstance().postEvent(new UserCanceledEvent(17));
        }
        client.eventListener.onAppBackgrounded();
    }

    /** Enter ready state — unless coming from INITIALIZING, ends the session;
     *  the flag tells whether a user cancel outside INTENT_COMPLETE caused it. */
    @Override
    public final void onEnter(ReadyTransition state, EventHandler2 otherState, BaseEvent cause) {
        handleEnter(state, otherState, cause);
        // Entering ready from INITIALIZING never ends a session.
        if (!otherState.equals(StateMachine.States.routed)) {
            // The flag is true only for a user cancel that did not come from INTENT_COMPLETE.
            boolean canceled = cause instanceof UserCanceledEvent && !otherState.equals(StateMachine.States.intentComplete);
            FeatureFlags2.getExperimentManager().endSession(canceled);
        }
    }

    /** Exit ready state — notifies the listener when the other state is
     *  PROCESSING or SPEAKING. */
    @Override
    public final void onExit(ReadyTransition state, EventHandler2 otherState, BaseEvent cause) {
        handleExit(state, otherState, cause);
        // Other target states exit silently. The listener may be null here.
        if (otherState.equals(StateMachine.States.userReady) || otherState.equals(StateMachine.States.textReady)) {
            EntityMapHolder.Listener eventListener = FeatureFlags2.getExperimentManager().eventListener;
            if (eventListener != null) {
                eventListener.onInteractionEnded();
            }
            // the last interaction is over: a voice session starts here, as it ends on entering ready
            StateMachine.getInstance().postEvent(new SessionStartEvent());
        }
    }

    /** User ready enter — stores the request on the client (clearing the
     *  pending text for a trigger) and drops the held trigger event. */
    @Override
    public final void onUserReadyExited(UserReadyEvent state, EventHandler2 otherState, BaseEvent cause) {
        handleEnter(state, otherState, cause);
        PendingRequest request = toResult(cause);
        if (request != null) {
            ExperimentManager client = FeatureFlags2.getExperimentManager();
            boolean isTrigger = cause instanceof TriggerEvent;
            client.getClass();
            client.pendingRequest = request.config;
            client.lastRequest = request.request;
            if (isTrigger) {
                // Clearing the text for a trigger keeps onUserCanceled from dispatching stale
                // partial text.
                client.pendingText = null;
                if (client.lastRequest.mode == Modes.Mode.STREAMING && client.listener.streamingHandler != null) {
                    client.pendingHandler.getClass();
                }
            }
        }
        // The held trigger is dropped on every entry, whether or not the cause carried a request.
        synchronized (lock) {
            if (pending != null) {
                pending = null;
            }
        }
    }

    /** User ready exit — ends the session when moving to LISTENING on user speech. */
    @Override
    public final void onUserReadyEntered(UserReadyEvent state, EventHandler2 otherState, BaseEvent cause) {
        handleExit(state, otherState, cause);
        // Only the move to LISTENING on user speech ends the session.
        if (otherState.equals(StateMachine.States.listening)) {
            if (cause instanceof UserSpeechEvent) {
                FeatureFlags2.getExperimentManager().endSession(true);
            }
        }
    }

    /** Text ready exit. */
    @Override
    public final void onTextReadyEnd(TextReadyEvent state, EventHandler2 otherState, BaseEvent cause) {
        handleExit(state, otherState, cause);
    }

    /** Text ready enter — coming from user ready on available text, dispatches
     *  the text to the action provider and stores the request. */
    @Override
    public final void onTextReadyStart(TextReadyEvent state, EventHandler2 otherState, BaseEvent cause) {
        handleEnter(state, otherState, cause);
        // Only entries from a UserReadyEvent state caused by a TextAvailableEvent dispatch text.
        if ((otherState instanceof UserReadyEvent) && (cause instanceof TextAvailableEvent)) {
            PendingRequest request = toResult(cause);
            ExperimentManager client = FeatureFlags2.getExperimentManager();
            String text = ((TextAvailableEvent) cause).text;
            ActionProvider provider = client.listener.getActionProvider();
            if (provider != null) {
                client.tracker.getClass();
                // Without an action provider the text is not dispatched, but the request is still
                // stored.
                ResultDispatcher.dispatch(text, provider);
            }
            client.lastRequest = request.request;
            // The text is cleared after dispatch, so a later cancel does not dispatch it again.
            client.pendingText = null;
        }
    }

    /** Text available — dispatches the text to the action provider and stores the request. */
    @Override
    public final void visitTextAvailable(TextAvailableEvent2 event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        ExperimentManager client = FeatureFlags2.getExperimentManager();
        String text = event.text;
        PendingRequest request = toResult(event);
        ActionProvider provider = client.listener.getActionProvider();
        if (provider != null) {
            client.tracker.getClass();
            ResultDispatcher.dispatch(text, provider);
        }
        client.lastRequest = request.request;
        client.pendingText = null;
    }

    /** User canceled — unless the code is 18, resets the client's handlers and
     *  dispatches any pending text. Always drops the held trigger event. */
    @Override
    public final void onUserCanceled(UserCanceledEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        int code = event.code;
        // Code 18 skips the reset and keeps any pending text and request. The held trigger is
        // dropped in every case.
        if (!ResponseStatusMapper.matches(code, 18)) {
            ExperimentManager client = FeatureFlags2.getExperimentManager();
            ErrorLogger defaultHandler = client.defaultHandler;
            if (defaultHandler != null) {
                defaultHandler.reset();
            }
            UnorderedIntentProcessor intentHandler = client.intentHandler;
            if (intentHandler != null) {
                intentHandler.reset();
            }
            client.intentCount = 0;
            // Pending partial text is dispatched on cancel, and it is cleared even when there is
            // no provider.
            if (client.pendingText != null) {
                ActionProvider provider = client.listener.getActionProvider();
                if (provider != null) {
                    ResultDispatcher tracker = client.tracker;
                    String text = client.pendingText;
                    tracker.getClass();
                    ResultDispatcher.dispatch(text, provider);
                }
                client.pendingText = null;
            }
            client.pendingRequest = null;
        }
        synchronized (lock) {
            if (pending != null) {
                pending = null;
            }
        }
    }

    /** App foreground — notifies the listener. */
    @Override
    public final void onAppForegrounded(AppForegroundedEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        FeatureFlags2.getExperimentManager().eventListener.onAppForegrounded();
    }

    /** Coach mark shown — notifies the listener with the hint type
     *  (0=onboarding, 1=userHint, 2=localeChangeHint) and VIEW. */
    @Override
    public final void onCoachMarkShown(UserCoachMarkShownEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        ExperimentManager client = FeatureFlags2.getExperimentManager();
        int coachMarkId = event.coachMarkId;
        if (client.eventListener != null) {
            EntityMapHolder.HintType hintType = EntityMapHolder.HintType.UNKNOWN;
            // Ordinals outside 0 to 2 leave the type UNKNOWN.
            int status = ResponseStatusMapper.ordinal(coachMarkId);
            if (status != 0) {
                if (status != 1) {
                    if (status == 2) {
                        hintType = EntityMapHolder.HintType.LOCALE_CHANGE_HINT;
                    }
                } else {
                    hintType = EntityMapHolder.HintType.USER_HINT;
                }
            } else {
                hintType = EntityMapHolder.HintType.ONBOARDING;
            }
            client.eventListener.onCoachMarkEvent(hintType, EntityMapHolder.HintAction.VIEW);
        }
    }

    /** Coach mark dismissed — notifies the listener with the hint type and
     *  the action (0 and 2 = CLICK, 1 and 3 = CANCEL). */
    @Override
    public final void onUserCoachMarkDismissed(UserCoachMarkDismissedEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        ExperimentManager client = FeatureFlags2.getExperimentManager();
        int coachMarkId = event.stepIndex;
        int actionType = event.totalSteps;
        if (client.eventListener != null) {
            EntityMapHolder.HintType hintType = EntityMapHolder.HintType.UNKNOWN;
            int status = ResponseStatusMapper.ordinal(coachMarkId);
            if (status != 0) {
                if (status != 1) {
                    if (status == 2) {
                        hintType = EntityMapHolder.HintType.LOCALE_CHANGE_HINT;
                    }
                } else {
                    hintType = EntityMapHolder.HintType.USER_HINT;
                }
            } else {
                hintType = EntityMapHolder.HintType.ONBOARDING;
            }
            EntityMapHolder.HintAction hintAction = EntityMapHolder.HintAction.UNKNOWN;
            // Ordinals 0 and 2 map to CLICK and 1 and 3 to CANCEL; any other ordinal stays
            // UNKNOWN.
            int actionStatus = ResponseStatusMapper.ordinal(actionType);
            if (actionStatus != 0) {
                if (actionStatus != 1) {
                    if (actionStatus == 2) {
                        hintAction = EntityMapHolder.HintAction.CLICK;
                    } else if (actionStatus == 3) {
                        hintAction = EntityMapHolder.HintAction.CANCEL;
                    }
                } else {
                    hintAction = EntityMapHolder.HintAction.CANCEL;
                }
            } else {
                hintAction = EntityMapHolder.HintAction.CLICK;
            }
            client.eventListener.onCoachMarkEvent(hintType, hintAction);
        }
    }

    /** Partial text — stores the pending text and request on the client. */
    @Override
    public final void onPartialText(PartialTextEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        PendingRequest request = toResult(event);
        ExperimentManager client = FeatureFlags2.getExperimentManager();
        // This text is kept until a text-ready entry, a text-available event or a trigger clears
        // it, or a cancel dispatches it.
        client.pendingText = event.text;
        client.lastRequest = request.request;
    }

    /** Entity force resolved — during INTENT_COMPLETE, logs a warning and lets
     *  the client handle the request again. */
    @Override
    public final void onEntityForceResolved(EntityForceResolvedEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        // Outside INTENT_COMPLETE the event is only debug-logged.
        if (StateMachine.getInstance().getCurrentState().equals(StateMachine.States.intentComplete)) {
            String tag = TAG;
            ErrorReporter.report(ErrorReporter.ErrorCode.INTERNAL_WARNING, null, tag, "EntityForceResolvedEvent called during IntentComplete State");
            PendingRequest request = toResult(event);
            if (request != null) {
                FeatureFlags2.getExperimentManager().handleIntent(request);
            }
        }
    }

    /** Onboarding success — notifies the listener. */
    @Override
    public final void onOnboardingSuccess(OnboardingSuccessEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        FeatureFlags2.getExperimentManager().eventListener.onOnboardingSuccess();
    }

    /** Session start — notifies the listener. */
    @Override
    public final void onSessionStart(SessionStartEvent event) {
        SlangLogger.logDebug(IntentEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        FeatureFlags2.getExperimentManager().eventListener.onSessionStarted();
    }

    // ================================================================
    // Internal helper
    // ================================================================

    /** Removes and posts any pending trigger event through the state machine. */
    public void flushPending() {
        // Posting and clearing under the same lock means a held trigger is posted at most once.
        synchronized (lock) {
            if (pending != null) {
                StateMachine.getInstance().postEvent(pending);
                pending = null;
            }
        }
    }
}
