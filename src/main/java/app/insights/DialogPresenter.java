/*
 * Presents a step's dialog through DialogManager and optionally schedules its automatic dismissal.
 * The handle is stored first. Showing is posted to the main looper, and the listener is told the
 * step id once the dialog is up.
 */
package app.insights;

import app.flow.StepConfig;
import app.flow.StepQueueOwner;
import app.insights2.DelayedTask;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public final class DialogPresenter implements DialogManager.EventPresenter {
    public final DialogManager.ResultListener callback;
    public final StepConfig campaign;

    public DialogPresenter(DialogManager.ResultListener resultListener, StepConfig stepConfig) {
        this.callback = resultListener;
        this.campaign = stepConfig;
    }

    /**
     * A null handle means nothing will be shown, so the pause flag is cleared to let later dialogs
     * appear.
     */
    public final void attachDialog(DialogManager.DialogHandle dialogHandle) {
        if (dialogHandle == null) {
            SdkState.getInstance().isPaused = Boolean.FALSE;
        } else {
            DialogManager.getInstance().handle = dialogHandle;
            // Android views must be shown on the main thread, so this runs there. The runnable
            // reads the handle back from DialogManager rather than capturing it.
            new Handler(Looper.getMainLooper()).post(new Runnable() { // from class: app.insights.DialogPresenter.1
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        DialogManager.getInstance().handle.show();
                        DialogPresenter dialogPresenter = DialogPresenter.this;
                        DialogManager.ResultListener resultListener = dialogPresenter.callback;
                        if (resultListener != null) {
                            ((StepQueueOwner) resultListener).onStep(dialogPresenter.campaign.stepId);
                        }
                    } catch (Exception e) {
                        // If showing fails, the pause is lifted and the handle is dropped, so
                        // DialogManager does not point at a dialog that never appeared.
                        e.printStackTrace();
                        SdkState.getInstance().isPaused = Boolean.FALSE;
                        DialogManager.getInstance().handle = null;
                    }
                }
            });
            StepConfig stepConfig = this.campaign;
            // A dismissAfter of zero or less means the dialog stays until closed some other way.
            if (stepConfig.dismissAfter.intValue() <= 0) {
                return;
            }
            // The timer is stored in DialogManager and starts at once on the thread pool, without
            // waiting for the posted show.
            DialogManager.getInstance().task = new DelayedTask(new androidx.core.app.a_2(stepConfig, 5), stepConfig.dismissAfter);
            DialogManager.getInstance().task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }
}
