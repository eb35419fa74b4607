package app.common;

import android.app.Activity;

import app.flow.LayoutConfig;
import app.flow.StepConfig;
import app.insights.DialogManager;
import app.inspect.ElementViewBuilder;
import app.messaging.display.AssetPreloader;
import app.messaging.display.FontsLoadedAction;
import app.messaging.display.ShowMessageAction;

/**
 * Runs when a flow step's delay is over, to present the step. The int only tells the runnable kinds
 * apart. The step's images are loaded first, then its fonts, then its first video is measured, and
 * then ShowMessageAction shows the step.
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
        LayoutConfig layout = stepConfig.layout;
        AssetPreloader.preloadImages(ElementViewBuilder.collectImageUrls(layout),
                new FontsLoadedAction(activity, ElementViewBuilder.collectLabelPairs(layout),
                        ElementViewBuilder.collectVideoNodes(layout),
                        new ShowMessageAction(activity, stepConfig, listener, 1)));
    }
}
