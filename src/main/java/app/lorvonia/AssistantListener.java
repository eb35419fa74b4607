package app.lorvonia;

import app.action.ActionHandler;
import app.assistant.AssistantSdk;
import app.assistant.RetailActionHandler;
import app.config.EntityMapHolder;
import app.voice.ExperimentManager;
import app.voice.FeatureFlags2;

import java.util.HashMap;
import java.util.Locale;

/**
 * What the retail assistant hands the voice engine beside its config (AppConfig.listener), and the
 * receiver of the engine's events that EventForwarder passes on: init, locale change, session
 * start (onRefresh) and end (onStateChanged), coach marks.
 */
public class AssistantListener extends ExperimentManager.ClientListener {
    protected final AssistantSdk sdk;

    public AssistantListener(AssistantSdk sdk) {
        this.sdk = sdk;
    }

    /** The engine is up: pending cohort properties go out and the host hears it is ready. */
    public void onInit() {
        final Assistant assistant = sdk;
        assistant.flushCohortProperties();
        if (assistant.getSessionListener() != null) {
            assistant.getSessionListener().onReady();
        }
    }

    /** A session ended; success is false when it was cancelled. */
    public void onStateChanged(boolean success) {
        sdk.onInteractionEnd(null);
    }

    public void onLocaleChanged(Locale locale) {
        Assistant.setCurrentLocale(locale);
        final Assistant assistant = sdk;
        if (assistant.getSessionListener() != null) {
            assistant.getSessionListener().onLocaleChanged(locale);
        }
    }

    public void onCoachmarkEvent(EntityMapHolder.CoachmarkType type, EntityMapHolder.CoachmarkAction action) {
    }

    /** A session started. */
    public void onRefresh() {
        sdk.endUserJourney(false);
    }

    /** Registers handler as the engine's action for intent; a failure is only logged. */
    protected final void sendSafely(String intent, RetailActionHandler handler) {
        try {
            if (FeatureFlags2.configMap == null) {
                FeatureFlags2.configMap = new HashMap<>();
            }
            FeatureFlags2.configMap.put(intent, (ActionHandler) handler);
        } catch (Exception e) {
            HintUtils.logVerbose(e, "AssistantListener", "Could not register " + intent);
        }
    }
}
