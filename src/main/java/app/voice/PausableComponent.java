package app.voice;

import android.os.Handler;
import android.os.Looper;
import app.asr.AsrSession;
import app.config.Modes;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Streams the microphone to the speech server for the cloud recognizer (LocaleSelector): listen
 * opens a web socket to the transcription endpoint, records audio and sends it, and publishes the
 * transcripts the server sends back as partial text; if the server is slow to answer, a
 * slow-network event is posted. pause stops recording and closes the connection.
 * NetworkedAsrSession sends to the speech-to-intent endpoint instead and finishes utterances.
 */
public class PausableComponent {
    /** Text of at least this many characters waits the long delay before it is final. */
    public static final int LONG_TEXT_LIMIT = 50;
    public static final long LONG_DELAY_MS = 1500;
    public static final long SHORT_DELAY_MS = 750;

    public final LocaleSelector owner;
    public AsrSession session;
    public SpeechSocket socket;
    public URI endpoint;
    public AudioRecorder recorder;
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public boolean pendingRestart;
    public boolean paused = true;
    public boolean active;
    public StringBuilder finalText = new StringBuilder();
    public String partialText = "";
    public boolean timerPosted;
    public final Handler longHandler = new Handler(Looper.getMainLooper());
    public final Handler shortHandler = new Handler(Looper.getMainLooper());

    public PausableComponent(LocaleSelector owner) {
        this.owner = owner;
    }

    public void resume() {
        paused = false;
    }

    /** Stops recording and streaming; a listen in progress ends without a result. */
    public void pause() {
        paused = true;
        cancelFinalizeTimer();
        for (Runnable task : pendingTasks) {
            shortHandler.removeCallbacks(task);
        }
        new AsrStopTask(this, false).run();
        resetState();
    }

    public void listen(Modes.Mode mode, Object options) {
        start(mode, true);
    }

    /** Connects and starts recording for the recognizer's current request. */
    public void start(Modes.Mode mode, boolean playSound) {
        resume();
        prepare();
        setActive(true);
        SpeechSocket connection = new SpeechSocket(this, endpoint);
        synchronized (this) {
            socket = connection;
            session = new AsrSession(owner.model, connection);
        }
        pendingRestart = playSound;
        recorder = new AudioRecorder(new AudioRecorder.AudioCallback() {
            @Override
            public void onAudioData(byte[] buffer) {
                sendAudio(buffer);
            }
        });
        recorder.startRecording();
        Runnable slowNetwork = new FatalSafeRunnable(new DelayedPostRunnable(this));
        pendingTasks.add(slowNetwork);
        shortHandler.postDelayed(slowNetwork, SpeechConfig.maxLatencyMillis.getInt());
    }

    public void prepare() {
        finalText = new StringBuilder();
        partialText = "";
        endpoint = URI.create(ServerConfig.buildTranscribeUrl());
    }

    public void resetState() {
        setActive(false);
    }

    public synchronized void sendAudio(byte[] audio) {
        if (active && socket != null && socket.isConnected()) {
            socket.sendBytes(audio);
        }
    }

    /** A transcript message: the results' transcripts are published as partial text. */
    public void onTextMessage(String json) {
        try {
            JSONArray results = new org.json.JSONObject(json).getJSONArray("results");
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < results.length(); i++) {
                text.append(extractTranscript(results, i));
            }
            partialText = text.toString();
            publishTranscript(finalText + partialText);
        } catch (JSONException e) {
            SlangLogger.logError("PausableComponent", e.getMessage(), null);
        }
    }

    public void onBinaryMessage(ByteBuffer bytes) {
    }

    public synchronized void setActive(boolean active) {
        this.active = active;
    }

    public void cancelFinalizeTimer() {
        longHandler.removeCallbacksAndMessages(null);
        shortHandler.removeCallbacksAndMessages(null);
        timerPosted = false;
    }

    /** The best transcript of the i-th result. */
    public CharSequence extractTranscript(JSONArray results, int i) throws JSONException {
        return results.getJSONObject(i).getJSONArray("alternatives").getJSONObject(0).getString("transcript");
    }

    public void publishTranscript(String text) {
        StateMachine.getInstance().postEvent(new PartialTextEvent(text, owner.model));
    }
}
