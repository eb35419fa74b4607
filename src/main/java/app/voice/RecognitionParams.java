package app.voice;

/**
 * What a recognizer listens for: the request snapshot the text will belong to, the streaming
 * options, the least speech length in ms, and whether the recognizer attaches itself as the
 * parent of the listening session.
 */
public final class RecognitionParams {
    public final SessionSnapshot snapshot;
    public final Object options;
    public final int minSpeechLength;
    public final boolean attachParent;

    public RecognitionParams(SessionSnapshot snapshot, Object options, int minSpeechLength, boolean attachParent) {
        this.snapshot = snapshot;
        this.options = options;
        this.minSpeechLength = minSpeechLength;
        this.attachParent = attachParent;
    }
}
