package app.action;

import app.config.ActionRequest;

/** The host's action for an intent; it runs on the main thread and reports how it went. */
public interface ActionHandler {
    ActionOutcome.ActionStatus execute(ActionRequest request);
}
