package app.voice;

import java.util.Locale;

/**
 * A language settings view that ignores most callbacks.
 */
public final class SessionStateListener implements LanguageSettingsView {
    public static SessionStateListener INSTANCE;

    /**
     * Holds session.attempt from the latest setSession and is sent as the status of
     * TtsOutputEndEvent.
     */
    public int lastStatus;

    /**
     * Ignores the input.
     *
     * @param preferences The preferred locale.
     */
    @Override
    public void setPreferredLocale(Locale preferences) {
    }

    /**
     * Ignores the input.
     *
     * @param locale The locale that is currently in use.
     */
    @Override
    public void setActiveLocale(Locale locale) {
    }

    /**
     * Does nothing.
     */
    @Override
    public void onStart() {
    }

    /**
     * Does nothing.
     */
    @Override
    public void showResult() {
    }

    /**
     * Does nothing.
     */
    @Override
    public void showProcessing() {
    }

    /**
     * Does nothing.
     */
    @Override
    public void onRetry() {
    }

    /**
     * Does nothing.
     */
    @Override
    public void hideOverlay() {
    }

    /**
     * Does nothing.
     */
    @Override
    public void onStop() {
    }

    /**
     * Does nothing.
     */
    @Override
    public void clearText() {
    }

    /**
     * Does nothing.
     */
    @Override
    public void startListening() {
    }

    /**
     * Reports the UI subsystem (code 6) as initialized.
     */
    @Override
    public void stopListening() {
        // DiagnosticsLog.getSubsystemName logs code 6 as "TTS".
        StateMachine.getInstance().postEvent(new SubsystemInitSuccessEvent(6));
    }

    /**
     * Does nothing.
     *
     * @param enable Whether speech is enabled.
     */
    @Override
    public void setSpeechEnabled(boolean enable) {
    }

    /**
     * Records the session's status and, when it carries speakable text, posts
     * the begin and end events for its output.
     *
     * @param session The new session.
     */
    @Override
    public void setSession(SessionEntry session) {
        // session must not be null. lastStatus is updated even when no events are posted below.
        this.lastStatus = session.attempt;

        // The null check must come first, because the other three conditions read session.session.
        if (session.session != null && session.session.isSpeakable() && !session.session.isEmpty() && session.session.text != null) {
            // Begin and end are posted together with nothing between them; end always follows
            // begin.
            StateMachine.getInstance().postEvent(new TtsOutputBeginEvent(session.event));
            StateMachine.getInstance().postEvent(new TtsOutputEndEvent(session.event, this.lastStatus));
        }
    }
}
