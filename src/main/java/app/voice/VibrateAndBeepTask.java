/*
 * Runnable that, when a sound pool exists, plays the sound at SoundPlayer.soundIds[1] once at full
 * volume, then vibrates for 50 ms.
 */
package app.voice;

import android.media.SoundPool;

public final class VibrateAndBeepTask implements Runnable {
    public VibrateAndBeepTask() {
    }

    @Override
    public final void run() {
        final SoundPool soundPool = SoundPlayer.soundPool;
        if (soundPool != null) {
            int micOffSound = SoundPlayer.soundIds[1];
            soundPool.play(micOffSound, 1.0f, 1.0f, 1, 0, 1.0f);
        }
        // Runs whether or not a sound played, so SoundPlayer.vibrator must already be set.
        SoundPlayer.vibrator.vibrate(50);
    }
}
