package app.action;

import app.config.ActionRequest;
import app.config.Entity;
import app.config.Modes;
import java.util.Map;

/** A handler that takes part in the resolution of its intent's entities. */
public interface IntentResolutionListener {
    void onIntentResolutionBegin(ActionRequest request, Modes modes);

    void onIntentResolutionEnd();

    /** The intent's entities are resolved; the handler says how it went. */
    ActionOutcome.ActionStatus onResolved(Map<String, Entity> entities, Modes modes);
}
