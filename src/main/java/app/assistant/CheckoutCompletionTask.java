/*
 * Runnable that hands a ResultBase to SmallTalkFlow.handleAppResponse when run. Any exception is
 * caught and logged twice, as an error line and through HintUtils.logVerbose, so it never
 * propagates to the executor running the task.
 */
package app.assistant;

import android.util.Log;

import app.result.ResultBase;
import app.lorvonia.HintUtils;

public final class CheckoutCompletionTask implements Runnable {
    public final SmallTalkFlow flow;
    public final ResultBase request;

    public CheckoutCompletionTask(SmallTalkFlow flow, ResultBase response) {
        this.flow = flow;
        request = response;
    }

    @Override
    public final void run() {
        try {
            flow.handleAppResponse(request);
        } catch (Exception e) {
            Log.e("o", "Exception while completing checkout management: "
                    + e.toString());
            HintUtils.logVerbose(e, "o", "Exception while completing checkout management: ");
        }
    }
}
