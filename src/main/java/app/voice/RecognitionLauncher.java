/*
 * Starts a speech recognition session by posting a TriggerEvent to the state machine, and exposes
 * the app locale to callers. startSession builds a fresh SessionSnapshot for the current locale
 * and session. In CONTINUATION mode it reuses a stored pending request instead. setLocale posts a
 * UserCanceledEvent before switching locales.
 */
package app.voice;

import app.config.ActionRequest;
import app.config.Modes;
import app.ui.AdContainer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;

public final class RecognitionLauncher implements AdContainer {
    public static RecognitionLauncher instance = null;

    public static void startSession(boolean replymode, Modes.Mode mode, long startDelay) {
        // Without record permission the call does nothing: no event is posted.
        if (AppContext.getInstance().hasRecordPermission()) {
            final Locale locale = AppContext.getInstance().currentLocale;
            ActionRequest parentConversationId = null;
            final ArrayList voiceMetadata = new ArrayList<>();
            // Each call gets a new random request id.
            final String requestId = UUID.randomUUID().toString();
            String currentSessionId = DialogStateTracker.getInstance().sessionId;
            SessionSnapshot sessionSnapshot = new SessionSnapshot(
                    2,
                    requestId,
                    currentSessionId,
                    parentConversationId,
                    voiceMetadata,
                    null,
                    locale, null,
                    mode);

            // Only CONTINUATION mode looks at the pending request; other modes always use the
            // fresh snapshot.
            if (mode.equals(Modes.Mode.CONTINUATION)) {
                final AppContext userContext = AppContext.getInstance();
                final SessionSnapshot pendingRequest;
                // Reading and clearing under the AppContext lock lets only one caller take the
                // pending request. A null one keeps the fresh snapshot.
                synchronized (userContext) {
                    pendingRequest = userContext.pendingRequest;
                    if (pendingRequest != null) {
                        sessionSnapshot = pendingRequest.clone();
                        userContext.clearPendingRequest();
                    }
                }
            }

            // The greeting depends on the current locale and replymode.
            final SpokenText useCloud = FeatureFlags2.getExperimentManager().createSpokenText(AppContext.getInstance().currentLocale, replymode);
            final TriggerEvent uie = new TriggerEvent(
                    useCloud,
                    sessionSnapshot,
                    -1,
                    1,
                    startDelay, false);
            StateMachine.getInstance().postEvent(uie);
        }

    }


    public Locale getLocale() {
        return AppContext.getInstance().currentLocale;
    }

    public HashSet<Locale> getAvailableLocales() {
        return AppContext.getInstance().getSupportedLocales();
    }

    /**
     * Set the locale that must be used for ASR.
     *
     * @param locale the locale to use for ASR.
     */
    public void setLocale(Locale locale) {
        StateMachine.getInstance().postEvent(new UserCanceledEvent(19));
        AppContext.getInstance().setLocale(null, locale, true);
    }
}
