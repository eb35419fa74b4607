/*
 * Wraps the platform SpeechRecognizer for the voice controller lifecycle. onInitialized must run
 * first: it creates the recognizer, attaches a SpeechListener and builds the recognition intent,
 * then posts either an init-success event or an error event to the state machine. onStartListening
 * starts recognition with that intent, and recognized text is posted back as a TextAvailableEvent.
 * Locale changes, pause, suspend and stop all end any active session through
 * cancelActiveRecognition.
 */
package app.voice;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SpeechRecognizerManager implements ControllerView {
    public static SpeechRecognizerManager instance;
    /**
     * Set only by a successful onInitialized, so onStartListening must not be called before that.
     */
    public SpeechRecognizer recognizer;
    /**
     * Read from config on construction and on resume, and overwritten by each start request;
     * buildRecognizerIntent copies it into the intent, so an intent built earlier keeps the older
     * value.
     */
    public int minSpeechLength;
    public SessionSnapshot currentPayload;
    public Intent recognizerIntent;
    public SpeechListener listenerSession;
    public int silenceMillis;

    public SpeechRecognizerManager() {
        SpeechConfig config = SpeechConfig.instance;
        this.minSpeechLength = SpeechConfig.listenDurationMillis.getInt();
        this.silenceMillis = SpeechConfig.maxLatencyMillis.getInt();
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onStartListening(RecognitionParams request) {
        // The snapshot is kept so that onTextRecognized can attach the recognized text to it.
        this.currentPayload = request.snapshot;
        this.minSpeechLength = request.minSpeechLength;
        this.recognizer.startListening(this.recognizerIntent);
    }

    @Override
    public void onPartialText(String partialText) {
    }

    @Override
    public void onTextRecognized(String preliminaryResult) {
        BaseEvent event = new TextAvailableEvent(preliminaryResult, this.currentPayload.withText(preliminaryResult), false);
        StateMachine.getInstance().postEvent(event);
    }

    @Override
    public void onLocaleChanged(Locale locale) {
        // The intent is rebuilt for the new locale and any running session is cancelled, so the
        // next start uses the new language.
        this.recognizerIntent = buildRecognizerIntent(locale);
        cancelActiveRecognition();
    }

    @Override
    public void onSuspend() {
        cancelActiveRecognition();
    }

    @Override
    public void onResume() {
        SpeechConfig config = SpeechConfig.instance;
        this.minSpeechLength = SpeechConfig.listenDurationMillis.getInt();
        this.silenceMillis = SpeechConfig.maxLatencyMillis.getInt();
    }

    public Intent buildRecognizerIntent(Locale locale) {
        // The language and language-preference extras both get the locale key. The minimum length
        // comes from minSpeechLength, both silence windows are fixed at 500 ms, up to three
        // results are requested, and partial results are enabled.
        Intent recognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        recognizerIntent.putExtra("android.speech.extra.LANGUAGE", LocaleUtils.localeKey(locale));
        recognizerIntent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", LocaleUtils.localeKey(locale));
        recognizerIntent.putExtra("calling_package", "com.example.voice");
        recognizerIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
        recognizerIntent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", this.minSpeechLength);
        recognizerIntent.putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", 500);
        recognizerIntent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 500);
        recognizerIntent.putExtra("android.speech.extra.MAX_RESULTS", 3);
        recognizerIntent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        return recognizerIntent;
    }

    public void cancelActiveRecognition() {
        // Cancels only when a listener exists and reports speech ready and a recognizer exists. It
        // then clears the ready flag and drops the listener handler's pending callbacks and
        // messages, so none of them run after the cancel.
        if (this.listenerSession != null && this.listenerSession.speechReady && this.recognizer != null) {
            this.recognizer.cancel();
            SpeechListener listener = this.listenerSession;
            listener.speechReady = false;
            listener.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        cancelActiveRecognition();
    }

    @Override
    public void onStop() {
        cancelActiveRecognition();
        // When the suspend sound is enabled, the sounds are loaded if the pool is missing, and the
        // feedback runnable is posted to the main thread.
        if (SpeechConfig.enableSuspendSound.getBoolean()) {
            if (SoundPlayer.soundPool == null) {
                SoundPlayer.loadSounds();
            }

            ThreadPools.postToMain(new FeedbackRunnable2());
        }
    }

    @Override
    public void onRelease() {
        throw null;
    }

    @Override
    public void onInitialized(boolean reinit) {
        Application application = AppContext.getInstance().application;
        // A specific recognition service component is tried first; if that creation returns null,
        // the default recognizer is used.
        ComponentName recognitionService = ComponentName.unflattenFromString("com.google.android.googlequicksearchbox/com.google.android.voicesearch.serviceapi.GoogleRecognitionService");
        this.recognizer = SpeechRecognizer.createSpeechRecognizer(application, recognitionService);
        if (this.recognizer == null) {
            this.recognizer = SpeechRecognizer.createSpeechRecognizer(application);
        }

        // If both attempts fail, an error event with no snapshot is posted, and no listener or
        // intent is set up.
        if (this.recognizer == null) {
            SlangLogger.logError("r8", "Failed to create speech recognizer", null);
            BaseEvent event = new ErrorEvent(new ErrorReporter(ErrorReporter.ErrorCode.INTERNAL_ERROR, null, "r8", "Failed to create speech recognizer"), null);
            StateMachine.getInstance().postEvent(event);
            return;
        }

        this.listenerSession = new SpeechListener(this);
        this.recognizer.setRecognitionListener(this.listenerSession);
        AppContext uc = AppContext.getInstance();
        this.recognizerIntent = this.buildRecognizerIntent(uc.currentLocale);
        BaseEvent event = new SubsystemInitSuccessEvent(2);
        StateMachine.getInstance().postEvent(event);
    }

    @Override
    public void onParamsUpdated(RecognitionParams request) {
    }

    @Override
    public void addLocaleWords(Map<Locale, Set<String>> config) {
    }

    @Override
    public void clearInstance() {
        this.instance = null;
    }
}
