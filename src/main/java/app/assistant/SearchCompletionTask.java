/*
 * Runnable that hands an ItemOutcome to ResolutionHandler.resolve when run. Any exception is
 * caught and logged twice, as an error line and through HintUtils.logVerbose, so it never
 * propagates to the executor running the task.
 */
package app.assistant;

import android.util.Log;

import app.result.ItemOutcome;
import app.lorvonia.HintUtils;

public final class SearchCompletionTask implements Runnable {
    public final ResolutionHandler flow;
    public final ItemOutcome request;

    public SearchCompletionTask(ResolutionHandler searchManager, ItemOutcome searchResult) {
        flow = searchManager;
        request = searchResult;
    }

    @Override
    public final void run() {
        try {
            flow.resolve(request);
        } catch (Exception e) {
            Log.e("o", "Exception while completing search: "
                    + e.toString());
            HintUtils.logVerbose(e, "o", "Exception while completing search: ");
        }
    }
}
