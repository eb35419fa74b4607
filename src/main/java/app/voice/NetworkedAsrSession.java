/*
 * Streams speech over a socket inherited from PausableComponent. onTextMessage parses transcript
 * JSON and publishes the running text. On a final result it schedules finalizeTask after a short
 * or long delay. finalizeTask has two outcomes. With text, it posts a TextAvailableEvent2, sends a
 * JSON summary over the socket and pushes an encoded text request through the registry's
 * AudioSink. With no text, it resets and posts a suspend or cancel event. onBinaryMessage parses
 * the binary reply into an intent result for the registry's transition listener. Two synchronized
 * flags, responseSent and finished, block a second text request and drop audio after the final
 * transcript.
 */
package app.voice;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.Modes;

/**
 * Streams audio to the speech2intent endpoint and turns the returned transcripts
 * into session events.
 */
public final class NetworkedAsrSession extends PausableComponent {
    /**
     * Set once the encoded text request has been written. resetState clears it.
     */
    public boolean responseSent;
    /**
     * Set when the final transcript is posted. While it holds, sendAudio drops every frame.
     */
    public boolean finished;

    public FatalSafeRunnable finalizeTask;

    public NetworkedAsrSession(LocaleSelector parentSession) {
        super(parentSession);
        // Runs once the finalize delay expires. Example: finalText "turn on" with partialText ""
        // has combined length 7, so the transcript branch runs. With both empty the length is 0,
        // and the reset branch runs instead.
        finalizeTask = new FatalSafeRunnable(() -> {
            if (finalText != null && partialText != null && finalText.length() + partialText.length() > 0) {
                // final result
                String transcript = finalText.append(partialText).toString();
                String requestType = "";
                String intentName = "";
                String entityName = "";
                JSONObject response = new JSONObject();
                try {
                    // A conversation priority of 3 labels the request as "entity"; every other
                    // priority labels it "intent".
                    requestType = session.conversation.priority == 3 ? "entity" : "intent";
                    intentName = session.conversation.primaryItem != null ? session.conversation.primaryItem.getName() : "";
                    session.conversation.collectItems();
                    // The first collected item becomes the entity name, or an empty string when no
                    // items are collected.
                    entityName = session.conversation.collectItems().size() > 0 ? (String) session.conversation.collectItems().get(0) : "";
                    response.put("isEndOfSpeech", true);
                    response.put("responseType", "protobuf");
                    response.put("requestType", requestType);
                    response.put("intentName", intentName);
                    response.put("entityName", entityName);
                } catch (JSONException e) {
                    // On a JSON error, the fields already put stay in the response, and the
                    // response is still sent below.
                    SlangLogger.logError("AcmeFusedASRListener", e.getMessage(), null);
                }
                // Marked finished before the transcript is posted, so sendAudio ignores any frames
                // that still arrive.
                setFinished(true);
                StateMachine.getInstance().postEvent(
                        new TextAvailableEvent2(transcript, session.conversation.withText(transcript)));
                String responseJson = response.toString();
                // The connection check and the send happen under this object's lock, the same lock
                // writeAudio takes.
                synchronized (this) {
                    if (socket != null && socket.isConnected()) {
                        socket.sendText(responseJson);
                    }
                }
                SessionRegistry registry = SessionRegistry.getInstance();
                SessionSnapshot resolved = session.conversation.withText(transcript);
                ResetCallback textHandler = registry.transitionListener;
                // The text request goes out only when both a transition listener and an audio sink
                // are registered. The resolved snapshot is stored on the owner first, so
                // onBinaryMessage can read its locale and label when the reply arrives.
                if (textHandler != null) {
                    SessionRegistry.AudioSink audioSink = registry.audioSink;
                    if (audioSink != null) {
                        textHandler.owner.activeRequest = resolved;
                        byte[] request = ViewHighlighter.buildTextRequestBytes(resolved.text, resolved.locale, resolved.label);
                        audioSink.onAudio(request);
                    }
                }
                partialText = "";
            } else {
                // No text arrived: flags are cleared, and the speech config decides whether the
                // session is suspended or canceled.
                this.resetState();
                if (SpeechConfig.instance.isSuspendOnTimeout()) {
                    StateMachine.getInstance().postEvent(new SessionSuspendedEvent(session.conversation));
                } else {
                    StateMachine.getInstance().postEvent(new UserCanceledEvent(13));
                }
                partialText = "";
            }
        });
        int mThreadPoolSize = ThreadPools.CPU_COUNT;
    }

    @Override
    public final void start(Modes.Mode mode, boolean flag) {
        // Sends the encoded text request once per session
        SessionRegistry.getInstance().audioSink = new SessionRegistry.AudioSink() {
            @Override
            public void onAudio(byte[] audio) {
                // Only the first buffer after resetState is written, because the flag stays set
                // until the next reset.
                if (!isResponseSent()) {
                    writeAudio(audio);
                    setResponseSent(true);
                }
            }
        };
        super.start(mode, flag);
    }

    public final synchronized void writeAudio(byte[] audioBuffer) {
        // Writes nothing when no connected socket exists.
        if (socket != null && socket.isConnected()) {
            socket.sendBytes(audioBuffer);
        }
    }

    public final synchronized void setResponseSent(boolean responseSent) {
        this.responseSent = responseSent; // guard against double send
    }

    public final synchronized void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final synchronized boolean isResponseSent() {
        return responseSent;
    }

    public final synchronized boolean isFinished() {
        return finished;
    }

    @Override
    public final void resetState() {
        setActive(false);
        setResponseSent(false);
        setFinished(false);
    }

    @Override
    public final void onBinaryMessage(ByteBuffer bytes) {
        // Results from this path are always reported in synchronous mode.
        Modes.Mode speechMode = Modes.Mode.SYNCHRONOUS;
        ResetCallback listener = SessionRegistry.getInstance().transitionListener;
        if (listener != null) {
            ResettableState engine = listener.owner;
            try {
                SessionSnapshot pending = engine.activeRequest;
                // With no pending request, the locale falls back to the app's current locale and
                // the label to an empty string.
                Locale locale = pending != null ? pending.locale : AppContext.getInstance().currentLocale;
                SessionSnapshot labelSource = engine.activeRequest;
                String label = labelSource != null ? labelSource.label : "";
                ResponseParser result = ResponseParser.parseBuffer(bytes, locale);
                engine.onSuccess(result, new EventRequest(null, label, null, new ArrayList<>(), locale,
                        null, null, new HashMap<>(), speechMode));
            } catch (IOException e) {
                SessionSnapshot failed = engine.activeRequest;
                SlangLogger.logError("NLUFusedImplNetworked",
                        "Error while resolving intent for text: " + (failed != null ? failed.text : ""), null);
                ErrorReporter error = new ErrorReporter(ErrorReporter.ErrorCode.FAILURE_RESOLVING_INTENT, null,
                        "NLUFusedImplNetworked", e.getLocalizedMessage());
                SessionSnapshot pending = engine.activeRequest;
                Locale locale = pending != null ? pending.locale : AppContext.getInstance().currentLocale;
                SessionSnapshot labelSource = engine.activeRequest;
                String label = labelSource != null ? labelSource.label : "";
                engine.onFailure(error, new EventRequest(null, label, null, new ArrayList<>(), locale,
                        null, null, new HashMap<>(), speechMode));
            }
            // The pending request is cleared after both success and failure, so the next reply
            // cannot pick it up.
            engine.activeRequest = null;
        }
        // The state reset is posted to the main thread even when no transition listener is
        // registered.
        ThreadPools.postToMain(this::resetState);
    }

    @Override
    public final synchronized void sendAudio(byte[] frameData) {
        // The method holds the same lock as setFinished, so the check and the send cannot
        // interleave with finishing.
        if (isFinished()) {
            return; // drop audio once final transcript is set
        }
        super.sendAudio(frameData);
    }

    @Override
    public final void onTextMessage(String json) {
        // A new message cancels a finalize timer that is already pending, which restarts the wait
        // for speech to settle.
        if (timerPosted) {
            cancelFinalizeTimer();
        }
        ArrayList<String> stringEntrys = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonResults = jsonObject.getJSONArray("results");
            // Each result's extracted transcript is joined, with no separator, into partialText.
            for (int i = 0; i < jsonResults.length(); i++) {
                stringEntrys.add(extractTranscript(jsonResults, i).toString());
            }
            partialText = TextUtils.join("", stringEntrys);
            // The published text is the accumulated final text followed by the current partial.
            publishTranscript(finalText.toString() + partialText);
            // Only the first result's isFinal flag is checked, and a missing flag counts as not
            // final.
            if (jsonResults.getJSONObject(0).optBoolean("isFinal", false)) {
                // The delay is chosen from the combined length before the partial moves into
                // finalText. At or above LONG_TEXT_LIMIT it waits LONG_DELAY_MS on longHandler;
                // otherwise it waits SHORT_DELAY_MS on shortHandler.
                if (finalText.length() + partialText.length() >= LONG_TEXT_LIMIT) {
                    timerPosted = longHandler.postDelayed(finalizeTask, LONG_DELAY_MS);
                } else {
                    timerPosted = shortHandler.postDelayed(finalizeTask, SHORT_DELAY_MS);
                }
                // The final partial moves into finalText and is cleared, so finalizeTask finds the
                // whole utterance in finalText.
                finalText.append(partialText);
                partialText = "";
            }
        } catch (JSONException e) {
            SlangLogger.logError("AcmeFusedASRListener", e.getMessage(), null);
        }
    }

    @Override
    public final void prepare() {
        super.prepare();
        ServerConfig config = ServerConfig.instance;
        endpoint = URI.create(String.format(Locale.ENGLISH,
                "%s://%s/%s/speech2intent",
                (String) ServerConfig.asrServerProtocol.value,
                (String) ServerConfig.asrServerHost.value,
                (String) ServerConfig.asrServerVersion.value));
    }
}
