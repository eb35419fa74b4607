/*
 * Animation listener that, when an animation ends, clears it from a backdrop view, a mic image and
 * an optional secondary button. One shared animation can then run on several views and be detached
 * from all of them at once.
 */
package app.voice;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class ClearAnimationsListener implements Animation.AnimationListener {
    public final View backdrop;
    public final View micImage;
    public final View secondaryButton;

    public ClearAnimationsListener(View backdrop, ImageView
            micImage, View secondaryButton) {
        this.backdrop = backdrop;
        this.micImage = micImage;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        backdrop.clearAnimation();
        micImage.clearAnimation();
        // secondaryButton may be null; the backdrop and mic image are always dereferenced.
        if (secondaryButton != null) {
            secondaryButton.clearAnimation();
        }
    }
}
