package app.voice;

/**
 * A tap on a suggestion chip of the surface: runs the host's hint action with the chip's text.
 */
public final class SuggestionClickListener extends ChipAdapter.ChipClickListener {
    public final VoiceAssistOverlay overlay;

    public SuggestionClickListener(VoiceAssistOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onChipSelection(int index, String text) {
        if (overlay.callback != null) {
            OnboardingController.HintActions.runHintAction(text);
        }
    }
}
