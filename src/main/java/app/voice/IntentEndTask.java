package app.voice;

import app.action.ActionHandler;
import app.action.IntentResolutionListener;
import app.config.ActionRequest;
import app.config.Modes;

/**
 * Calls onIntentResolutionEnd. The request and modes are accepted but not kept. The handler must
 * implement IntentResolutionListener, because the cast is outside the try.
 */
public final class IntentEndTask implements Runnable {
    public final ActionHandler handler;

    public IntentEndTask(ActionHandler aHandler, ActionRequest request, Modes modes) {
        this.handler = aHandler;
    }

    @Override
    public final void run() {
        IntentResolutionListener intentResolutionHandler = (IntentResolutionListener) this.handler;
        try {
            intentResolutionHandler.onIntentResolutionEnd();
        } catch (Exception exc) {
            ErrorLogger.logException(exc, "ga", "onIntentResolutionEnd");
        }
    }
}
