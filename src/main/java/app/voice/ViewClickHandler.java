/*
 * Click handler that calls the owner overlay's callback onOpen with the overlay when a callback is
 * set; an exception from it is reported through ErrorReporter instead of escaping onClick.
 */
package app.voice;

import android.view.View;

public final class ViewClickHandler implements View.OnClickListener {
    public ViewClickHandler(HintOverlay owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (owner.callback != null) {
                owner.callback.onOpen(owner);
            }
        } catch (Exception e) {
            ErrorReporter.report(e, TAG, e.getLocalizedMessage());
        }
    }

    public final HintOverlay owner;

    private static final String TAG = "md";
}
