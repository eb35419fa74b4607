/*
 * Callback contract for a speech recognizer's life cycle, added to LifecycleCallbacks. It covers
 * start and retry with parameters, partial and final text, locale and enabled changes, the
 * supported locales, and the ready, idle, cancel and end states.
 */
package app.voice;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public interface SpeechCallbacks extends LifecycleCallbacks {

	void onRecognitionStart(final RecognitionParams params);

	void onPartialText(final String text);

	void onLocaleChanged(final Locale locale);

	void onRecognitionEnd();

	void onIdle();

	/**
	 * Each supported locale maps to a set of strings.
	 */
	void onSupportedLocales(final Map<Locale, Set<String>> locales);

	void onEnabledChanged(final boolean enabled);

	void onReady();

	void onCancelled();

	void onFinalText(final String text);

	void onSpeechEnded();

	void onRecognitionRetry(final RecognitionParams params);
}
