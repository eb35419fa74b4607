package app.callbacks;

import android.app.Activity;
import android.graphics.Bitmap;

import app.insights.BitmapCallback;
import app.inspect.ViewInspector;
import app.survey.DraggableLayout;

/**
 * Runs after a tap on the debug overlay: captures the screen, then collects the visible elements,
 * which BitmapCallback hands to a ScreenshotTask with the capture. The int only tells the kinds
 * apart.
 */
public final class TaskWrapper implements Runnable, com.google.firebase.database.android.e_2 {
    public final Activity activity;
    public final DraggableLayout overlay;

    public TaskWrapper(int kind, Activity activity, DraggableLayout overlay) {
        this.activity = activity;
        this.overlay = overlay;
    }

    @Override
    public void run() {
        ViewInspector.getInstance().screenshotCapturer.capture(activity, this);
    }

    @Override
    public void a(Bitmap bitmap) {
        ViewInspector.getInstance().viewFinder.collectVisibleElements(activity, new BitmapCallback(activity, overlay, bitmap));
    }
}
