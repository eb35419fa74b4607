/*
 * Adapts Android RecognitionListener callbacks into state-machine events. Partial and final
 * transcripts become PartialTextEvent and TextAvailableEvent, and errors become a cancel, a
 * suspend or an ErrorEvent. If nothing is recognised before the manager's minimum listening time
 * is used up, it mutes the music stream, restarts listening and adds each attempt's duration to a
 * running total. Each path here that ends listening calls reset, which unmutes the stream and
 * drops pending delayed tasks.
 */
package app.voice;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

public final class SpeechListener implements RecognitionListener {
  /**
   * Milliseconds of no-match listening summed across restarts; compared with minSpeechLength in
   * handleError and zeroed by reset.
   */
  public long accumulatedTime;
  public boolean hasPartialResult;
  public Handler handler;
  public SpeechRecognizerManager recognizerHolder;
  /**
   * True while this listener has muted the music stream, so the stream is muted once and unmuted
   * once.
   */
  public boolean speakerMuted;
  /**
   * Wall-clock time of the last onReadyForSpeech, used as the start of the attempt measured in
   * handleError.
   */
  public long speechStartTime;
  public boolean speechReady;

  public SpeechListener(SpeechRecognizerManager recognizerHolder) {
    this.recognizerHolder = recognizerHolder;
    this.speakerMuted = false;
    // Bound to the main looper, so delayed tasks run on the main thread.
    this.handler = new Handler(Looper.getMainLooper());
  }

  public final void reset() {
    unmuteSpeaker();
    this.accumulatedTime = 0L;
    this.speechReady = false;
    this.hasPartialResult = false;
    // Passing null removes every pending callback and message on this handler, including the
    // delayed task posted in onBeginningOfSpeech.
    this.handler.removeCallbacksAndMessages(null);
  }

  /**
   * Sorts a recognizer error code into one of three outcomes: a silent reset, a restart or end for
   * no-match and speech timeout, or an ErrorEvent carrying a message.
   */
  public final void handleError(int error) {
    String errorMessage = "Unknown error";
    switch (error) {
      case SpeechRecognizer.ERROR_AUDIO:
        errorMessage = "Error processing audio";
        break;
      case SpeechRecognizer.ERROR_CLIENT:
        // Client errors only reset and post no event.
        reset();
        return;
      case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
        // Permission errors reset and post InsufficientPermissionTask to the main thread instead
        // of an ErrorEvent.
        reset();
        ThreadPools.postToMain(new InsufficientPermissionTask());
        return;
      case SpeechRecognizer.ERROR_NETWORK:
        errorMessage = "Network error";
        break;
      case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
        errorMessage = "Network timeout";
        break;
      case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
        errorMessage = "Recognizer busy";
        break;
      case SpeechRecognizer.ERROR_SERVER:
        errorMessage = "Server error";
        break;
      default:
        break;
    }

    // Nothing recognised: restart listening with the speaker muted until the minimum listening
    // time is used up, then suspend or cancel the session
    if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
      long currentTime = System.currentTimeMillis();
      long speechDuration = currentTime - this.speechStartTime;
      // Example: minSpeechLength 5000, 2000 already accumulated and a 1500 ms attempt give 3500,
      // so listening restarts with 3500 stored; a later 1800 ms attempt gives 5300 and ends the
      // session.
      long totalAccumulatedDuration = this.accumulatedTime + speechDuration;
      if (totalAccumulatedDuration < this.recognizerHolder.minSpeechLength) {
        this.accumulatedTime = totalAccumulatedDuration;
        if (!this.speakerMuted) {
          Context context = NavigationHost.getInstance().context;
          AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
          // ADJUST_MUTE exists from API 23; older versions use setStreamMute instead.
          if (Build.VERSION.SDK_INT >= 23) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
          } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
          }
          // Set only after muting, so later no-match restarts skip the audio call and
          // unmuteSpeaker knows to undo it.
          this.speakerMuted = true;
        }
        SpeechRecognizerManager recognizerHolder = this.recognizerHolder;
        SpeechRecognizer speechRecognizer = recognizerHolder.recognizer;
        if (speechRecognizer != null) {
          // cancel() stops the current attempt before startListening reuses the manager's stored
          // intent; a null recognizer skips the restart, but the time is still added.
          speechRecognizer.cancel();
          recognizerHolder.recognizer.startListening(recognizerHolder.recognizerIntent);
        }
      } else {
        reset();
        StateMachine stateMachine;
        BaseEvent suspendEvent;
        // Same choice as ContextDispatchRunnable: suspend with the manager's current payload, or
        // cancel with argument 13.
        if (SpeechConfig.instance.isSuspendOnTimeout()) {
          stateMachine = StateMachine.getInstance();
          suspendEvent = new SessionSuspendedEvent(this.recognizerHolder.currentPayload);
        } else {
          stateMachine = StateMachine.getInstance();
          suspendEvent = new UserCanceledEvent(13);
        }
        stateMachine.postEvent(suspendEvent);
      }
      return;
    }

    // The remaining errors reset first, so the stream is unmuted and pending tasks are dropped
    // before the ErrorEvent is posted.
    reset();
    String component = "v0";
    ErrorReporter errorReporter = new ErrorReporter(ErrorReporter.ErrorCode.SPEECH_RECOGNITION_ERROR, null, component, errorMessage);
    StateMachine.getInstance().postEvent(new ErrorEvent(errorReporter, null));
  }

  /**
   * Does nothing unless this listener muted the stream; the flag is cleared even when the unmute
   * call throws, so a failed unmute is not retried.
   */
  public final void unmuteSpeaker() {
    if (!this.speakerMuted) {
      return;
    }
    Context context = NavigationHost.getInstance().context;
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

    try {
      if (Build.VERSION.SDK_INT >= 23) {
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
      } else {
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
      }
    } catch (Exception e) {
      SlangLogger.logDebug("k3", "Could not mute speaker.. - " + e.getLocalizedMessage());
    }
    this.speakerMuted = false;
  }

  @Override
  public final void onBeginningOfSpeech() {
    try {
      Handler speechHandler = this.handler;
      DelayedSendTask delayedTask = new DelayedSendTask(this);
      long silenceDelay = this.recognizerHolder.silenceMillis;
      FatalSafeRunnable taskWrapper = new FatalSafeRunnable(delayedTask);
      // Runs DelayedSendTask, wrapped in FatalSafeRunnable, silenceMillis after speech begins;
      // onReadyForSpeech and reset cancel it if it has not yet run.
      speechHandler.postDelayed(taskWrapper, silenceDelay);
    } catch (Exception e) {
      ErrorReporter.report(e, "v0", e.getLocalizedMessage());
    }
  }

  @Override
  public final void onBufferReceived(byte[] buffer) {}

  @Override
  public final void onEndOfSpeech() {}

  @Override
  public final void onError(int error) {
    try {
      this.handleError(error);
    } catch (Exception e) {
      ErrorReporter.report(e, "v0", e.getLocalizedMessage());
    }
  }

  @Override
  public final void onEvent(int eventType, Bundle params) {}

  @Override
  public final void onPartialResults(Bundle results) {
    try {
      // A null list throws on size() and is caught and reported below.
      ArrayList<String> bestMatches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
      if (bestMatches.size() > 0) {
        String topMatch = bestMatches.get(0);
        // Null or empty top matches are ignored, so hasPartialResult is set only for real text.
        if (topMatch != null && topMatch.length() != 0) {
          this.hasPartialResult = true;
          StateMachine.getInstance().postEvent(new PartialTextEvent(topMatch, this.recognizerHolder.currentPayload.withText(topMatch)));
        }
      }
    } catch (Exception e) {
      ErrorReporter.report(e, "v0", e.getLocalizedMessage());
    }
  }

  @Override
  public final void onReadyForSpeech(Bundle params) {
    try {
      // Clears any delayed task left from a previous attempt before timing the new one.
      this.handler.removeCallbacksAndMessages(null);
      this.speechStartTime = System.currentTimeMillis();
      this.speechReady = true;
      // Unmuting as soon as the recognizer is ready keeps the music stream muted only between a
      // restart and readiness.
      this.unmuteSpeaker();
    } catch (Exception e) {
      ErrorReporter.report(e, "v0", e.getLocalizedMessage());
    }
  }

  @Override
  public final void onResults(Bundle results) {
    try {
      ArrayList<String> bestMatches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
      // An empty result list posts nothing and skips reset, leaving any mute and delayed task in
      // place.
      if (bestMatches.size() > 0) {
        String topMatch = bestMatches.get(0);
        this.reset();
        StateMachine.getInstance().postEvent(new TextAvailableEvent(topMatch, recognizerHolder.currentPayload.withText(topMatch), true));
      }
    } catch (Exception e) {
      ErrorReporter.report(e, "v0", e.getLocalizedMessage());
    }
  }

  @Override
  public final void onRmsChanged(float rmsdB) {}
}
