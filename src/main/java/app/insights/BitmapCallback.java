/*
 * Once the element list arrives, starts a ScreenshotTask with the activity, the stored bitmap and
 * that JSON array. It also passes a ViewRunnable wrapping the draggable overlay. The callback only
 * launches the task and uses no other state.
 */
package app.insights;

import android.app.Activity;
import android.graphics.Bitmap;

import org.json.JSONArray;

import app.inspect.ElementsCallback;
import app.insights2.ScreenshotTask;
import app.tasks.ViewRunnable;
import app.survey.DraggableLayout;

public final class BitmapCallback implements ElementsCallback {
    public final Activity activity;
    public final DraggableLayout overlay;
    public final Bitmap bitmap;

    public BitmapCallback(Activity activity, DraggableLayout draggableLayout, Bitmap bitmap) {
        this.activity = activity;
        this.overlay = draggableLayout;
        this.bitmap = bitmap;
    }

    @Override
    public final void onResult(JSONArray jSONArray) {
        DraggableLayout draggableLayout = this.overlay;
        ViewRunnable viewRunnable = new ViewRunnable(draggableLayout, 5);
        Bitmap bitmap = this.bitmap;
        Activity activity = this.activity;
        // execute runs on AsyncTask's default executor, not the thread pool used elsewhere.
        new ScreenshotTask(activity, viewRunnable, bitmap, jSONArray).execute(new Void[0]);
    }
}
