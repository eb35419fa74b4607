package app.lorvonia;

import app.assistant.AssistantSdk;
import app.hints.HintAction;

/**
 * The engine's user-hint action: a hint the user picked on the surface is told to the host's
 * session listener as an action.
 */
public final class OwnerCallback implements HintAction {
    private final AssistantSdk sdk;

    public OwnerCallback(AssistantSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void execute() {
        sdk.notifyInteraction("user_hint");
    }
}
