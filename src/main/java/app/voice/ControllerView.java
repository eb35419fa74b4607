package app.voice;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A speech recognizer as the engine drives it: on the device (SpeechRecognizerManager), streamed
 * to the server (LocaleSelector) or read from a test file (MockSpeechRecognizer). SpeechConfig
 * picks one for the locale.
 */
public interface ControllerView {
    /** The engine is ready; networked tells whether recognition may use the server. */
    void onInitialized(boolean networked);

    void onReady();

    void onStartListening(RecognitionParams params);

    void onParamsUpdated(RecognitionParams params);

    void onPartialText(String text);

    void onTextRecognized(String text);

    void onLocaleChanged(Locale locale);

    /** Words of each locale that recognition should favour. */
    void addLocaleWords(Map<Locale, Set<String>> wordsByLocale);

    /** Listening ends without a result (a timeout, or the session was suspended). */
    void onSuspend();

    void onPause();

    void onResume();

    void onStop();

    void onRelease();

    void clearInstance();
}
