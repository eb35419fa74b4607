/*
 * Runnable that hands an ActionResult to VoiceCheckoutFlow.handleCheckoutResponse when run. Any
 * exception is caught and logged twice, as an error line and through HintUtils.logVerbose, so it
 * never propagates to the executor running the task.
 */
package app.assistant;

import android.util.Log;

import app.result.ActionResult;
import app.lorvonia.HintUtils;

public final class CheckoutTask implements Runnable {
    public final VoiceCheckoutFlow checkoutFlow;
    public final ActionResult request;

    public CheckoutTask(VoiceCheckoutFlow flow, ActionResult response) {
        checkoutFlow = flow;
        request = response;
    }

    @Override
    public final void run() {
        try {
            checkoutFlow.handleCheckoutResponse(request);
        } catch (Exception e) {
            Log.e("o", "Exception while completing checkout management: "
                    + e.toString());
            HintUtils.logVerbose(e, "o", "Exception while completing checkout management: ");
        }
    }
}
