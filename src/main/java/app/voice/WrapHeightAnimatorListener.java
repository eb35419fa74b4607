package app.voice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view to have a wrapping height when an animation ends.
 */
public final class WrapHeightAnimatorListener extends AnimatorListenerAdapter {
    public final View view;

    /**
     * @param view The view to adjust.
     */
    public WrapHeightAnimatorListener(View view) {
        this.view = view;
    }

    /**
     * A callback to reset the view when an animation ends.
     *
     * @param animation The animation that just ended.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // The view must already have layout params, or this throws NullPointerException.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Changing the params field alone does not re-measure the view; this call applies the new
        // height.
        view.requestLayout();
    }
}
