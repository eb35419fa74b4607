/*
 * Click handler that forwards a view click to the overlay's callback as onError, passing the
 * overlay itself; a missing callback is skipped, and any exception the callback throws is reported
 * through ErrorReporter rather than propagating.
 */
package app.voice;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final HintOverlay controller;

    public ActionClickListener2(HintOverlay controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        try {
            if (this.controller.callback != null) {
                this.controller.callback.onError(this.controller);
            }
        } catch (Exception e) {
            ErrorReporter.report(e, "md", e.getLocalizedMessage());
        }
    }
}
