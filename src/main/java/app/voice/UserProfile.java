package app.voice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * What the device and the user's setting offer the engine: the locales that the device can speak
 * (locales) and recognize on the device (nativeLocales), whether recognition must go to the cloud,
 * whether Google's TTS engine is installed, the user's location properties from the remote config,
 * and the speech that TtsManager holds back for a while (pendingTts, pendingSpeech).
 */
public final class UserProfile extends HashCombiner implements LocaleChangedEvent.Listener,
        RemoteConfigSuccessEvent.RemoteConfigSuccessListener, StartupCompletedEvent.StartupCompletedListener,
        ReadyTransition.ReadyListener, UserReadyEvent.UserReadyVisitor {
    public static UserProfile instance;

    /** user_country, user_region and user_city, as the remote config gives them. */
    public final HashMap properties = new HashMap();
    public final Set<Locale> locales = new HashSet<>();
    public final Set<Locale> nativeLocales = new HashSet<>();
    public boolean cloudOnly;
    public boolean googleTts;
    /** Overrides of the speech flags; null and 0 leave the flags' own values. */
    public Boolean suspendOnTimeoutOverride;
    public int startTimeoutOverrideMillis;
    public ParentRef parentRef;

    public TextToSpeech pendingTts;
    public PendingSpeech pendingSpeech;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Speaks the held-back prompt on the engine it was handed with. */
    public final Runnable delayedSpeakRunnable = new Runnable() {
        @Override
        public void run() {
            TextToSpeech engine = pendingTts;
            PendingSpeech speech = pendingSpeech;
            if (engine == null || speech == null) {
                return;
            }
            engine.setOnUtteranceProgressListener(new TtsProgressListener(speech.owner, speech.request.event));
            engine.speak(speech.text, TextToSpeech.QUEUE_FLUSH, null,
                    AppContext.getInstance().lastUtteranceId = UUID.randomUUID().toString());
        }
    };

    public static synchronized UserProfile getInstance() {
        if (instance == null) {
            instance = new UserProfile();
        }
        return instance;
    }

    public final boolean isGoogleTtsEnabled() {
        return googleTts;
    }

    /** Drops the held-back speech, and its timer. */
    public final synchronized void resetPending() {
        handler.removeCallbacks(delayedSpeakRunnable);
        pendingTts = null;
        pendingSpeech = null;
    }

    /** Forgets the recognizer that attached itself as the listening parent. */
    public final void reset() {
        parentRef = null;
    }

    /**
     * Looks at the device once the engine is up: the supported locales always count as speakable
     * (the TTS engine is bound when used) and as natively recognized when the platform recognizer
     * exists.
     */
    @Override
    public final void onStartupCompleted(StartupCompletedEvent event) {
        readDevice(event);
        // The device context is known now; the handshake waits for it.
        new PostEventRunnable().run();
    }

    private void readDevice(StartupCompletedEvent event) {
        Context context = NavigationHost.getInstance().context;
        if (context == null && event.config != null) {
            context = event.config.getApplication();
        }
        if (context == null) {
            return;
        }
        googleTts = isInstalled(context, "com.google.android.tts");
        Set<Locale> supported = AppContext.getInstance().getSupportedLocales();
        boolean recognizer = SpeechRecognizer.isRecognitionAvailable(context);
        synchronized (this) {
            locales.clear();
            nativeLocales.clear();
            if (supported != null) {
                locales.addAll(supported);
                if (recognizer) {
                    nativeLocales.addAll(supported);
                }
            }
            cloudOnly = !recognizer;
        }
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Takes the user's location from the remote config. */
    @Override
    public final void onRemoteConfigSuccess(RemoteConfigSuccessEvent event) {
        Map<String, Object> config = event.config;
        if (config == null) {
            return;
        }
        synchronized (this) {
            for (String key : new String[]{"user_country", "user_region", "user_city"}) {
                if (config.get(key) != null) {
                    properties.put(key, String.valueOf(config.get(key)));
                }
            }
        }
    }

    @Override
    public final void onLocaleChanged(LocaleChangedEvent event) {
        resetPending();
        // The new locale's handshake waits for the device context again.
        new PostEventRunnable().run();
    }

    @Override
    public final void onEnter(ReadyTransition transition, EventHandler2 stateHandler, BaseEvent event) {
        handleEnter(transition, stateHandler, event);
    }

    /** Leaving ready for a session: speech held back from the ready state is not spoken any more. */
    @Override
    public final void onExit(ReadyTransition transition, EventHandler2 stateHandler, BaseEvent event) {
        handleExit(transition, stateHandler, event);
        resetPending();
    }

    @Override
    public final void onUserReadyEntered(UserReadyEvent event, EventHandler2 eventHandler, BaseEvent sourceEvent) {
        handleEnter(event, eventHandler, sourceEvent);
    }

    @Override
    public final void onUserReadyExited(UserReadyEvent event, EventHandler2 eventHandler, BaseEvent sourceEvent) {
        handleExit(event, eventHandler, sourceEvent);
    }

    /** In restricted mode the voice surface is never a sheet. */
    public boolean restrictedMode;
}
