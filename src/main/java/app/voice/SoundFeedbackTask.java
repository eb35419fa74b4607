/*
 * Plays the first loaded sound once at full volume and vibrates briefly; it does nothing until
 * sounds are loaded.
 */
package app.voice;

public final class SoundFeedbackTask implements Runnable {
  @Override
  public final void run() {
    if(SoundPlayer.soundPool == null) {
      return;
    }
    SoundPlayer.soundPool.play(SoundPlayer.soundIds[0], 1, 1, 1, 0, 1);
    SoundPlayer.vibrator.vibrate(50);
  }
}
