package app.voice;

import app.action.ActionHandler;
import app.action.ActionOutcome;
import app.config.ActionRequest;

public final class PermissionGrantedHandler implements ActionHandler {
    /**
     * Posts UserHelpRequestedEvent, then sets a random permission-granted prompt for the user's
     * current locale. It always returns SUCCESS.
     */
    @Override
    public final ActionOutcome.ActionStatus execute(ActionRequest actionRequest) {
        StateMachine.getInstance().postEvent(new UserHelpRequestedEvent());

        actionRequest.getResponse().setPrompt(LocaleUtils.getRandomStringArrayItem(AppContext.getInstance().currentLocale, R.array.permission_granted_tts_strings, NavigationHost.getInstance().context));
        return ActionOutcome.ActionStatus.SUCCESS;
    }
}
