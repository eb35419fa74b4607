/*
 * Stops an owner's audio capture and ASR session. It clears the owner's queued tasks, then stops
 * and drops the recorder. If a restart was pending, it can post a VibrateAndBeepTask to the main
 * thread, loading sounds first, and then clears the flag. Finally it stops the session under the
 * owner's lock.
 */
package app.voice;

import app.asr.AsrSession;

public final class AsrStopTask implements Runnable {
  public final PausableComponent owner;
  public final boolean notifyResult;

  public AsrStopTask(PausableComponent caller, boolean playSound) {
    this.owner = caller;
    this.notifyResult = playSound;
  }

  @Override
  public final void run() {
    this.owner.pendingTasks.clear();
    AudioRecorder recorder = this.owner.recorder;
    if (recorder != null) {
      recorder.stopRecording();
      this.owner.recorder = null;
      if (owner.pendingRestart) {
        if (this.notifyResult) {
          if (SoundPlayer.soundPool == null) {
            SoundPlayer.loadSounds();
          }
          ThreadPools.postToMain(new VibrateAndBeepTask());
        }
        owner.pendingRestart = false;
      }
    }
    synchronized (this.owner) {
      AsrSession session = owner.session;
      if (session != null) {
        try {
          // If stop() throws, the error is logged and owner.session stays set.
          session.stop();
          owner.session = null;
        } catch (Exception e) {
          SlangLogger.logError("SlangASRListener", e.getLocalizedMessage(), e);
        }
      }
    }
  }
}
