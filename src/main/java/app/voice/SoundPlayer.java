/*
 * Loads feedback sounds into a shared SoundPool and holds the vibrator for SoundFeedbackTask to
 * use; loadSounds must run before any playback, and isSilent reports whether media audio is muted.
 */
package app.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

public final class SoundPlayer {
  public static Vibrator vibrator;
  public static SoundPool soundPool;
  /**
   * Slots: 0 begin, 1 end, 2 suspend, 3 keyup, all filled by loadSounds.
   */
  public static int[] soundIds;
  public static boolean isSilent(){
    AudioManager m = (AudioManager)NavigationHost.getInstance().context.getSystemService(android.content.Context.AUDIO_SERVICE);
    int audioVolume = m.getStreamVolume(AudioManager.STREAM_MUSIC);
    // Only the music stream is checked; a volume of exactly 0 counts as silent.
    return audioVolume == 0;
  }

  public static void loadSounds() {
    Context context = NavigationHost.getInstance().context;
    vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
    // With one stream, at most one feedback sound plays at a time.
    soundPool = new SoundPool.Builder().setMaxStreams(1).build();
    soundIds = new int[4];
    // Sound names come from SpeechConfig flags and are looked up as raw resources in this package;
    // a name with no matching resource yields id 0.
    int lowFeedback = context.getResources().getIdentifier((String) SpeechConfig.preferredBeginSound.value,
        "raw", context.getPackageName());
    int mediumFeedback = context.getResources().getIdentifier((String) SpeechConfig.preferredEndSound.value,
        "raw", context.getPackageName());
    int highFeedback = context.getResources().getIdentifier((String) SpeechConfig.preferredSuspendSound.value,
        "raw", context.getPackageName());
    soundIds[0] = soundPool.load(context, lowFeedback, 1);
    soundIds[1] = soundPool.load(context, mediumFeedback, 1);
    soundIds[2] = soundPool.load(context, highFeedback, 1);
    soundIds[3] = soundPool.load(context, R.raw.keyup, 1);
  }
}
