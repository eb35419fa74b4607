/*
 * Runnable that hands a NavigationResult to RetailNavigationHandler.handleResponse when run. Any
 * exception is caught and logged twice, as an error line and through HintUtils.logVerbose, so it
 * never propagates to the executor running the task.
 */
package app.assistant;

import android.util.Log;

import app.result.NavigationResult;
import app.lorvonia.HintUtils;

public final class NavigationTask implements Runnable {
    public final RetailNavigationHandler navigator;
    public final NavigationResult request;

    public NavigationTask(RetailNavigationHandler navigationHandler,
                                 NavigationResult result) {
        navigator = navigationHandler;
        request = result;
    }

    @Override
    public final void run() {
        try {
            navigator.handleResponse(request);
        } catch (Exception e) {
            Log.e("o", "Exception trying to navigate: "
                    + e.toString());
            HintUtils.logVerbose(e, "o", "Exception trying to navigate");
        }
    }
}
