/*
 * Turns the voice assistant's state-machine transitions and side events into analytics events:
 * callbacks update a shared set of per-intent fields and, at set moments, build a parameter map
 * and pass it to dispatchEvent with a numeric event id. Common fields live in baseParams, which
 * populateBaseParams fills on init start and on each language change, and createEventParams copies
 * them into every map. While an intent is open, each user turn becomes a JSON entry appended to
 * resultData, and one-shot flags such as slow network, disambiguation and the pending prompt are
 * consumed by the next entry built. An intent closes through logIntentSuccess, logIntentFailure or
 * logIntentWithData, followed by logIntentEnded, after which resultData and currentSession are
 * cleared. Depending on the logging mode, dispatchEvent sends a map straight to AnalyticsManager
 * or holds intent events in cachedIntentEvents until a later event releases them.
 */
package app.voice;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;

import app.assistant.AssistantEnums;
import app.bootstrap.AppBootstrap;
import app.coachmark.CoachmarkNames;
import app.config.AppConfig;
import app.config.Entity;
import app.config.ActionRequest;
import app.diagnostics.NetworkConnectionChecker;
import app.glue.StyleMappings;
import app.util.ArrowFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object implements every listener and visitor interface, so all state transitions and side
 * events reach the same shared fields. Each state callback first passes the transition to
 * handleEnter or handleExit, then does its own logging.
 */
public final class AnalyticsEventLogger extends HashCombiner implements UninitializedState.UninitializedStateVisitor, RoutedEvent.RoutedListener, ReadyTransition.ReadyListener, TextReadyEvent.TextReadyVisitor, DisabledState.DisabledStateListener, UserReadyEvent.UserReadyVisitor, IntentCompleteState.IntentCompleteStateListener, ListeningState.ListeningStateListener, IntentUnrecognizedEvent.Listener, SuspendedEvent.Listener, InitStartEvent.InitStartListener, RemoteConfigSuccessEvent.RemoteConfigSuccessListener, RemoteConfigFailureEvent.RemoteConfigFailureVisitor, TriggerShownEvent.TriggerShownListener, OnboardingBeginEvent.OnboardingBeginVisitor, OnboardingSuccessEvent.OnboardingSuccessListener, IntroFinishedEvent.OnboardingCompleteListener, IntentSwitchEvent.IntentSwitchVisitor, UserJourneyStartedEvent.UserJourneyStartedListener, UserJourneyEndedEvent.UserJourneyEndedVisitor, LocaleChangedEvent.Listener, PermissionDeniedEvent.PermissionDeniedListener, ActionSuccessEvent.ActionSuccessVisitor, ActionFailureEvent.ActionFailureListener, PartialTextEvent.PartialTextListener, InvalidUtteranceOverrideEvent.InvalidUtteranceOverrideListener, EngineFailed.EngineFailedListener, ErrorEvent.ErrorEventVisitor, TtsOutputBeginEvent.TtsOutputBeginListener, TtsOutputEndEvent.TtsOutputEndListener, SessionEvent.SessionListener, UserCoachMarkDismissedEvent.UserCoachMarkDismissedListener, UserCoachMarkShownEvent.CoachMarkShownListener, PermissionGrantedEvent.PermissionGrantedVisitor, CustomAnalyticsEvent.CustomAnalyticsVisitor, SlowNetworkEvent.SlowNetworkListener, VoiceAssistEvent.VoiceAssistVisitor, SessionStartEvent.SessionStartListener {
    // Created on the first getInstance call and returned by every later call.
    public static AnalyticsEventLogger sharedInstance;
    // Monitor held while baseParams is filled on init start, while the init-success event is
    // built, and while remote-config location fields are written.
    public final Object lock = new Object();
    // Fields common to every event. The map stays empty until populateBaseParams runs, so events
    // sent before init carry only their own fields.
    public HashMap baseParams = new HashMap();
    // Last prompt spoken to the user. buildResultPayload and buildPendingPayload both report it
    // and then set it to null. While it is null, buildPendingPayload returns an empty object.
    public SpokenText currentPrompt;
    // Set by the action success, failure and invalid-utterance-override callbacks. logIntentEnded
    // reads it. It is reset on leaving the ready state and on entering the uninitialized state, so
    // one intent's result does not carry over to the next.
    public boolean isActionSuccess;
    // Step index saved at onboarding begin. Success or completion turns it into a name and then
    // resets it to 0.
    public int onboardingSource;
    // Chooses between the "utterance" and "implicit_utterance" keys in payloads.
    // setRecognitionActive sets it, and each payload build clears it.
    public boolean isExplicitUtterance;
    // Session of the intent in progress. It is set when an intent starts, on partial text, on
    // text-ready and on success, and set to null when the intent ends. Error, cancel and switch
    // paths read it to know which intent to close.
    public SessionSnapshot currentSession;
    // Latched by onSlowNetwork. The next payload reports it and resets it to false.
    public boolean isSlowNetwork;
    // True when the last entity prompt had choice type 1. The next payload consumes it.
    public boolean isUiDisambiguation;
    // ASR prompt fields built by onSession for sequence 2. They are merged into the next
    // permission event and then dropped.
    public HashMap asrPromptData;
    // TTS prompt fields built by onSession for sequence 1. They are sent as event 8 when TTS
    // output ends.
    public HashMap ttsPromptData;
    // Voice-assist prompt fields built by visitVoiceAssist. They are sent as event 9 when that
    // output ends.
    public HashMap voicePromptData;
    public String userJourneyName;
    public String userJourneyId;
    // Start time of the current intent in epoch milliseconds. -1 means no start is recorded.
    public long userJourneyStartTime;
    // Event maps that dispatchEvent holds back instead of tracking at once. Which ids are held
    // depends on the logging mode.
    public ArrayList<Map<String, Object>> cachedIntentEvents = new ArrayList<>();
    // Journey-start map held in assistant mode until the journey ends. It is sent after the
    // intents it covers.
    public Map<String, Object> pendingJourneyStart;
    // Per-turn JSON entries for the open intent, each tagged with its position as "index". Null
    // means nothing has been recorded. It is set to null after being attached to an outgoing
    // event.
    public JSONArray resultData;
    // Message from the last onError. It is used as the failure reason when an ActionCompletedEvent
    // arrives without a success, and is cleared at the end of every ready-state entry and exit.
    public String appFailureMessage;
    // Name of the entity the user was last prompted for. buildResultPayload uses it, together with
    // previousEntityCount, to decide whether the reply was recognized.
    public String promptEntityName;
    // Entity count of the primary item when the entity prompt was shown. logIntentEnded resets it
    // to 0.
    public int previousEntityCount;
    // Last intent success, failure or cancel map flushed in assistant mode. It is attached to
    // custom events as previous_voice_event_data.
    public Map<String, Object> previousVoiceEventData;
    // Country, region and city from remote config. When empty, the init-success event carries no
    // location fields.
    public HashMap userLocation = new HashMap();
    // Language currently in effect. onLocaleChanged reads it as previous_language before
    // populateBaseParams overwrites it.
    public Locale locale;
    // Result of the last remote-config fetch, reported as is_rc_success on init success and on the
    // disabled state.
    public boolean remoteConfigSuccess;

    @Override
    public void onExit(UninitializedState uninitializedState, EventHandler2 fromState, BaseEvent event) {
        handleExit(uninitializedState, fromState, event);
    }

    public AnalyticsEventLogger() {
        // -1 marks that no intent start time has been recorded yet, so onUserJourneyStarted keeps
        // its own epoch_ms.
        setUserJourneyStartTime(-1L);
        currentPrompt = null;
    }

    // Creates the instance on the first call and returns the same one afterwards.
    public static AnalyticsEventLogger getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AnalyticsEventLogger();
        }

        return sharedInstance;
    }

    @Override
    public void onExit(ReadyTransition readyState, EventHandler2 fromState, BaseEvent event) {
        handleExit(readyState, fromState, event);
        // Clears the action result and failure reason so they cannot leak into the next intent's
        // ready-state handling.
        isActionSuccess = false;
        appFailureMessage = null;
    }

    // Builds one turn's JSON entry from session.primaryItem. It also consumes the one-shot state:
    // slow network, disambiguation, prompt, prompted entity name, AppContext notices and, in the
    // finally block, the explicit-utterance flag. A JSONException stops filling early but still
    // returns the partial object.
    public JSONObject buildResultPayload(SessionSnapshot session) {
        ActionRequest result = session.primaryItem;

        JSONObject data = new JSONObject();
        try {
            data.put("timestamp", System.currentTimeMillis());

            boolean hasValidResult;
            boolean isPartialResult = ArrowFlags.hasFlag(result.resultType, 3);
            boolean isPartialTTL = ArrowFlags.hasFlag(result.resultType, 2);
            // The result counts as valid when either flag check (3 or 2) on resultType holds.
            // Otherwise both recognition fields are false.
            if (isPartialResult || isPartialTTL) {
                hasValidResult = true;
            } else {
                hasValidResult = false;
            }

            if (hasValidResult) {
                if (ArrowFlags.hasFlag(result.resultType, 3)) {
                    // Recognized unless an entity was prompted and the count did not drop. For
                    // example, with promptEntityName set and previousEntityCount 2, a result with
                    // 1 entity gives true and one with 2 gives false. With no prompted entity, the
                    // value is true.
                    data.put("is_utterance_recognized", (promptEntityName == null || previousEntityCount > result.entities.size()) ? true : false);
                } else {
                    data.put("is_utterance_recognized", true);
                }

            } else {
                data.put("is_utterance_recognized", false);
            }

            data.put("name", result.getName() != null ? result.getName() : "UNKNOWN");
            // Ends the NLP timer that onTextReadyStart starts.
            data.put("nlp_latency_ms", TimingTracker.endTiming("nlp_latency_identifier"));

            data.put("is_intent_recognized", hasValidResult);
            data.put("is_strict_intent", AppContext.getInstance().strictIntentMode);
            data.put("is_strict_entity", AppContext.getInstance().strictEntityMode);

            String utteranceKey;
            String utteranceValue;
            // An explicit utterance comes from the recognized result. Otherwise the session's raw
            // text is reported under the implicit key.
            if (isExplicitUtteranceSet()) {
                utteranceKey = "utterance";
                utteranceValue = result.getUtterance();
            } else {
                utteranceKey = "implicit_utterance";
                utteranceValue = session.text;
            }

            data.put(utteranceKey, utteranceValue);
            // Text containing "::" is split and the second part is kept. "en::hello" gives
            // "hello", and "a::b::c" gives "b". Text without "::" is used as is.
            data.put("translated_utterance", !result.translatedUtterance.contains("::") ? result.translatedUtterance : result.translatedUtterance.split("::", -1)[1]);

            if (currentPrompt != null) {
                data.put("prompt", currentPrompt.text);
                data.put("is_prompt_muted", !currentPrompt.isSpeakable());
            }

            // The session tag serves as the request id.
            data.put("request_id", session.tag);

            ArrayList<String> ui_notices = AppContext.getInstance().notices;
            if (ui_notices != null && ui_notices.size() > 0) {
                JSONArray ui_hints = new JSONArray();
                for (String hintString : ui_notices) {
                    ui_hints.put(hintString);
                }

                data.put("ui_hints", ui_hints);
                // Hints are cleared after being copied, so each one is reported in a single
                // payload.
                AppContext.getInstance().notices = null;
            }

            data.put("is_slow_network", isSlowNetwork);
            // Reset right after reporting, so one slow-network signal marks a single turn.
            isSlowNetwork = false;
            data.put("is_tts_silent", TtsConfig.usesDefaultEngine);
            data.put("is_device_muted", SoundPlayer.isSilent());
            data.put("is_ui_disambiguation", isUiDisambiguation);
            isUiDisambiguation = false;
            // The prompt is consumed here, so the next turn reports no prompt unless a new one is
            // spoken.
            currentPrompt = null;

            if (promptEntityName != null) {
                data.put("prompt_entity_name", promptEntityName);
                // Reported once and then cleared, which also turns off the entity rule for the
                // next result.
                promptEntityName = null;
            }

            ArrayList<Entity> intentEntityList = result.getEntities();
            if (intentEntityList == null || intentEntityList.size() == 0) {
                data.put("entities", new JSONArray());
            } else {
                JSONArray eJArr = new JSONArray();
                // Only entities whose hasValue is set are included. A null or empty list gives an
                // empty array.
                for (Entity entity : intentEntityList) {
                    if (entity.hasValue) {
                        eJArr.put(entityToJson(entity));
                    }
                }

                data.put("entities", eJArr);
            }
        } catch (JSONException ignored) {

        } finally {
            // Runs on success and on JSONException alike, so the next turn starts as implicit
            // unless something sets the flag again.
            clearExplicitUtterance();
        }

        return data;
    }

    // Recursively turns an entity into {"name", "value"}. A list entity's value is an array of
    // one-element arrays, one per member, with "_" appended to each member's name. A composite's
    // value is an array of its non-null members, in the map's key-set order. A scalar's value is
    // its string, or "UNKNOWN" when that is null.
    public static JSONObject entityToJson(Entity entityV) {
        JSONObject eJObj = new JSONObject();
        try {
            eJObj.put("name", entityV.getName());
            if (entityV.isList) {
                List<Entity> valueList = entityV.listValues;
                JSONArray eJArr = new JSONArray();
                for (Entity value : valueList) {
                    JSONArray eJListArr = new JSONArray();
                    JSONObject eListJObj = entityToJson(value);

                    // Overwrites the name that the recursive call set: a member named "x" is
                    // reported as "x_".
                    eListJObj.put("name", value.getName() + "_");
                    eJListArr.put(eListJObj);

                    eJArr.put(eJListArr);
                }

                eJObj.put("value", eJArr);
            } else if (entityV.isComposite) {
                Map<String, Entity> valueMap = entityV.compositeValues;
                JSONArray eJArr = new JSONArray();
                Set<String> mapKeys = valueMap.keySet();
                for (String key : mapKeys) {
                    Entity value = valueMap.get(key);
                    if (value != null) {
                        JSONObject eMapJObj = entityToJson(value);
                        eJArr.put(eMapJObj);
                    }
                }

                eJObj.put("value", eJArr);
            } else {
                String entValue = entityV.getValue();
                if (entValue != null) {
                    eJObj.put("value", entValue);
                } else {
                    eJObj.put("value", "UNKNOWN");
                }
            }
        } catch (JSONException ignored) {

        }

        return eJObj;
    }

    @Override
    public void onForward(RoutedEvent routedState, EventHandler2 fromState, BaseEvent event) {
        handleEnter(routedState, fromState, event);
        // Entering this state posts a SubsystemInitSuccessEvent with 1 back to the state machine.
        StateMachine.getInstance().postEvent(new SubsystemInitSuccessEvent(1));
    }

    @Override
    public void onBackward(RoutedEvent routedState, EventHandler2 fromState, BaseEvent event) {
        handleExit(routedState, fromState, event);
    }

    @Override
    public void onEnter(UninitializedState uninitializedState, EventHandler2 fromState, BaseEvent event) {
        handleEnter(uninitializedState, fromState, event);

        // Coming from the suspended state means an intent was still open. It is closed with cause
        // 20 and its data logged.
        if (fromState instanceof SuspendedEvent) {
            finishIntentEvent(20, true);
        }

        isActionSuccess = false;
        // Dropping back to uninitialized discards any open session, so later end events find none.
        currentSession = null;
    }

    @Override
    public void onInitStart(InitStartEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        synchronized(lock) {
            // Base params are filled under the lock, before createEventParams below copies them.
            populateBaseParams(event);
        }

        HashMap evtParams = createEventParams();
        // getAppVersion returns version name at index 0 and build number at index 1.
        evtParams.put("app_version", ViewHighlighter.getAppVersion(event.resolver.getApplication())[0]);
        evtParams.put("app_build_number", ViewHighlighter.getAppVersion(event.resolver.getApplication())[1]);
        evtParams.put("sdk_version", "5.0.0");
        dispatchEvent(1, evtParams);
    }

    // Creates a new init_id on every call, so each init and each language change gets its own id.
    // An init-start event reads its values from the resolver; any other event reads them from
    // AppContext.
    public void populateBaseParams(BaseEvent event) {
        // Written on every call, so base params keep a schema id even after a language change
        // rebuilds them.
        baseParams.put("$schema", "http://analytics.example/schemas/analytics-v1.0.json#");
        if (event instanceof InitStartEvent) {
            InitStartEvent initStartEvent = (InitStartEvent) event;
            baseParams.put("init_id", UUID.randomUUID().toString());
            AppConfig resolver = initStartEvent.resolver;
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "getEnvironment");
            baseParams.put("env", resolver.environment.toString());
            baseParams.put("buddy_id", initStartEvent.resolver.getBuddyId());
            Application application = initStartEvent.resolver.getApplication();
            // At init the settings store may not exist yet, so it is created from the resolver's
            // Application before the device id is read.
            if (SettingsStore.instance == null) {
                SettingsStore.instance = new SettingsStore(application);
            }
            baseParams.put("device_id", ViewHighlighter.getOrCreateDeviceId(SettingsStore.instance));
            Application localeApplication = initStartEvent.resolver.getApplication();
            if (SettingsStore.instance == null) {
                SettingsStore.instance = new SettingsStore(localeApplication);
            }
            // Reads the stored locale, passing the resolver's default locale. The same value feeds
            // the language field and the locale field.
            locale = SettingsStore.instance.getLocale(initStartEvent.resolver.getDefaultLocale());
            baseParams.put("language", LocaleUtils.localeKey(locale));
        } else {
            // Any other event, such as a language change, takes environment, app id, locale and
            // the device id from AppContext and the existing settings store.
            baseParams.put("init_id", UUID.randomUUID().toString());
            baseParams.put("env", AppContext.getInstance().environment.toString());
            baseParams.put("buddy_id", AppContext.getInstance().appId);
            baseParams.put("device_id", ViewHighlighter.getOrCreateDeviceId(SettingsStore.getInstance()));
            baseParams.put("language", LocaleUtils.localeKey(AppContext.getInstance().currentLocale));
            locale = AppContext.getInstance().currentLocale;
        }
    }

    // Entry into the ready state closes whatever led to it. Init success sends event 2. A
    // completed action, cancel, error or exhausted retries closes the open intent. The AppContext
    // notices and the failure reason are cleared afterwards on every path.
    @Override
    public void onEnter(ReadyTransition readyState, EventHandler2 fromState, BaseEvent event) {
        handleEnter(readyState, fromState, event);

        if (event instanceof InitSuccessEvent) {
            InitSuccessEvent initSuccessEvent = (InitSuccessEvent) event;
            synchronized(lock) {
                HashMap evtParams = createEventParams();

                String buddyName = "NA";
                if (null != initSuccessEvent.initConfig) {
                    ConfigSnapshot cc = initSuccessEvent.initConfig.getAppMetadata(initSuccessEvent.initResult.locale);
                    if (null != cc) {
                        // Stays "NA" when there is no init config, no metadata for the locale, or
                        // an empty app name.
                        buddyName = cc.appName.isEmpty() ? "NA" : cc.appName;
                    }
                }

                if (NetworkConnectionChecker.getInstance().isConnected()) {
                    NetworkStatus status = NetworkConnectionChecker.getInstance().queryNetworkStatus();
                    HashMap networkAttributes = new HashMap();
                    networkAttributes.put("network_type", status.type);
                    networkAttributes.put("network_sub_type", status.subType);
                    // getDeviceParams below adds the same network keys again. Its putAll runs
                    // later, so its values are the ones kept.
                    evtParams.putAll(networkAttributes);
                }

                if (!userLocation.isEmpty()) {
                    evtParams.put("user_country", userLocation.get("user_country"));
                    evtParams.put("user_region", userLocation.get("user_region"));
                    evtParams.put("user_city", userLocation.get("user_city"));
                }

                evtParams.put("buddy_name", buddyName);
                HashMap deviceCaps = getDeviceParams();
                evtParams.putAll(deviceCaps);

                // Records the init success in the settings store before the event is sent.
                SettingsStore.getInstance().recordInitSuccess();

                evtParams.put("is_rc_success", remoteConfigSuccess);
                dispatchEvent(2, evtParams);
            }
        } else if (event instanceof ActionCompletedEvent) {
            ActionCompletedEvent actionCompleted = (ActionCompletedEvent) event;
            SessionSnapshot ic = actionCompleted.payload;
            // A failure is logged only when no success was reported and the action came from the
            // listening state. It uses the stored error message, or a fixed text when there is
            // none.
            if (!isActionSuccess && fromState instanceof ListeningState) {
                String reasonMessage = (appFailureMessage == null) ? "App returned status FAILURE" : appFailureMessage;
                logIntentFailure(ic, resultData, reasonMessage);
            }

            logIntentEnded(ic);
            // The intent is finished, so later callbacks must not treat this session as open.
            currentSession = null;
        } else if (event instanceof UserCanceledEvent) {
            // A cancel right after the intent completed does not log extra data. Instead it marks
            // the first cached success as cancelled, so that event is sent with is_cancelled true.
            boolean logPast = !(fromState instanceof IntentCompleteState);
            if (!logPast && cachedIntentEvents != null) {
                for (int i = 0; i < cachedIntentEvents.size(); i++) {
                    Map<String, Object> data = cachedIntentEvents.get(i);
                    if (data.get("event_type").equals("client.intent.success")) {
                        data.put("is_cancelled", true);
                        break;
                    }
                }
            }

            int reason = ((UserCanceledEvent) event).code;
            // From the suspended state, the cancel code is remapped by flag checks in order: flag
            // 1 gives 5, else flag 2 gives 6, else flag 12 gives 14. The first match wins, and
            // otherwise the code is kept.
            if (fromState instanceof SuspendedEvent) {
                if (ArrowFlags.hasFlag(reason, 1)) {
                    reason = 5;
                } else if (ArrowFlags.hasFlag(reason, 2)) {
                    reason = 6;
                } else if (ArrowFlags.hasFlag(reason, 12)) {
                    reason = 14;
                }
            }

            // logPast decides whether finishIntentEvent also sends the data event before ending
            // the intent.
            finishIntentEvent(reason, logPast);
            currentSession = null;
        } else if (event instanceof ErrorEvent) {
            ErrorEvent errorEvent = (ErrorEvent) event;
            SessionSnapshot intentRequest = currentSession;
            // An error with no open session logs nothing. Only the session is cleared.
            if (intentRequest != null) {
                String message = errorEvent.error.toString();
                if (resultData != null) {
                    logIntentFailure(intentRequest, resultData, message);
                } else {
                    JSONObject data = new JSONObject();
                    try {
                        // The key follows the explicit flag, but the value is the session text in
                        // both cases. The flag is then cleared in the finally block.
                        String key = isExplicitUtteranceSet() ? "utterance" : "implicit_utterance";
                        data.put(key, intentRequest.text);
                    } catch (JSONException ignored) {

                    } finally {
                        clearExplicitUtterance();
                    }

                    // With no recorded turns, the failure carries a one-entry array holding just
                    // the utterance, so intent_data is never empty here.
                    JSONArray jArr = new JSONArray();
                    jArr.put(data);
                    logIntentFailure(intentRequest, jArr, message);
                }
                logIntentEnded(intentRequest);
            }
            currentSession = null;
        } else if (event instanceof RetriesExceededEvent) {
            RetriesExceededEvent retriesExceededEvent = (RetriesExceededEvent) event;
            SessionSnapshot intentRequest = retriesExceededEvent.payload;
            if (retriesExceededEvent.retryCount == 0) {
                // A retry count of 0 is replaced with 3 on the event object itself before the
                // error text is looked up.
                retriesExceededEvent.retryCount = 3;
            }
            String failureDescription = ResultFormatter.describeError(retriesExceededEvent.retryCount);
            logIntentFailure(intentRequest, resultData, failureDescription);
            logIntentEnded(intentRequest);

            // The recorded turns are dropped after the failure and end events, so the next intent
            // starts an empty array.
            resultData = null;
            currentSession = null;
        }

        // Runs for every entering event, including ones matched by no branch above.
        AppContext.getInstance().notices = null;
        appFailureMessage = null;
    }

    @Override
    public void onEnter(ListeningState event, EventHandler2 fromState, BaseEvent subsystemEvent) {
        handleEnter(event, fromState, subsystemEvent);

        // A partial intent records the turn's payload and makes its session current, while the
        // intent stays open for more turns.
        if (subsystemEvent instanceof IntentPartialEvent) {
            IntentPartialEvent intentPartialEvent = (IntentPartialEvent) subsystemEvent;
            SessionSnapshot snapshot = intentPartialEvent.payload;
            currentSession = snapshot;
            JSONObject pendingPayload = buildResultPayload(snapshot);
            addIntentEvent(pendingPayload);
        }
    }

    @Override
    public void onIntentUnrecognizedEnd(IntentUnrecognizedEvent event, EventHandler2 fromState, BaseEvent subsystemEvent) {
        handleExit(event, fromState, subsystemEvent);
    }

    @Override
    public void onIntentUnrecognizedBegin(IntentUnrecognizedEvent event, EventHandler2 fromState, BaseEvent subsystemEvent) {
        handleEnter(event, fromState, subsystemEvent);

        // An unrecognized utterance still gets a turn entry. buildResultPayload marks it
        // unrecognized when neither result flag holds.
        if (subsystemEvent instanceof IntentUnrecognizedEvent2) {
            IntentUnrecognizedEvent2 intentUnrecognizedEvent = (IntentUnrecognizedEvent2) subsystemEvent;
            SessionSnapshot snapshot = intentUnrecognizedEvent.request;
            currentSession = snapshot;
            JSONObject pendingPayload = buildResultPayload(snapshot);
            addIntentEvent(pendingPayload);
        }
    }

    @Override
    public void onSuspendedBegin(SuspendedEvent event, EventHandler2 fromState, BaseEvent subsystemEvent) {
        handleEnter(event, fromState, subsystemEvent);
        // With no session passed, the entry has no utterance or request id. It is appended only if
        // a prompt was pending, since buildPendingPayload returns an empty object otherwise.
        JSONObject pendingPayload = buildPendingPayload(null);
        if (pendingPayload.length() > 0) {
            addIntentEvent(pendingPayload);
        }
    }

    @Override
    public void onSuspendedEnd(SuspendedEvent event, EventHandler2 fromState, BaseEvent subsystemEvent) {
        handleExit(event, fromState, subsystemEvent);
    }

    @Override
    public void onUserReadyEntered(UserReadyEvent event, EventHandler2 fromState, BaseEvent subsystemEvent) {
        handleExit(event, fromState, subsystemEvent);

        // A language change while uninitialized closes any open intent with cause 19 and logs its
        // data.
        if (fromState instanceof UninitializedState && subsystemEvent instanceof LocaleChangedEvent) {
            finishIntentEvent(19, true);
        }
    }

    @Override
    public void onUserReadyExited(UserReadyEvent event, EventHandler2 fromState, BaseEvent subsystemEvent) {
        handleEnter(event, fromState, subsystemEvent);

        // A trigger either starts a new intent or, when resuming from suspension, only records the
        // prompt. An entity prompt stores the prompt context for the next payload, and a retry
        // stores its response as the prompt. Any other event leaves the prompt unchanged.
        SpokenText prompt;
        if (subsystemEvent instanceof TriggerEvent) {
            // Triggering from the paused state first closes the current intent with reason
            // "user_interrupted_pause", using the recorded turns or an empty array.
            if (fromState instanceof PausedState) {
                JSONArray jArr = new JSONArray();
                JSONArray pauseData = resultData != null ? resultData : jArr;
                logIntentWithData(currentSession, pauseData, "user_interrupted_pause");
                logIntentEnded(currentSession);
            }
            // Outside the suspended state, the trigger starts a new intent. logIntentStart sets
            // the prompt itself, so the method returns early.
            if (!(fromState instanceof SuspendedEvent)) {
                logIntentStart(subsystemEvent);
                return;
            } else {
                prompt = ((TriggerEvent) subsystemEvent).assistant;
            }
        } else if (subsystemEvent instanceof EntityPromptEvent) {
            EntityPromptEvent entityPromptEvent = (EntityPromptEvent) subsystemEvent;
            currentPrompt = entityPromptEvent.intent;
            // An index of 0 counts as choice type 2.
            int entityChoicePrompt = entityPromptEvent.index == 0 ? 2 : entityPromptEvent.index;
            // For example, index 1 marks UI disambiguation, while index 0 becomes 2 and does not.
            isUiDisambiguation = entityChoicePrompt == 1;
            SessionSnapshot session = entityPromptEvent.entity;
            // The prompted entity name comes from the first session item and the entity count from
            // the primary item. buildResultPayload compares that count against the next result.
            promptEntityName = session.items.get(0).getName();
            previousEntityCount = session.primaryItem.entities.size();
            return;
        } else if (subsystemEvent instanceof RetryEvent) {
            prompt = ((RetryEvent) subsystemEvent).response;
        } else {
            return;
        }
        currentPrompt = prompt;
    }

    @Override
    public void onEnter(IntentCompleteState intentCompleteState, EventHandler2 fromState, BaseEvent event) {
        handleEnter(intentCompleteState, fromState, event);
        // A normal completion always adds a turn entry. A forced resolution adds one only when its
        // resolved flag is set.
        if (event instanceof IntentCompleteEvent) {
            SessionSnapshot result = ((IntentCompleteEvent) event).intent;
            logIntentSuccess(result, true);
        } else if (event instanceof EntityForceResolvedEvent) {
            SessionSnapshot result = ((EntityForceResolvedEvent) event).entity;
            logIntentSuccess(result, ((EntityForceResolvedEvent) event).resolved);
        }
    }

    @Override
    public void onExit(IntentCompleteState intentCompleteState, EventHandler2 fromState, BaseEvent event) {
        handleExit(intentCompleteState, fromState, event);
    }

    @Override
    public void onExit(ListeningState event, EventHandler2 fromState, BaseEvent subsystemEvent) {
        handleExit(event, fromState, subsystemEvent);
    }

    @Override
    public void onError(ErrorEvent errorSessionEvent) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(errorSessionEvent));
        // Only the message is stored here. It becomes the failure reason when the next
        // ActionCompletedEvent arrives without a success.
        appFailureMessage = errorSessionEvent.error.message;
    }

    // Entering the disabled state sends event 3 with device details, the remote-config result and,
    // for an init or handshake failure, the error's tag and text.
    @Override
    public void onDisabledEnter(DisabledState disabledState, EventHandler2 fromState, BaseEvent event) {
        handleEnter(disabledState, fromState, event);
        HashMap evtParams = createEventParams();

        HashMap deviceCaps = getDeviceParams();
        evtParams.putAll(deviceCaps);

        evtParams.put("is_rc_success", remoteConfigSuccess);

        if (event instanceof InitFailureEvent) {
            ErrorReporter error = ((InitFailureEvent) event).error;
            evtParams.put("source_class", error.tag);
            evtParams.put("reason_msg", error.toString());
        } else if (event instanceof HandshakeFailureEvent) {
            ErrorReporter error = ((HandshakeFailureEvent) event).error;
            evtParams.put("source_class", error.tag);
            evtParams.put("reason_msg", error.toString());
        }
        SettingsStore settings = SettingsStore.getInstance();
        // A read-modify-write of a persisted counter. A stored 2 becomes 3, and a missing value
        // becomes 1.
        int failureCount = settings.prefs.getInt("init_failure_count", 0) + 1;
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putInt("init_failure_count", failureCount);
        editor.apply();
        dispatchEvent(3, evtParams);
    }

    @Override
    public void onDisabledExit(DisabledState disabledState, EventHandler2 fromState, BaseEvent event) {
        handleExit(disabledState, fromState, event);
    }

    // Static, so it reads the Application from AppContext and not from any instance field.
    public static HashMap getDeviceParams() {
        HashMap map = new HashMap();
        Map baseParams = ViewHighlighter.buildBaseParams(AppContext.getInstance().application);
        map.putAll(baseParams);

        if (NetworkConnectionChecker.getInstance().isConnected()) {
            NetworkStatus status = NetworkConnectionChecker.getInstance().queryNetworkStatus();
            HashMap networkAttributes = new HashMap();
            networkAttributes.put("network_type", status.type);
            networkAttributes.put("network_sub_type", status.subType);
            map.putAll(networkAttributes);
        }

        // getScreenDimensions returns height at index 0 and width at index 1.
        map.put("screen_height", ViewHighlighter.getScreenDimensions()[0]);
        map.put("screen_width", ViewHighlighter.getScreenDimensions()[1]);

        return map;
    }

    @Override
    public void onRemoteConfigSuccess(RemoteConfigSuccessEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        synchronized(lock) {
            Map<String, Object> rcMap = event.config;
            // Each location field is stored only when remote config supplies it, so a missing city
            // leaves any earlier value in place.
            if (rcMap.get("country") != null) {
                userLocation.put("user_country", (String) event.config.get("country"));
            }
            if (rcMap.get("region") != null) {
                userLocation.put("user_region", (String) event.config.get("region"));
            }
            if (rcMap.get("city") != null) {
                userLocation.put("user_city", (String) event.config.get("city"));
            }
        }

        AnalyticsSettings.getTracker();
        // Both remote-config outcomes mark the analytics manager ready and size its queue from
        // maxBufferSize. Only the is_rc_success flag differs.
        AnalyticsManager.getInstance().markReady();
        AnalyticsManager uploader = AnalyticsManager.getInstance();
        int batchSize = AnalyticsSettings.maxBufferSize.getInt();
        uploader.queue.setCapacity(batchSize);
        remoteConfigSuccess = true;
    }

    @Override
    public void onRemoteConfigFailure(RemoteConfigFailureEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        AnalyticsSettings.getTracker();
        AnalyticsManager.getInstance().markReady();
        AnalyticsManager uploader = AnalyticsManager.getInstance();
        int batchSize = AnalyticsSettings.maxBufferSize.getInt();
        uploader.queue.setCapacity(batchSize);
        remoteConfigSuccess = false;
    }

    @Override
    public void onPartialText(PartialTextEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        // Partial text makes the request current and marks the utterance as explicit for the next
        // payload.
        currentSession = event.request;
        setRecognitionActive(true);
    }

    @Override
    public void onTextReadyEnd(TextReadyEvent event, EventHandler2 fromState, BaseEvent subsystemEvent) {
        handleExit(event, fromState, subsystemEvent);
    }

    @Override
    public void onTextReadyStart(TextReadyEvent event, EventHandler2 fromState, BaseEvent subsystemEvent) {
        handleEnter(event, fromState, subsystemEvent);

        // The NLP latency timer starts here and is read when buildResultPayload builds the next
        // entry.
        TimingTracker.startTiming("nlp_latency_identifier");

        if (subsystemEvent instanceof TextAvailableEvent) {
            // Text arriving from the ready state starts a new intent. From the user-ready state it
            // continues the current one, taking its explicit flag from the streaming field.
            if (fromState instanceof ReadyTransition) {
                logIntentStart(subsystemEvent);
            } else if (fromState instanceof UserReadyEvent) {
                TextAvailableEvent initialResultEvent = (TextAvailableEvent) subsystemEvent;
                SessionSnapshot request = initialResultEvent.request;
                currentSession = request;
                setRecognitionActive(initialResultEvent.streaming);
            }
        } else if (subsystemEvent instanceof EntityResolvedEvent) {
            currentSession = ((EntityResolvedEvent) subsystemEvent).payload;
            // An entity resolution is reported as an implicit utterance.
            setRecognitionActive(false);
        }
    }

    @Override
    public void onSlowNetwork(SlowNetworkEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        isSlowNetwork = true;
    }

    @Override
    public void onCommandAction(EngineFailed event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        HashMap map = createEventParams();

        // Only classifications 2, 3 and 4 describe a TTS engine switch and send event 17. Any
        // other code returns without sending anything.
        switch (ArrowFlags.classify(event.code)) {
            case 2: {
                map.put("tts_previous", "local_tts");
                map.put("tts_current", "cloud_tts");

                break;
            }
            case 3: {
                map.put("tts_previous", "cloud_tts");
                map.put("tts_current", "local_tts");

                break;
            }
            case 4: {
                map.put("tts_previous", "local_tts");
                map.put("tts_current", "silent_tts");

                break;
            }
            default:
                return;
        }

        dispatchEvent(17, map);
    }

    @Override
    public void onUserJourneyStarted(UserJourneyStartedEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        // The id is written under this object's monitor, the same one its synchronized getter
        // uses.
        synchronized (this) {
            userJourneyId = UUID.randomUUID().toString();
        }
        setUserJourneyName(event.journeyName);

        HashMap map = createEventParams();
        // When an intent start time is known, the journey event is stamped 1 ms before it. An
        // intent started at 1000 gives epoch_ms 999.
        if (getUserJourneyStartTime() != -1) {
            map.put("epoch_ms", getUserJourneyStartTime() - 1);
        }
        map.put("userjourney_id", getUserJourneyId());
        map.put("userjourney_name", event.journeyName);
        dispatchEvent(10, map);
    }

    @Override
    public void visitUserJourneyEnded(UserJourneyEndedEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        HashMap map = createEventParams();
        // The name is set again from the end event, so the flush inside dispatchEvent tags cached
        // intents with this journey's id and name.
        setUserJourneyName(event.journeyName);
        map.put("userjourney_id", getUserJourneyId());
        map.put("userjourney_name", event.journeyName);
        map.put("userjourney_data", event.attributes);
        // Event 11 is sent before the id and name are cleared, because in assistant mode the flush
        // reads them while sending the held events.
        dispatchEvent(11, map);

        synchronized (this) {
            userJourneyId = null;
        }
        clearUserJourneyName();
    }

    @Override
    public void visitCustomEvent(CustomAnalyticsEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        HashMap map = createEventParams();
        map.put("custom_event_name", event.eventName);
        JSONObject customInfoObj = new JSONObject(event.properties);
        // The last flushed intent outcome, if any, is nested into the custom info.
        if (previousVoiceEventData != null) {
            JSONObject previousVoiceEventDataObj = new JSONObject(previousVoiceEventData);
            try {
                customInfoObj.put("previous_voice_event_data", previousVoiceEventDataObj);
            } catch (JSONException je) {

            }
        }
        // Priority 2 consumes the stored intent data. Other priorities leave it for later custom
        // events.
        if (event.priority == 2) {
            previousVoiceEventData = null;
        }
        map.put("custom_info", customInfoObj);

        dispatchEvent(7, map);
    }

    @Override
    public void onLocaleChanged(LocaleChangedEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        HashMap map = new HashMap();
        // The old language is captured before populateBaseParams replaces the locale and base
        // params.
        map.put("previous_language", LocaleUtils.localeKey(locale));
        populateBaseParams(event);
        HashMap evtParams = createEventParams();

        map.putAll(evtParams);

        dispatchEvent(23, map);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        // Each denial variant of the audio permission maps to a source name and sends event 4. The
        // bare permission counts only when the denial is retryable, and unmatched strings send
        // nothing.
        switch (event.permission) {
            case Manifest.permission.RECORD_AUDIO: {
                if (event.retryable) {
                    logPromptSource("system_permission");
                }
                break;
            }
            case Manifest.permission.RECORD_AUDIO + ".dialog.denied": {
                logPromptSource("asr_dialog");
                break;
            }
            case Manifest.permission.RECORD_AUDIO + ".hint.bg": {
                logPromptSource("asr_hint_dialog_bg");
                break;
            }
            case Manifest.permission.RECORD_AUDIO + ".hint.closed": {
                logPromptSource("asr_hint_dialog_close");
                break;
            }
            case Manifest.permission.RECORD_AUDIO + ".settings.denied": {
                logPromptSource("os_settings");
                break;
            }
        }
    }

    @Override
    public void onActionSuccess(ActionSuccessEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        isActionSuccess = true;
    }

    @Override
    public void onActionFailure(ActionFailureEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        isActionSuccess = false;
    }

    @Override
    public void onInvalidUtteranceOverride(InvalidUtteranceOverrideEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        // When the app took over an unresolved utterance, the intent counts as successful, yet its
        // turns are logged as a failure with a fixed reason and then dropped.
        isActionSuccess = event.overridden;

        if (isActionSuccess) {
            logIntentFailure(event.context, resultData, "App handled unresolved utterance");
            resultData = null;
        }
    }

    @Override
    public void onTtsOutputBegin(TtsOutputBeginEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        BaseEvent baseEvent = event.source;
        if (baseEvent instanceof SessionEvent) {
            SessionEvent sessionEvent = (SessionEvent) baseEvent;
            // Sequence 1 is a plain TTS prompt and sequence 2 an ASR prompt. The begin event
            // records the delay since onSession started the latency timer and starts the matching
            // duration timer.
            if (sessionEvent.sequence == 1) {
                if (ttsPromptData != null) {
                    ttsPromptData.put("tts_delay_ms", TimingTracker.endTiming("tts_latency_identifier"));
                    TimingTracker.startTiming("app_speak_identifier");
                }
            } else if (sessionEvent.sequence == 2) {
                if (asrPromptData != null) {
                    // onSession starts the latency timer only for non-empty, speakable prompts, so
                    // the same prompts are skipped here.
                    if (sessionEvent.assistant.isEmpty() || !sessionEvent.assistant.isSpeakable()) {
                        return;
                    }
                    asrPromptData.put("tts_delay_ms", TimingTracker.endTiming("tts_latency_identifier"));
                    TimingTracker.startTiming("asr_permission_identifier");
                }
            }
        } else if (baseEvent instanceof VoiceAssistEvent) {
            if (null != voicePromptData) {
                voicePromptData.put("tts_delay_ms", TimingTracker.endTiming("tts_latency_identifier"));
                TimingTracker.startTiming("voice_assist_identifier");
            }
        }
    }

    @Override
    public void onTtsOutputEnd(TtsOutputEndEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        boolean isCancelled = false;

        // The classification picks which prompt map is finished. The raw outputIndex decides
        // cancellation: 3 for the TTS prompt, 5 for voice assist.
        switch (ArrowFlags.classify(event.outputIndex)) {
            case 1:
            case 2: {
                if (event.outputIndex == 3) {
                    isCancelled = true;
                }

                if (ttsPromptData != null) {
                    // If output began without a begin event, the delay is measured now instead.
                    if (!ttsPromptData.containsKey("tts_delay_ms")) {
                        ttsPromptData.put("tts_delay_ms", TimingTracker.endTiming("tts_latency_identifier"));
                    }
                    ttsPromptData.put("prompt_duration_ms", TimingTracker.endTiming("app_speak_identifier"));
                    ttsPromptData.put("is_cancelled", isCancelled);

                    // A copy is sent, so the event_type key added by dispatchEvent lands on the
                    // copy before the prompt map is dropped.
                    HashMap map = new HashMap(ttsPromptData);
                    dispatchEvent(8, withTriggerAndSurfaceStyle(map));
                    ttsPromptData = null;
                }
                break;
            }
            case 3:
            case 4: {
                if (event.outputIndex == 5) {
                    isCancelled = true;
                }

                if (voicePromptData != null) {
                    if (!voicePromptData.containsKey("tts_delay_ms")) {
                        voicePromptData.put("tts_delay_ms", TimingTracker.endTiming("tts_latency_identifier"));
                    }
                    voicePromptData.put("prompt_duration_ms", TimingTracker.endTiming("voice_assist_identifier"));
                    voicePromptData.put("is_cancelled", isCancelled);

                    HashMap map = new HashMap(voicePromptData);
                    // A retry count of 0 is reported as "UNKNOWN". Any other value is mapped to a
                    // style name.
                    map.put("surface_style", AppContext.getInstance().retryCount != 0 ? StyleMappings.styleName(AppContext.getInstance().retryCount) : "UNKNOWN");
                    if (!userLocation.isEmpty()) {
                        map.put("user_country", userLocation.get("user_country"));
                        map.put("user_region", userLocation.get("user_region"));
                        map.put("user_city", userLocation.get("user_city"));
                    } else {
                        map.put("user_country", "UNKNOWN");
                        map.put("user_region", "UNKNOWN");
                        map.put("user_city", "UNKNOWN");
                    }
                    dispatchEvent(9, map);
                    voicePromptData = null;

                }
                break;
            }
            case 6: {
                if (asrPromptData != null) {
                    if (!asrPromptData.containsKey("tts_delay_ms")) {
                        // With no begin event, the prompt never played: the delay is taken now and
                        // the duration set to 0.
                        asrPromptData.put("tts_delay_ms", TimingTracker.endTiming("tts_latency_identifier"));
                        asrPromptData.put("prompt_duration_ms", 0);
                    } else {
                        asrPromptData.put("prompt_duration_ms", TimingTracker.endTiming("asr_permission_identifier"));
                    }
                }

                // logPromptSource merges the ASR fields into event 4 and then drops them.
                logPromptSource("slang_prompt");
                break;
            }
            case 5: {
                if (asrPromptData != null) {
                    // Only the duration is recorded here. The map waits for a later permission
                    // event to send it.
                    asrPromptData.put("prompt_duration_ms", TimingTracker.endTiming("asr_permission_identifier"));
                }
                break;
            }
        }
    }

    @Override
    public void onSession(SessionEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        int sequence = event.sequence;
        if (sequence == 1) {
            TimingTracker.startTiming("tts_latency_identifier");
            // The TTS prompt map starts from full event params. The ASR map below starts empty and
            // gets base params when logPromptSource or logEventWithSource merges it.
            ttsPromptData = createEventParams();
            ttsPromptData.put("prompt", event.assistant.text);
            ttsPromptData.put("is_prompt_muted", !event.assistant.isSpeakable());
            ttsPromptData.put("is_device_muted", SoundPlayer.isSilent());
        } else if (sequence == 2) {
            asrPromptData = new HashMap();
            asrPromptData.put("is_device_muted", SoundPlayer.isSilent());
            asrPromptData.put("is_tts_silent", TtsConfig.usesDefaultEngine);
            // The latency timer starts only for a prompt that will be spoken. Otherwise the prompt
            // is reported as empty.
            if (!event.assistant.isEmpty() && event.assistant.isSpeakable()) {
                asrPromptData.put("prompt", event.assistant.text);
                TimingTracker.startTiming("tts_latency_identifier");
            } else {
                asrPromptData.put("prompt", "");
            }
        }
    }

    /** A voice session began; the host hears it through IntentEventHandler. */
    @Override
    public void onSessionStart(SessionStartEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(), SlangLogger.describeEvent(event));
    }

    @Override
    public void visitVoiceAssist(VoiceAssistEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        // Starts the latency timer that onTtsOutputBegin ends for voice-assist output.
        TimingTracker.startTiming("tts_latency_identifier");
        voicePromptData = createEventParams();
        voicePromptData.put("prompt", event.assistant.text);
        voicePromptData.put("prompt_id", event.assistant.label);
        voicePromptData.put("is_prompt_muted", !event.assistant.isSpeakable());
        voicePromptData.put("is_device_muted", SoundPlayer.isSilent());
        voicePromptData.put("is_tts_silent", TtsConfig.usesDefaultEngine);
    }

    @Override
    public void onAnimationFinished() {
        AnalyticsSettings.getTracker();
        // EmptyCallback's shared instance is cleared once the animation finishes.
        EmptyCallback.instance = null;
    }

    @Override
    public void onAnimationReset() {
        AnalyticsSettings.getTracker();
    }

    @Override
    public void onOnboardingBegin(OnboardingBeginEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        TimingTracker.startTiming("onboarding_timer_identifier");
        SettingsStore settings = SettingsStore.getInstance();
        // Counts onboarding attempts across launches. The success and completion events report the
        // stored total.
        int attemptCount = settings.prefs.getInt("onboarding_attempt_count", 0) + 1;
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putInt("onboarding_attempt_count", attemptCount);
        editor.apply();
        onboardingSource = event.stepIndex;
    }

    @Override
    public void onOnboardingSuccess(OnboardingSuccessEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        HashMap evtParams = createEventParams();
        evtParams.put("onboarding_time_ms", TimingTracker.endTiming("onboarding_timer_identifier"));
        int attempt = SettingsStore.getInstance().prefs.getInt("onboarding_attempt_count", 0);
        evtParams.put("user_attempt_count", attempt);
        try {
            // If triggerName throws a NullPointerException, the source becomes "UNKNOWN" and the
            // exception is reported.
            evtParams.put("onboarding_source", AppBootstrap.triggerName(onboardingSource));
        } catch (NullPointerException npe) {
            evtParams.put("onboarding_source", "UNKNOWN");
            ErrorReporter.report(npe, "l8", npe.getLocalizedMessage());
        }
        // Reset so a later onboarding without a begin event does not reuse this step.
        onboardingSource = 0;
        evtParams.put("is_locale_changed", event.fromSetup);
        evtParams.put("is_asr_permission_available", event.firstLaunch);
        dispatchEvent(20, withTriggerAndSurfaceStyle(evtParams));
    }

    @Override
    public void onOnboardingComplete(IntroFinishedEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        HashMap evtParams = createEventParams();
        evtParams.put("onboarding_time_ms", TimingTracker.endTiming("onboarding_timer_identifier"));
        int attempt = SettingsStore.getInstance().prefs.getInt("onboarding_attempt_count", 0);
        evtParams.put("user_attempt_count", attempt);
        try {
            evtParams.put("onboarding_source", AppBootstrap.triggerName(onboardingSource));
        } catch (NullPointerException npe) {
            evtParams.put("onboarding_source", "UNKNOWN");
            ErrorReporter.report(npe, "l8", npe.getLocalizedMessage());
        }
        onboardingSource = 0;
        evtParams.put("is_asr_permission_available", event.asrPermissionAvailable);
        evtParams.put("reason_msg", PlotlineInitCallback.dismissEventName(event.reason));
        dispatchEvent(21, withTriggerAndSurfaceStyle(evtParams));
    }

    @Override
    public void onCoachMarkShown(UserCoachMarkShownEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        // The timer key is the prefix plus the coachmark type. Dismissal ends the timer only if
        // its step index maps to the same type.
        TimingTracker.startTiming("coachmark_timer_identifier".concat(CoachmarkNames.getCoachmarkType(event.coachMarkId)));
    }

    @Override
    public void onUserCoachMarkDismissed(UserCoachMarkDismissedEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        HashMap evtParams = createEventParams();
        evtParams.put("coachmark_time_ms", TimingTracker.endTiming("coachmark_timer_identifier".concat(CoachmarkNames.getCoachmarkType(event.stepIndex))));
        evtParams.put("coachmark_type", CoachmarkNames.getCoachmarkType(event.stepIndex));
        evtParams.put("reason_msg", OnboardingEvents.eventName(event.totalSteps));
        dispatchEvent(22, evtParams);
    }

    @Override
    public void onTriggerShown(TriggerShownEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        HashMap map = createEventParams();
        SettingsStore settings = SettingsStore.getInstance();
        // Persisted count of how often the trigger was shown. Event 25 itself carries only the
        // common fields.
        int shownCount = settings.prefs.getInt("trigger_shown_count", 0) + 1;
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putInt("trigger_shown_count", shownCount);
        editor.apply();
        dispatchEvent(25, map);
    }

    @Override
    public void visitPermissionGranted(PermissionGrantedEvent event) {
        // Only the two known sources are passed through. Any other permission string is logged as
        // "UNKNOWN".
        if (event.permission.equals("system_permission")) {
            logEventWithSource("system_permission");
        } else if (event.permission.equals("os_settings")) {
            logEventWithSource("os_settings");
        } else {
            logEventWithSource("UNKNOWN");
        }
    }

    // The journey fields are read and written under this object's monitor, the same one the
    // journey start and end handlers lock when changing the id.
    public synchronized void setUserJourneyStartTime(long newStartTime) {
        userJourneyStartTime = newStartTime;
    }

    public synchronized long getUserJourneyStartTime() {
        return this.userJourneyStartTime;
    }

    public synchronized String getUserJourneyName() {
        return this.userJourneyName;
    }

    public synchronized void setUserJourneyName(String newUserJourneyName) {
        userJourneyName = newUserJourneyName;
    }

    public synchronized void clearUserJourneyName() {
        userJourneyName = null;
    }

    public synchronized String getUserJourneyId() {
        return this.userJourneyId;
    }

    // Sends event 5, which differs from logPromptSource only in its id. Pending ASR fields are
    // merged once and then dropped, so a second call carries only the source.
    public void logEventWithSource(String source) {
        HashMap map = createEventParams();

        if (asrPromptData != null) {
            HashMap data = new HashMap(asrPromptData);
            map.putAll(data);
            asrPromptData = null;
        }

        map.put("source", source); //permission or settings
        dispatchEvent(5, withTriggerAndSurfaceStyle(map));
    }

    // Sends event 4 with any pending ASR prompt fields merged in. Those fields are dropped, so
    // they appear in one permission event only.
    public void logPromptSource(String source) {
        HashMap map = createEventParams();

        if (asrPromptData != null) {
            HashMap data = new HashMap(asrPromptData);
            map.putAll(data);
            asrPromptData = null;
        }

        map.put("source", source);
        dispatchEvent(4, withTriggerAndSurfaceStyle(map));
    }

    // Every event starts from a copy of baseParams plus the current time, so fields added per
    // event never change the shared base.
    public HashMap createEventParams() {
        HashMap evtParams = new HashMap(baseParams);
        evtParams.put("epoch_ms", System.currentTimeMillis());

        AppContext userContext = AppContext.getInstance();
        String triggerId;
        // The label is checked under AppContext's monitor, then fetched again through the getter
        // for the value.
        synchronized (userContext) {
            triggerId = userContext.currentLabel;
        }
        if (triggerId != null) {
            evtParams.put("custom_id", AppContext.getInstance().getCurrentLabel());
        }

        String sessionLabel = AppContext.getInstance().sessionLabel;
        if (sessionLabel != null) {
            evtParams.put("assistant_version", sessionLabel);
        }

        String sessionId = AppContext.getInstance().sessionId;
        // An empty session id is treated like a missing one and no cohort_id is added.
        if (sessionId != null && !sessionId.isEmpty()) {
            evtParams.put("cohort_id", sessionId);
        }

        Object id = baseParams.get("device_id");
        SlangLogger.logDebug("Analytics", "deviceId: " + id);
        return evtParams;
    }

    // Builds a turn entry for a turn with no recognized result: is_utterance_recognized is false
    // and the entry carries the pending prompt context. It consumes the same one-shot state as
    // buildResultPayload.
    public JSONObject buildPendingPayload(SessionSnapshot session) {
        String utterance = "";
        boolean isIntentRecognized = false;
        String messageTagId = null;
        if (null != session) {
            utterance = session.text;
            messageTagId = DialogStateTracker.getInstance().sessionId;
        }

        JSONObject dataObj = new JSONObject();
        // This return comes before the try, so the finally block is skipped and the
        // explicit-utterance flag stays set when no prompt is pending.
        if (currentPrompt == null) {
            return dataObj;
        }

        try {
            if (isExplicitUtteranceSet()) {
                // Only an explicit utterance is recorded. No implicit key is written here.
                dataObj.put("utterance", utterance);
            }

            dataObj.put("is_utterance_recognized", isIntentRecognized);

            if (null != messageTagId) {
                dataObj.put("request_id", messageTagId);
            }

            dataObj.put("prompt", currentPrompt.text);
            dataObj.put("is_prompt_muted", !currentPrompt.isSpeakable());

            ArrayList<String> ui_notices = AppContext.getInstance().notices;
            if (null != ui_notices && ui_notices.size() > 0) {
                JSONArray ui_hints = new JSONArray();
                for (String hintString : ui_notices) {
                    ui_hints.put(hintString);
                }

                dataObj.put("ui_hints", ui_hints);
                AppContext.getInstance().notices = null;
            }

            dataObj.put("is_slow_network", isSlowNetwork);
            isSlowNetwork = false;
            dataObj.put("is_tts_silent", TtsConfig.usesDefaultEngine);
            dataObj.put("is_device_muted", SoundPlayer.isSilent());
            dataObj.put("is_ui_disambiguation", isUiDisambiguation);
            isUiDisambiguation = false;
            currentPrompt = null;

            if (promptEntityName != null) {
                dataObj.put("prompt_entity_name", promptEntityName);
                promptEntityName = null;
            }
        } catch (JSONException je) {

        } finally {
            clearExplicitUtterance();
        }

        return dataObj;
    }

    // The array is created on first use. Each entry's index is its position before appending, so
    // the third entry gets index 2.
    public void addIntentEvent(JSONObject event) {
        if (resultData == null) {
            resultData = new JSONArray();
        }

        try {
            event.put("index", resultData.length());
        } catch (JSONException je) {

        }

        resultData.put(event);
    }

    public synchronized boolean isExplicitUtteranceSet() {
        return isExplicitUtterance;
    }

    public synchronized void clearExplicitUtterance() {
        isExplicitUtterance = false;
    }

    public synchronized void setRecognitionActive(boolean isActive) {
        isExplicitUtterance = isActive;
    }

    // Tags the map with the event name, mutating the caller's map, then tracks it or holds it
    // back. In assistant mode, 10 is held as the journey start and 12 to 16 are cached; 11 flushes
    // them and then is tracked itself. In the other mode, 13 is cached and released when 16
    // arrives. Any other id is tracked at once.
    public void dispatchEvent(int eventId, Map map) {
        String eventName = ClientEventNames.getEventName(eventId);
        map.put("event_type", eventName);

        // In assistant mode, intent events are held back until the user journey ends.
        if (((String) AnalyticsSettings.loggingMode.value).equals("assistant")) {
            switch (eventId) {
                case 10: {
                    pendingJourneyStart = map;
                    return;
                }
                case 12:
                case 13:
                case 14:
                case 15:
                case 16: {
                    cachedIntentEvents.add(map);
                    return;
                }
                case 11: {
                    // Iterates over a copy so entries can be removed from the live cache inside
                    // the loop.
                    ArrayList<Map<String, Object>> pastIntents = new ArrayList<Map<String, Object>>(cachedIntentEvents);
                    String intentStartSource = null;
                    try {
                        // Flushes every cached entry, oldest first. Each flushed entry is removed
                        // from the cache.
                        for (int i = 0; i < pastIntents.size(); i++) {
                            Map<String, Object> pastIntent = pastIntents.get(i);
                            pastIntent.put("userjourney_id", getUserJourneyId());
                            pastIntent.put("userjourney_name", getUserJourneyName());

                            // A success that no cancel marked gets is_cancelled false before it is
                            // sent.
                            if (pastIntent.get("event_type").equals("client.intent.success") && !pastIntent.containsKey("is_cancelled")) {
                                pastIntent.put("is_cancelled", false);
                            }

                            AnalyticsSettings.getTracker();
                            AnalyticsManager.getInstance().track(pastIntent);

                            if (pastIntent.get("event_type").equals("client.intent.start")) {
                                // The start source of the last cached intent start is kept and
                                // copied onto the journey-start event below.
                                intentStartSource = (String) pastIntent.get("intent_start_source");
                            }

                            if (pastIntent.get("event_type").equals("client.intent.success") || pastIntent.get("event_type").equals("client.intent.failure") || pastIntent.get("event_type").equals("client.intent.cancel")) {
                                previousVoiceEventData = pastIntent;
                            }

                            cachedIntentEvents.remove(pastIntent);
                        }
                    } catch (Exception e) {
                        ErrorReporter.report(e, "l8", "Error occurred while iterating through cached intent data");
                    }

                    if (pendingJourneyStart == null) {
                        ErrorReporter.report(ErrorReporter.ErrorCode.CACHED_USER_JOURNEY_START_FAILURE, null, "l8", "Cached user journey start data is null");
                    } else {
                        pendingJourneyStart.put("userjourney_id", getUserJourneyId());
                        String name = getUserJourneyName();
                        pendingJourneyStart.put("userjourney_name", name);
                        // The held journey start is sent after all its intents and carries the
                        // source of the last intent start.
                        pendingJourneyStart.put("intent_start_source", intentStartSource);

                        AnalyticsSettings.getTracker();
                        AnalyticsManager.getInstance().track(pendingJourneyStart);
                        pendingJourneyStart = null;
                    }

                    // The start time is reset only when every cached entry was flushed.
                    if (cachedIntentEvents.size() == 0) {
                        setUserJourneyStartTime(-1);
                    }
                    // Leaves the switch and falls through, so event 11 itself is tracked below.
                    break;
                }
            }
        } else {
            if (eventId == 13) {
                cachedIntentEvents.add(map);
                return;
            } else if (eventId == 16) {
                if (cachedIntentEvents.size() != 0) {
                    ArrayList<Map<String, Object>> pastIntents = new ArrayList<Map<String, Object>>(cachedIntentEvents);
                    // Only the first cached entry is sent. clear() then drops any others before
                    // the end event is tracked.
                    Map data = pastIntents.get(0);
                    if (data.get("event_type").equals("client.intent.success") && !data.containsKey("is_cancelled")) {
                        data.put("is_cancelled", false);
                    }

                    AnalyticsSettings.getTracker();
                    AnalyticsManager.getInstance().track(data);
                    cachedIntentEvents.clear();
                }
            }
        }

        AnalyticsSettings.getTracker();
        AnalyticsManager.getInstance().track(map);
    }

    // Starts an intent only for a TriggerEvent or a TextAvailableEvent. Any other event is
    // ignored. It records the start time, bumps the total and per-language trigger counters, makes
    // the request current, and sends event 12.
    public void logIntentStart(BaseEvent event) {
        long seconds = System.currentTimeMillis();
        setUserJourneyStartTime(seconds);

        HashMap map = createEventParams();
        boolean isTrigger = event instanceof TriggerEvent;
        if (isTrigger || event instanceof TextAvailableEvent) {
            SessionSnapshot request = null;

            if (isTrigger) {
                TriggerEvent trigger = (TriggerEvent) event;
                currentPrompt = trigger.assistant;
                request = trigger.position;
                map.put("intent_start_source", IntentLogger.actionName(trigger.offsetY));

                // When flag check 1 on the trigger holds, the saved trigger position and action
                // duration are added. A position never saved reads as -1.0.
                if (ArrowFlags.hasFlag(trigger.offsetY, 1)) {
                    map.put("position_x", SettingsStore.getInstance().prefs.getFloat("slang_pref_trigger_pos_x", -1.0F));
                    map.put("position_y", SettingsStore.getInstance().prefs.getFloat("slang_pref_trigger_pos_y", -1.0F));

                    map.put("action_duration_ms", trigger.timestampMs);
                }
            } else {
                TextAvailableEvent initialResult = (TextAvailableEvent) event;
                request = initialResult.request;
                setRecognitionActive(initialResult.streaming);
                map.put("intent_start_source", "request_intent_recognition");
            }

            SettingsStore settings = SettingsStore.getInstance();
            int triggerCount = settings.prefs.getInt("trigger_count", 0) + 1;
            SharedPreferences.Editor editor = settings.prefs.edit();
            editor.putInt("trigger_count", triggerCount);
            editor.apply();
            // The per-language counter key is "trigger_count_" plus the locale string. A stored 4
            // becomes 5.
            int localeTriggerCount = settings.prefs.getInt("trigger_count_" + settings.getLocale(LocaleUtils.currentLocale).toString(), 0);
            String localeCountKey = "trigger_count_" + settings.getLocale(LocaleUtils.currentLocale).toString();
            int newLocaleTriggerCount = localeTriggerCount + 1;
            SharedPreferences.Editor localeEditor = settings.prefs.edit();
            if (localeCountKey != null) {
                localeEditor.putInt(localeCountKey, newLocaleTriggerCount);
            }
            localeEditor.apply();

            currentSession = request;
            map.put("intent_id", request.label);

            dispatchEvent(12, withTriggerAndSurfaceStyle(map));
        }

    }

    @Override
    public void onIntentSwitch(IntentSwitchEvent event) {
        SlangLogger.logDebug(AnalyticsEventLogger.class.getSimpleName(),
                SlangLogger.describeEvent(event));
        // Switching intents closes the current one with reason "intent_switch" and ends it, then
        // starts the new session as event 12. Without a current session, an error is reported and
        // nothing is logged.
        SessionSnapshot pendingSession = this.currentSession;
        if (pendingSession != null) {
            // Close the current intent before starting the switched one.
            JSONArray resultData = this.resultData;
            logIntentWithData(pendingSession, resultData, "intent_switch");
            logIntentEnded(this.currentSession);

            currentSession = event.payload;
            HashMap map = createEventParams();

            long seconds = System.currentTimeMillis();
            setUserJourneyStartTime(seconds);
            // Reads the field just set from the event, so the new intent's label is used.
            map.put("intent_id", this.currentSession.label);
            map.put("intent_start_source", "user_switched_intent");
            dispatchEvent(12, withTriggerAndSurfaceStyle(map));
        } else {
            ErrorReporter.report(ErrorReporter.ErrorCode.FAILURE_SWITCHING_INTENTS, null, "l8", "Cached session data is null");
        }
    }

    // Makes the session current and, when addEntry holds, appends its turn entry. For other names
    // it sends event 13 carrying the recorded turns and then clears them.
    public void logIntentSuccess(SessionSnapshot session, boolean addEntry) {
        currentSession = session;
        ActionRequest intent = session.primaryItem;

        if (addEntry) {
            JSONObject data = buildResultPayload(session);
            addIntentEvent(data);
        }

        // A "slang_cancel" result keeps its turn entry but sends no success event, so resultData
        // stays for the next end or failure.
        if (intent.getName() != null && intent.getName().equals("slang_cancel")) {
            return;
        }

        HashMap map = createEventParams();
        map.put("intent_id", session.label);
        // is_cached reflects flag check 6 on the session's priority.
        map.put("is_cached", ArrowFlags.hasFlag(session.priority, 6));

        SettingsStore settings = SettingsStore.getInstance();
        int successCount = settings.prefs.getInt("intent_success_count", 0) + 1;
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putInt("intent_success_count", successCount);
        editor.apply();

        map.put("intent_data", resultData);
        map.put("intent_data_length", resultData.length());
        resultData = null;

        dispatchEvent(13, withTriggerAndSurfaceStyle(map));
    }

    // Sends event 16. The intent name is reported only when the action succeeded: the result's
    // name, or "__APP_HANDLED_UNRECOGNIZED__" when that name is null. Otherwise it is "UNKNOWN".
    public void logIntentEnded(SessionSnapshot session) {
        HashMap map = createEventParams();
        map.put("intent_id", session.label);
        String intent_name = "UNKNOWN";

        ActionRequest intent = session.primaryItem;
        if (intent != null && isActionSuccess) {
            intent_name = intent.getName() != null ? intent.getName() : "__APP_HANDLED_UNRECOGNIZED__";
        }
        map.put("intent_name", intent_name);
        map.put("is_action_success", isActionSuccess);

        // Turns are attached here only after a failed action that has not already sent them. A
        // success or an earlier failure event would have cleared them.
        if (!isActionSuccess && resultData != null) {
            map.put("intent_data", resultData);
            map.put("intent_data_length", resultData.length());
            resultData = null;
        }

        dispatchEvent(16, map);
        previousEntityCount = 0;
    }

    // Sends event 15, the recorded turns with a closing reason, used for pauses, switches and
    // cancels.
    public void logIntentWithData(SessionSnapshot session, JSONArray data, String reason) {
        HashMap map = createEventParams();
        map.put("intent_id", session.label);
        map.put("intent_data", data);
        map.put("intent_data_length", data.length());
        map.put("reason_msg", reason);

        dispatchEvent(15, withTriggerAndSurfaceStyle(map));
    }

    public void logIntentFailure(SessionSnapshot session, JSONArray data, String reason) {
        HashMap map = createEventParams();
        map.put("intent_id", session.label);

        // Counts failed intents across launches.
        SettingsStore settings = SettingsStore.getInstance();
        int failedCount = settings.prefs.getInt("failed_intent_count", 0) + 1;
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putInt("failed_intent_count", failedCount);
        editor.apply();
        // A null data array makes length() throw. The catch sends an empty array with length 0 and
        // reports the exception.
        try {
            map.put("intent_data", data);
            map.put("intent_data_length", data.length());
        } catch (NullPointerException npe) {
            map.put("intent_data", new JSONArray());
            map.put("intent_data_length", 0);
            ErrorReporter.report(npe, "l8", npe.getLocalizedMessage());
        }

        map.put("reason_msg", reason);

        dispatchEvent(14, withTriggerAndSurfaceStyle(map));
    }

    // Closes the open intent. With recorded turns, a pending prompt entry is added and, when
    // addSwipeAway holds, the turns are logged with the cause's reason name. With only a session,
    // that logging happens only when addSwipeAway holds. With neither, it returns without logging.
    // Event 16 follows in the first two cases.
    public void finishIntentEvent(int cause, boolean addSwipeAway) {
        SessionSnapshot session = currentSession;
        if (resultData != null) {
            JSONObject data = buildPendingPayload(session);
            // An empty object means no prompt was pending, so no entry is added.
            if (data.length() > 0) {
                addIntentEvent(data);
            }

            if (addSwipeAway) {
                JSONArray resultData = this.resultData;
                logIntentWithData(session, resultData, AssistantEnums.getReasonName(cause));
            }
        } else if (session != null) {
            if (addSwipeAway) {
                // Appended even when empty, so the data event has at least one entry.
                JSONObject data = buildPendingPayload(session);
                addIntentEvent(data);

                JSONArray resultData = this.resultData;
                logIntentWithData(session, resultData, AssistantEnums.getReasonName(cause));
            }
        } else {
            return;
        }

        logIntentEnded(session);
        // Clears the turns after the end event, so the next intent starts a new array.
        resultData = null;
    }

    // Returns a copy of the map with trigger_style and surface_style added. Each is "UNKNOWN" when
    // AppContext has no error category or a retry count of 0. If anything throws, the original map
    // is returned without either field.
    public static Map withTriggerAndSurfaceStyle(HashMap original) {
        try {
            HashMap sourceMap = new HashMap(original);

            String currentStyle = AppContext.getInstance().errorCategory != null ? AppContext.getInstance().errorCategory.toString() : "UNKNOWN";
            String surfaceStyle = AppContext.getInstance().retryCount != 0 ? StyleMappings.styleName(AppContext.getInstance().retryCount) : "UNKNOWN";

            sourceMap.put("trigger_style", currentStyle);
            sourceMap.put("surface_style", surfaceStyle);

            return sourceMap;
        } catch (Exception e) {
        }
        return original;
    }
}
