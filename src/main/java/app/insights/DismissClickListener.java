/*
 * Hides the debug overlay when it is tapped. It then runs a DelayedTask on the shared thread pool
 * with a TaskWrapper holding the activity and overlay; 4 is View.INVISIBLE.
 */
package app.insights;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import app.callbacks.TaskWrapper;
import app.insights2.DelayedTask;
import app.survey.DraggableLayout;

public final class DismissClickListener implements View.OnClickListener {
    public final DraggableLayout overlay;
    public final Activity activity;

    public DismissClickListener(Activity activity, DraggableLayout draggableLayout) {
        this.overlay = draggableLayout;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DraggableLayout draggableLayout = this.overlay;
        draggableLayout.setVisibility(4);
        new DelayedTask(new TaskWrapper(6, this.activity, draggableLayout), 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
