package app.asr;

import app.voice.SessionSnapshot;
import app.voice.SpeechSocket;

/** One streamed listening: the request the speech belongs to and the connection it goes over. */
public final class AsrSession {
    public final SessionSnapshot conversation;
    public final SpeechSocket socket;

    public AsrSession(SessionSnapshot conversation, SpeechSocket socket) {
        this.conversation = conversation;
        this.socket = socket;
    }

    /** Ends the streaming: the connection is closed. */
    public final void stop() {
        socket.close();
    }
}
