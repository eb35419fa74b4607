/*
 * Plays the fourth loaded sound once at full volume if the sound pool exists, then always vibrates
 * for 50 ms.
 */
package app.voice;

public final class FeedbackRunnable implements Runnable {
        public final void run() {
            if (SoundPlayer.soundPool != null) {
    
                SoundPlayer.soundPool.play(SoundPlayer.soundIds[3], 1.0f, 1.0f, 1, 0, 1.0f);
            }
    
            SoundPlayer.vibrator.vibrate(50);
        }
    }
