package app.voice;

/**
 * Joins the streamed speech recognition to the NLU engine: the engine registers its callback
 * (transitionListener) and the recognizer its sink for the encoded text request (audioSink).
 */
public final class SessionRegistry {
    public static SessionRegistry instance;

    public ResetCallback transitionListener;
    public AudioSink audioSink;

    public static synchronized SessionRegistry getInstance() {
        if (instance == null) {
            instance = new SessionRegistry();
        }
        return instance;
    }

    /** Takes the bytes of a request to send on the recognizer's connection. */
    public interface AudioSink {
        void onAudio(byte[] audio);
    }
}
