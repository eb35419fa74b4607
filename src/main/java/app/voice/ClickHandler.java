/*
 * Click listener that posts status 3 through ViewUtils only while the overlay has a callback set.
 * Any exception is reported under tag "sc" instead of being thrown.
 */
package app.voice;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final VoiceAssistOverlay overlay;

    public ClickHandler(VoiceAssistOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (this.overlay.callback != null) {
                ViewUtils.postStatus(3);
            }
        } catch (Exception e) {
            ErrorReporter.report(e, "sc", e.getLocalizedMessage());
        }
    }
}
