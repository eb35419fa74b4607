/*
 * Gives feedback by playing sound slot 2 at full volume, when the pool exists, and then always
 * vibrating for 50 ms.
 */
package app.voice;

public final class FeedbackRunnable2 implements Runnable {
    @Override
    public final void run() {
        if (SoundPlayer.soundPool != null) {
            SoundPlayer.soundPool.play(SoundPlayer.soundIds[2], 1.0f, 1.0f, 1, 0, 1.0f);
        }
        SoundPlayer.vibrator.vibrate(50L);
    }
}
