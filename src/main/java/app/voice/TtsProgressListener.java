/*
 * Connects TextToSpeech utterance callbacks to a TtsManager and the BaseEvent given at
 * construction. onStart calls notifyDone, onDone clears speaking under the manager's lock and then
 * calls finishUtterance, onError posts a TtsErrorEvent, and onRangeStart drives highlighting only
 * while speaking is set. Each callback catches its exceptions and reports them, so none escape to
 * the speech engine's calling thread.
 */
package app.voice;

import android.speech.tts.UtteranceProgressListener;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final TtsManager owner;
    public final BaseEvent callback;

    public TtsProgressListener(TtsManager ttsManager, BaseEvent aCallback) {
        super();
        this.owner = ttsManager;
        this.callback = aCallback;
    }

    @Override
    public final void onDone(String uttId) {
        try {
            // speaking is cleared under the same lock onRangeStart reads it with, so ranges that
            // arrive after completion are dropped.
            synchronized (this.owner) {
                this.owner.speaking = false;
            }
            this.owner.finishUtterance(this.callback);
        } catch (Exception exc) {
            ErrorReporter.report(exc, "ya", exc.getLocalizedMessage());
        }
    }

    @Override
    public final void onError(String utteranceId) {
        try {
            TtsManager ttsManager = this.owner;
            ErrorReporter.ErrorCode error = ErrorReporter.ErrorCode.INTERNAL_ERROR;
            SlangLogger.logError("ya", utteranceId, null);
            // The event carries the manager's pendingUtterance, while the failing utteranceId is
            // only logged.
            TtsErrorEvent event = new TtsErrorEvent(ttsManager.pendingUtterance);
            StateMachine.getInstance().postEvent(event);
        } catch (Exception exc) {
            ErrorReporter.report(exc, "ya", exc.getLocalizedMessage());
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onRangeStart(String utteranceId, int start, int end, int frame) {
        boolean isSpeaking;
        TtsManager ttsManager = this.owner;
        try {
            synchronized (ttsManager) {
                isSpeaking = ttsManager.speaking;
            }
            if (!isSpeaking) {
                return;
            }
            // Highlight ranges are queued only when the highlightSpokenText flag is on.
            if (TtsConfig.highlightSpokenText.getBoolean()) {
                TtsManager.enqueueSpeak(ttsManager, start, end, utteranceId);
            }
            super.onRangeStart(utteranceId, start, end, frame);
        } catch (Exception e) {
            ErrorReporter.report(e, "ya", e.getLocalizedMessage());
        }
    }

    @Override
    public final void onStart(String uttId) {
        try {
            this.owner.notifyDone(this.callback);
        } catch (Exception exc) {
            ErrorReporter.report(exc, "ya", exc.getLocalizedMessage());
        }
    }
}
