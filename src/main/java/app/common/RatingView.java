package app.common;

import android.app.Activity;

import app.flow.StepConfig;
import app.insights.DialogManager;

/**
 * Runs when a flow step's delay is over, to present the step. The int only tells the runnable kinds
 * apart. The presenter that shows a step (ShowMessageAction with its asset preloading, job S6) is
 * not in the build yet, so run() does not show anything so far.
 */
public final class RatingView implements Runnable {
    public final Activity activity;
    public final StepConfig stepConfig;
    public final DialogManager.ResultListener listener;

    public RatingView(Activity activity, StepConfig stepConfig, DialogManager.ResultListener listener, int kind) {
        this.activity = activity;
        this.stepConfig = stepConfig;
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
