package app.voice;

import android.view.View;

/** The suggestion panel's own button: closes the panel. */
public final class PanelClickListener implements View.OnClickListener {
    public final VoiceAssistOverlay overlay;

    public PanelClickListener(VoiceAssistOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        overlay.resetSuggestionPanel();
    }
}
