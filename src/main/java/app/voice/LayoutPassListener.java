/*
 * One-shot global layout listener that shows the hint overlay for a view once layout has happened
 * and reports any exception under tag md.
 */
package app.voice;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutPassListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HintOverlay owner;
    public final View view;

    public LayoutPassListener(HintOverlay hintsOverlay, View hintView) {
        owner = hintsOverlay;
        view = hintView;
    }

    @Override
    public final void onGlobalLayout() {
        View v = view;
        try {
            owner.show(v);
        } catch (Exception e) {
            ErrorReporter.report(e, "md", e.getLocalizedMessage());
        } finally {
            // The finally block unregisters the listener even when show fails, so later layout
            // passes do not show the hint again; it removes the instance stored in
            // HintOverlay.layoutListener, which must be this listener for the removal to apply.
            ViewTreeObserver obs = v.getViewTreeObserver();
            obs.removeOnGlobalLayoutListener(HintOverlay.layoutListener);
        }
    }
}
