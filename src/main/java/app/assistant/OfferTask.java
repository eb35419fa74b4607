/*
 * Runnable that hands a PromotionsResult to VoicePromotionsHandler.handleResponse when run. Any
 * exception is caught and logged twice, as an error line and through HintUtils.logVerbose, so it
 * never propagates to the executor running the task.
 */
package app.assistant;

import android.util.Log;

import app.result.PromotionsResult;
import app.lorvonia.HintUtils;

public final class OfferTask implements Runnable {
    public final VoicePromotionsHandler offers;
    public final PromotionsResult request;

    public OfferTask(VoicePromotionsHandler offerHandler,
                         PromotionsResult result) {
        offers = offerHandler;
        request = result;
    }

    @Override
    public final void run() {
        try {
            offers.handleResponse(request);
        } catch (Exception e) {
            Log.e("o", "Exception while completing offer management:"
                    + e.toString());
            HintUtils.logVerbose(e, "o", "Exception while completing offer management");
        }
    }
}
