/*
 * Animation listener that clears the animation from a text view and an action button when it ends,
 * so one shared animation can run on both and be removed from both together; neither view may be
 * null.
 */
package app.voice;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

public final class ClearTextAnimationListener implements Animation.AnimationListener {
    public final View textView;
    public final View actionButton;

    public ClearTextAnimationListener(TextView textView, View
            actionButton) {
        this.textView = textView;
        this.actionButton = actionButton;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        textView.clearAnimation();
        actionButton.clearAnimation();
    }
}
