/*
 * Animator listener that writes each animated integer into the target view's layout height and
 * requests a new layout, so the view resizes frame by frame.
 */
package app.voice;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatedViewUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View target;

    public AnimatedViewUpdater(View t) {
        target = t;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View v = target;
        // The animator must produce Integer values, as ofInt does; float values would fail this
        // cast.
        v.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
        v.requestLayout();
    }
}
