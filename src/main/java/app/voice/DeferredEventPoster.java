package app.voice;

/**
 * Posts a {@link TTSOutputRangeEvent} with the given code and message
 * through the {@link StateMachine}, but only if the TTS manager is
 * still speaking when this runs.
 */
public final class DeferredEventPoster implements Runnable {

    /** The TTS manager checked for being active (speaking). */
    public final TtsManager owner;

    /** The code passed to the posted event. */
    public final int code;

    /** The message passed to the posted event. */
    public final String message;

    /**
     * The second argument is ignored. errorCode becomes the event code.
     */
    public DeferredEventPoster(TtsManager tts, int unused, int errorCode, String text) {
        this.owner = tts;
        this.code = errorCode;
        this.message = text;
    }

    @Override
    public final void run() {
        boolean speaking;
        TtsManager ttsManager = owner;
        // speaking is read under the TtsManager monitor.
        synchronized (ttsManager) {
            speaking = ttsManager.speaking;
        }
        // If speech has stopped by the time this runs, nothing is posted.
        if (!speaking) {
            return;
        }
        TTSOutputRangeEvent rangeEvent = new TTSOutputRangeEvent(code, message);
        StateMachine.getInstance().postEvent(rangeEvent);
    }
}
