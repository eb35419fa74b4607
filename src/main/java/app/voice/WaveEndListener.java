/*
 * Animator listener that, when the wave header's height animation ends, sets the header's h to
 * true, stores the current time in l and redraws it, but only if h was false.
 */
package app.voice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import in.sydatia.thirdparty.wave.MultiWaveHeader;

public final class WaveEndListener extends AnimatorListenerAdapter {
    public final MultiWaveHeader waveHeader;

    public WaveEndListener(MultiWaveHeader
            waveHeader) {
        this.waveHeader = waveHeader;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        /*
         * resume
         */
        MultiWaveHeader myHeader = waveHeader;
        // When h is already true, the header is left untouched.
        if (!myHeader.h) {
            myHeader.h = true;
            myHeader.l = System.currentTimeMillis();
            myHeader.invalidate();
        }
    }
}
