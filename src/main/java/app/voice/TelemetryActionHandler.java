/*
 * An action handler that ignores the request, posts a UserCanceledEvent with code 16 to the shared
 * state machine, and always reports SUCCESS.
 */
package app.voice;

import app.config.ActionRequest;
import app.action.ActionHandler;
import app.action.ActionOutcome;

/**
 * TelemetryActionHandler posts a user-canceled event and reports success
 */
public final class TelemetryActionHandler implements ActionHandler {
    public TelemetryActionHandler() {
    }

    @Override
    public ActionOutcome.ActionStatus execute(ActionRequest r) {
        StateMachine.getInstance().postEvent(new UserCanceledEvent(16));
        return ActionOutcome.ActionStatus.SUCCESS;
    }
}
