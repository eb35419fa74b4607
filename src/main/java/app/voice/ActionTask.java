/*
 * Runs one action request on a worker thread and reports the outcome back to the recognizer. run
 * executes the handler with the request and pairs the returned status with whether the session
 * context is still open. It passes a pair to callback.offerStatus even when execution throws an
 * Exception.
 */
package app.voice;

import androidx.core.util.Pair;

import app.action.ActionHandler;
import app.action.ActionOutcome;
import app.config.ActionRequest;
import app.config.Modes;

public final class ActionTask implements Runnable {
    public final RecognizerBase callback;
    public final Modes context;
    public final ActionHandler action;
    public final ActionRequest request;
    

    public ActionTask(RecognizerBase callback, ActionHandler action, ActionRequest request, Modes context) {
        this.callback = callback;
        this.action = action;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void run() {
        // Default result kept when execute or the cast below throws: FAILURE status with an open
        // flag of false.
        Pair<ActionOutcome.ActionStatus, Boolean> result = new Pair<>(ActionOutcome.ActionStatus.FAILURE, false);

        try {
            // Casts context to SessionStatusQueue; a Modes that is not one throws
            // ClassCastException, which is caught below and leaves the default pair.
            result = new Pair<>(this.action.execute(this.request), ((SessionStatusQueue) this.context).isOpen());
        } catch (Exception e) {
            ErrorLogger.logException(e, "ja", "action()");
        }

        this.callback.offerStatus(result);
    }
}
