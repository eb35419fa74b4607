package app.lorvonia;

import app.assistant.AssistantSdk;
import app.action.ActionProvider;

/**
 * The voice engine's utterance callback for the retail assistant (AppConfig's utterance action):
 * a recognized utterance ends the user's interaction; a changed text is an interaction under way.
 */
public final class StringSink implements ActionProvider {
    private final AssistantSdk sdk;

    public StringSink(AssistantSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onText(String text) {
        sdk.onInteractionEnd(text);
    }

    public void onTextChanged(String text) {
        sdk.notifyInteraction(text);
    }
}
