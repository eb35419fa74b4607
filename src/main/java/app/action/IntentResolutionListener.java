package app.action;

import app.config.ActionRequest;
import app.config.Modes;

/** A handler that takes part in the resolution of its intent's entities. */
public interface IntentResolutionListener {
    void onIntentResolutionBegin(ActionRequest request, Modes modes);

    void onIntentResolutionEnd();
}
