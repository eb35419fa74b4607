package app.voice;

import android.view.View;

/** The minimize toggle: switches the overlay between its panel and detail layouts. */
public final class ToggleClickListener implements View.OnClickListener {
    public final VoiceAssistOverlay overlay;

    public ToggleClickListener(VoiceAssistOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        if (overlay.altLayout) overlay.transitionToPanel();
        else overlay.transitionToDetail();
    }
}
