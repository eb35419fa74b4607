package app.voice;

import android.content.Context;
import android.media.AudioManager;
import app.diagnostics.NetworkConnectionChecker;

/**
 * Drives speech recognition from the engine's states: once the handshake has routed the engine,
 * it picks the recognizer for the locale (SpeechConfig) and initializes it; on entering the
 * user-ready state it listens, after the prompt being spoken has ended; it pauses, suspends and
 * stops the recognizer with the session (with the begin and end beeps, and the audio focus held while listening), passes locale changes, hints and ASR word lists on, and posts the dev-mode event when its keywords are heard.
 */
public final class SpeechEventHandler2 extends HashCombiner implements UninitializedState.UninitializedStateVisitor,
        RoutedEvent.RoutedListener, UserReadyEvent.UserReadyVisitor, PausedState.PausedStateVisitor, SuspendedEvent.Listener,
        UserCanceledEvent.UserCanceledVisitor, LocaleChangedEvent.Listener, AppForegroundedEvent.AppForegroundedListener,
        AppBackgroundedEvent.Listener, TtsOutputEndEvent.TtsOutputEndListener, EntityResolvedEvent.EntityResolvedVisitor,
        ConfigUpdatedEvent.Listener, UserHintSelectedEvent.HintSelectedListener, AsrInfoEvent.AsrInfoListener,
        NetworkReachabilityEvent.Listener {
    public static SpeechEventHandler2 instance = new SpeechEventHandler2();

    /** The recognizer in use; null until the engine is routed. */
    public ControllerView recognizer;
    /** What to listen for once the prompt being spoken has ended. */
    public RecognitionParams pendingParams;
    public final AudioFocusListener focusListener = new AudioFocusListener();

    private static RecognitionParams paramsFor(SessionSnapshot snapshot) {
        return new RecognitionParams(snapshot, null, SpeechConfig.listenDurationMillis.getInt(), false);
    }

    @Override
    public final void onEnter(UninitializedState state, EventHandler2 from, BaseEvent event) {
        handleEnter(state, from, event);
        if (recognizer != null) {
            recognizer.onStop();
        }
    }

    @Override
    public final void onExit(UninitializedState state, EventHandler2 to, BaseEvent event) {
        handleExit(state, to, event);
    }

    @Override
    public final void onForward(RoutedEvent state, EventHandler2 from, BaseEvent event) {
        handleEnter(state, from, event);
        recognizer = SpeechConfig.getDefaultRecognizer();
        recognizer.onInitialized(NetworkConnectionChecker.getInstance().isConnected());
    }

    @Override
    public final void onBackward(RoutedEvent state, EventHandler2 to, BaseEvent event) {
        handleExit(state, to, event);
    }

    /** Entering user-ready (UserReadyEvent reports the entry under this name). */
    @Override
    public final void onUserReadyExited(UserReadyEvent state, EventHandler2 from, BaseEvent event) {
        handleEnter(state, from, event);
        if (recognizer == null || !(event instanceof ConfigProvider)) {
            return;
        }
        RecognitionParams params = paramsFor(((ConfigProvider) event).getConfig());
        SpokenText prompt = event instanceof Assistable ? ((Assistable) event).getAssistant() : null;
        if (prompt != null && prompt.isSpeakable() && !prompt.isEmpty()) {
            pendingParams = params;
        } else {
            pendingParams = null;
            listen(params);
        }
    }

    /** Listening begins with the begin beep, holding the audio focus (losing it cancels the session). */
    private void listen(RecognitionParams params) {
        if (!SpeechConfig.disableBeginTing.getBoolean()) {
            beep(new SoundFeedbackTask());
        }
        AudioManager audio = (AudioManager) NavigationHost.getInstance().context.getSystemService(Context.AUDIO_SERVICE);
        audio.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        recognizer.onStartListening(params);
    }

    private static void beep(Runnable task) {
        if (SoundPlayer.soundPool == null) {
            SoundPlayer.loadSounds();
        }
        ThreadPools.postToMain(task);
    }

    /** Leaving user-ready: what was heard, or the cancel, ends listening. */
    @Override
    public final void onUserReadyEntered(UserReadyEvent state, EventHandler2 to, BaseEvent event) {
        handleExit(state, to, event);
        pendingParams = null;
        ((AudioManager) NavigationHost.getInstance().context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusListener);
        if (event instanceof TextAvailableEvent && !SpeechConfig.disableEndTing.getBoolean()) {
            beep(new VibrateAndBeepTask());
        }
        // Saying the dev-mode keywords (all of them, in order) asks for the developer settings.
        if (event instanceof TextAvailableEvent && String.join(" ", (java.util.List<String>) SpeechConfig.devModeKeywords.value)
                .equalsIgnoreCase(String.valueOf(((TextAvailableEvent) event).text).trim())) {
            StateMachine.getInstance().postEvent(new DevModeOpenEvent());
        }
        if (recognizer != null && !(event instanceof TextAvailableEvent)) {
            recognizer.onStop();
        }
    }

    @Override
    public final void onTtsOutputEnd(TtsOutputEndEvent event) {
        RecognitionParams params = pendingParams;
        if (params != null && recognizer != null && StateMachine.getInstance().getCurrentState() == StateMachine.States.userReady) {
            pendingParams = null;
            listen(params);
        }
    }

    @Override
    public final void onEnter(PausedState state, EventHandler2 previous, BaseEvent event) {
        handleEnter(state, previous, event);
        if (recognizer != null) {
            recognizer.onPause();
        }
    }

    @Override
    public final void onExit(PausedState state, EventHandler2 next, BaseEvent event) {
        handleExit(state, next, event);
    }

    @Override
    public final void onSuspendedBegin(SuspendedEvent state, EventHandler2 from, BaseEvent event) {
        handleEnter(state, from, event);
        if (recognizer != null) {
            recognizer.onSuspend();
        }
    }

    @Override
    public final void onSuspendedEnd(SuspendedEvent state, EventHandler2 to, BaseEvent event) {
        handleExit(state, to, event);
    }

    @Override
    public final void onUserCanceled(UserCanceledEvent event) {
        pendingParams = null;
        if (recognizer != null) {
            recognizer.onStop();
        }
    }

    /** A new locale may need another recognizer. */
    @Override
    public final void onLocaleChanged(LocaleChangedEvent event) {
        if (recognizer == null) {
            return;
        }
        recognizer.onStop();
        ControllerView picked = SpeechConfig.pickRecognizer(event.locale);
        if (picked != recognizer) {
            recognizer = picked;
            recognizer.onInitialized(NetworkConnectionChecker.getInstance().isConnected());
        }
        recognizer.onLocaleChanged(event.locale);
    }

    @Override
    public final void onAppForegrounded(AppForegroundedEvent event) {
        if (recognizer != null) {
            recognizer.onResume();
        }
    }

    @Override
    public final void onAppBackgrounded(AppBackgroundedEvent event) {
        if (recognizer != null) {
            recognizer.onPause();
        }
    }

    @Override
    public final void onEntityResolved(EntityResolvedEvent event) {
        if (recognizer != null && event.payload != null) {
            recognizer.onParamsUpdated(paramsFor(event.payload));
        }
    }

    @Override
    public final void onConfigUpdated(ConfigUpdatedEvent event) {
        SlangLogger.logDebug("SpeechEventHandler2", SlangLogger.describeEvent(event));
    }

    /** A hint the user tapped counts as what was said. */
    @Override
    public final void onHintSelected(UserHintSelectedEvent event) {
        if (recognizer != null && event.hint != null) {
            recognizer.onTextRecognized(event.hint);
        }
    }

    @Override
    public final void onAsrInfo(AsrInfoEvent event) {
        if (recognizer != null) {
            recognizer.addLocaleWords(event.localeLanguages);
        }
    }

    /** Whether the server can be reached decides between streamed and on-device recognition. */
    @Override
    public final void onReachabilityChanged(NetworkReachabilityEvent event) {
        if (recognizer != null) {
            recognizer.onInitialized(event.reachable);
        }
    }
}
