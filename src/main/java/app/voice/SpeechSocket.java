/*
 * The connection starts as soon as the object is built, and OkHttp delivers its callbacks on its
 * own threads. isConnected turns true only once onOpen has run. Server messages reach owner as
 * they arrive. A failure reports the error and ends the session.
 */
package app.voice;

import java.net.URI;
import java.nio.ByteBuffer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The web socket to the speech server: audio goes out as binary frames and the request as text;
 * the server's text and binary messages go to the component that opened it.
 */
public final class SpeechSocket extends WebSocketListener {
    public final PausableComponent owner;
    public final WebSocket webSocket;
    /**
     * OkHttp's callback threads and close write this while other threads read it, hence volatile;
     * it is false until onOpen.
     */
    public volatile boolean connected;

    public SpeechSocket(PausableComponent owner, URI endpoint) {
        this.owner = owner;
        // Each socket gets its own OkHttpClient, and newWebSocket begins connecting at once and
        // reports to this listener.
        this.webSocket = new OkHttpClient().newWebSocket(new Request.Builder().url(endpoint.toString()).build(), this);
    }

    public final boolean isConnected() {
        return connected;
    }

    public final void sendText(String text) {
        webSocket.send(text);
    }

    public final void sendBytes(byte[] bytes) {
        webSocket.send(ByteString.of(bytes));
    }

    public final void close() {
        connected = false;
        // 1000 is the WebSocket normal-closure code; connected is cleared first, so isConnected is
        // already false while the close handshake runs.
        webSocket.close(1000, null);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        connected = true;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        owner.onTextMessage(text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // The frame's bytes are copied into a new array, which is wrapped as a ByteBuffer for the
        // owner.
        owner.onBinaryMessage(ByteBuffer.wrap(bytes.toByteArray()));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        connected = false;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        connected = false;
        ErrorReporter.report(ErrorReporter.ErrorCode.SPEECH_RECOGNITION_ERROR, t, "SpeechSocket", "Speech server connection failed");
        // After the failure is reported, the session is ended by posting a UserCanceledEvent with
        // code 13.
        StateMachine.getInstance().postEvent(new UserCanceledEvent(13));
    }
}
