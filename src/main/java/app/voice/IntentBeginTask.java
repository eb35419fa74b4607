package app.voice;

import app.action.ActionHandler;
import app.action.IntentResolutionListener;
import app.config.ActionRequest;
import app.config.Modes;

/**
 * Posted to the main thread to call onIntentResolutionBegin. The handler must implement
 * IntentResolutionListener. The cast sits outside the try, so a wrong type throws here, while
 * callback exceptions are only logged.
 */
public final class IntentBeginTask implements Runnable {
    public final ActionHandler handler;
    public final ActionRequest request;
    public final Modes modes;

    public IntentBeginTask(ActionHandler aHandler, ActionRequest aRequest, Modes aModes) {
        this.handler = aHandler;
        this.request = aRequest;
        this.modes = aModes;
    }

    @Override
    public final void run() {
        IntentResolutionListener intentResolutionHandler = (IntentResolutionListener) this.handler;
        ActionRequest request = this.request;
        Modes modes = this.modes;
        try {
            intentResolutionHandler.onIntentResolutionBegin(request, modes);
        } catch (Exception exc) {
            ErrorLogger.logException(exc, "ga", "onIntentResolutionBegin");
        }
    }
}
