/*
 * Registered on the sheet's slide-in animation; only the end callback acts, making the content
 * visible once the sheet has arrived.
 */
package app.voice;

import android.view.View;
import android.view.animation.Animation;

/** Ends the sheet's slide-in: clears the animation and shows the content layout. */
public final class PanelShowListener implements Animation.AnimationListener {
    public final VoiceAssistOverlay overlay;
    public final View sheet;
    public final View content;

    public PanelShowListener(VoiceAssistOverlay overlay, View sheet, View content) {
        this.overlay = overlay;
        this.sheet = sheet;
        this.content = content;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Detaches the finished animation from the sheet before the content appears.
        sheet.clearAnimation();
        // A null content view is allowed; then only the animation is cleared.
        if (content != null) content.setVisibility(View.VISIBLE);
    }
}
