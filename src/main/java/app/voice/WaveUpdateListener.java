/*
 * Animator update listener that copies each animated int into the wave header's layout height and
 * reapplies the params. A ValueAnimator.ofInt between two heights then resizes the header frame by
 * frame.
 */
package app.voice;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import in.sydatia.thirdparty.wave.MultiWaveHeader;

public final class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MultiWaveHeader waveHeader;

    public WaveUpdateListener(MultiWaveHeader
            waveHeader) {
        this.waveHeader = waveHeader;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Object value = it.getAnimatedValue();
        // The animator must produce Integer values, or this cast throws ClassCastException.
        int height = (int) value;
        ViewGroup.LayoutParams waveParam = waveHeader.getLayoutParams();
        waveParam.height = height;
        waveHeader.setLayoutParams(waveParam);
    }
}
