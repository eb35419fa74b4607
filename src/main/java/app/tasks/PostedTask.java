package app.tasks;

import android.app.Activity;

import app.insights.DialogManager;
import app.survey.DraggableLayout;

/**
 * Runs once the debug overlay is attached and puts it back where it was last dragged to (the
 * position DraggableLayout keeps in DialogManager). The int only tells the kinds apart.
 */
public final class PostedTask implements Runnable {
    public final Activity activity;
    public final DraggableLayout overlay;

    public PostedTask(int kind, Activity activity, DraggableLayout overlay) {
        this.activity = activity;
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.setX(DialogManager.getInstance().delay);
        overlay.setY(DialogManager.getInstance().timeout);
    }
}
