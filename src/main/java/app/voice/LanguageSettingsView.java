/*
 * Callbacks that a language settings screen provides on top of LifecycleCallbacks2, used to drive
 * listening states, displayed text, the active and preferred locales and the current session.
 */
package app.voice;

import java.util.Locale;

public interface LanguageSettingsView extends LifecycleCallbacks2 {
    void hideOverlay();

    void showResult();

    void showProcessing();

    void startListening();

    void stopListening();

    void onRetry();

    void clearText();

    void setSpeechEnabled(boolean flag);

    void setActiveLocale(Locale locale);

    void setPreferredLocale(Locale locale);

    void setSession(SessionEntry session);
}
