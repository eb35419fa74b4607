package app.tasks;

import android.view.View;

import app.insights2.ScreenshotTask;

/**
 * Tells ScreenshotTask which view (the debug overlay) to show again once the capture is handled.
 * The int only tells the kinds apart.
 */
public final class ViewRunnable implements ScreenshotTask.ScreenshotListener {
    public final View view;

    public ViewRunnable(View view, int kind) {
        this.view = view;
    }
}
