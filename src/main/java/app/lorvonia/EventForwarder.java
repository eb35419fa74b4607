/*
 * Relays the voice engine's callbacks to the host. Success, session and coach-mark events go to
 * the static AssistantSdk.sdkListener and are dropped while it is null. Init errors go to the sdk
 * instance given at construction. Subclasses supply handleJson.
 */
package app.lorvonia;

import app.assistant.AssistantSdk;
import app.config.EntityMapHolder;

import org.json.JSONObject;

import java.util.Locale;

/**
 * The voice engine's listener (AppConfig.lifeCycleListener) for the retail assistant: passes the
 * engine's events on to AssistantSdk's listener; the remote config goes to handleJson.
 */
public abstract class EventForwarder extends EntityMapHolder.Listener {
    private final AssistantSdk sdk;

    protected EventForwarder(AssistantSdk sdk) {
        this.sdk = sdk;
    }

    public abstract void handleJson(JSONObject json);

    @Override
    public void onInitSuccess() {
        if (AssistantSdk.sdkListener != null) {
            AssistantSdk.sdkListener.onInit();
        }
    }

    @Override
    public void onInitSuccessForLocale(Locale locale) {
        if (AssistantSdk.sdkListener != null) {
            AssistantSdk.sdkListener.onLocaleChanged(locale);
        }
    }

    @Override
    public void onInitError(EntityMapHolder.InitError error) {
        // Goes through the sdk instance rather than the static listener, so it needs no
        // sdkListener null check.
        sdk.reportError(error.code, error.message);
    }

    @Override
    public void onSessionStarted() {
        if (AssistantSdk.sdkListener != null) {
            AssistantSdk.sdkListener.onRefresh();
        }
    }

    @Override
    public void onInteractionEnded() {
        if (AssistantSdk.sdkListener != null) {
            AssistantSdk.sdkListener.onStateChanged(true);
        }
    }

    @Override
    public void onCoachMarkEvent(EntityMapHolder.HintType type, EntityMapHolder.HintAction action) {
        if (AssistantSdk.sdkListener != null) {
            // Maps by ordinal, so HintType and CoachmarkType, and HintAction and CoachmarkAction,
            // must declare their constants in the same order; a hint ordinal beyond the coach-mark
            // enum's length throws ArrayIndexOutOfBoundsException.
            AssistantSdk.sdkListener.onCoachmarkEvent(EntityMapHolder.CoachmarkType.values()[type.ordinal()],
                    EntityMapHolder.CoachmarkAction.values()[action.ordinal()]);
        }
    }
}
