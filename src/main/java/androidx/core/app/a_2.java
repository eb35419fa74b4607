package androidx.core.app;

import app.flow.StepConfig;
import app.insights.DialogManager;

/**
 * Runs when a step's dismissAfter time is over: the current step's handle gets the step's event,
 * which closes the step and applies its layout action.
 */
public final class a_2 implements Runnable {
    public final StepConfig stepConfig;

    public a_2(StepConfig stepConfig, int kind) {
        this.stepConfig = stepConfig;
    }

    @Override
    public void run() {
        DialogManager.DialogHandle handle = DialogManager.getInstance().handle;
        if (handle != null) {
            handle.dispatchEvent(stepConfig.stepId, true, true);
        }
    }
}
