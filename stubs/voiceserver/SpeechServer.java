/* Stand-in for the voice assistant's speech server (streamed recognition and text to speech), which
 * can't be had here. A server can't recognize speech here: the stand-in hears only audio in its own
 * made-up form, the form its speak route writes (16 kHz 16-bit mono PCM, each character of the text a
 * 10 ms square wave whose height is 8 times the character's code), so a transcript is what the audio
 * spells, and the intent of the transcript is what its data file, voice-server.json, says. */
package voiceserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangRequestPB;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * A plain web socket server (ws) for the engine's speech connection: .../transcribe and
 * .../speech2intent take audio as binary messages and answer each utterance with a final transcript
 * ({"results":[{"alternatives":[{"transcript":...}],"isFinal":true}]}) once 300 ms of silence follow
 * it, or with an empty one after 2 s in which nothing was heard. On .../speech2intent, the binary
 * message after the client's end-of-speech text message is a text request, answered with the intent
 * response of VoiceServer's text2intent (text2entity when the client asks for an entity).
 */
public final class SpeechServer {
    static final int SAMPLE_RATE = 16000;
    static final int SAMPLES_PER_CHARACTER = SAMPLE_RATE / 100;
    private static final int END_OF_SPEECH_SAMPLES = SAMPLE_RATE * 3 / 10;
    private static final int NOTHING_HEARD_SAMPLES = SAMPLE_RATE * 2;

    private final VoiceServer voice;
    private final ServerSocket server;
    private final List<Socket> clients = new ArrayList<>();

    SpeechServer(VoiceServer voice, int port, ExecutorService executor) throws IOException {
        this.voice = voice;
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        executor.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    synchronized (clients) {
                        clients.add(client);
                    }
                    executor.execute(() -> serve(client));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    int port() {
        return server.getLocalPort();
    }

    void stop() {
        try {
            server.close();
            synchronized (clients) {
                for (Socket client : clients) {
                    client.close();
                }
            }
        } catch (IOException e) {
            // already closed
        }
    }

    /** The text as the stand-in says it: PCM samples, one 10 ms square wave a character. */
    public static byte[] speak(String text) {
        ByteBuffer pcm = ByteBuffer.allocate(text.length() * SAMPLES_PER_CHARACTER * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (char c : text.toCharArray()) {
            for (int i = 0; i < SAMPLES_PER_CHARACTER; i++) {
                pcm.putShort((short) (i % 2 == 0 ? 8 * c : -8 * c));
            }
        }
        return pcm.array();
    }

    /** The same audio in a WAV file, as the speak route answers. */
    static byte[] wav(byte[] pcm) {
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        return wav.array();
    }

    /** What the samples spell: each run of one height is as many characters as it lasts 10 ms. */
    static String hear(short[] samples, int count) {
        StringBuilder text = new StringBuilder();
        for (int start = 0; start < count; ) {
            int height = Math.abs(samples[start]);
            int end = start;
            while (end < count && Math.abs(samples[end]) == height) {
                end++;
            }
            for (int n = Math.round((end - start) / (float) SAMPLES_PER_CHARACTER); n > 0 && height >= 8; n--) {
                text.append((char) (height / 8));
            }
            start = end;
        }
        return text.toString();
    }

    private void serve(Socket client) {
        try (Socket connection = client) {
            DataInputStream in = new DataInputStream(connection.getInputStream());
            OutputStream out = connection.getOutputStream();
            String path = line(in).split(" ")[1];
            String key = null;
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                if (header.toLowerCase(Locale.ROOT).startsWith("sec-websocket-key:")) {
                    key = header.substring(header.indexOf(':') + 1).trim();
                }
            }
            if (key == null || !(path.endsWith("/transcribe") || path.endsWith("/speech2intent"))) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            short[] speech = new short[SAMPLE_RATE * 60];
            int spoken = 0;
            int quiet = 0;
            JsonObject endOfSpeech = null;
            while (true) {
                int head = in.read();
                int opcode = head & 0x0F;
                if (head < 0 || opcode == 8) {
                    send(out, 8, new byte[0]);
                    return;
                }
                byte[] payload = payload(in);
                if (opcode == 9) {
                    send(out, 10, payload);
                } else if (opcode == 1) {
                    JsonObject message = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
                    endOfSpeech = message.has("isEndOfSpeech") ? message : null;
                } else if (endOfSpeech != null) {
                    // the text request that follows the end of speech
                    SlangProtocolPB$SlangRequestPB request = SlangProtocolPB$SlangRequestPB.parseFrom(payload);
                    boolean entity = "entity".equals(endOfSpeech.get("requestType").getAsString());
                    send(out, 2, voice.intent(request, entity ? endOfSpeech.get("intentName").getAsString() : null,
                            entity ? endOfSpeech.get("entityName").getAsString() : null));
                    endOfSpeech = null;
                } else if (opcode == 2) {
                    ByteBuffer audio = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
                    while (audio.remaining() >= 2) {
                        short sample = audio.getShort();
                        if (Math.abs(sample) >= 8 && spoken < speech.length) {
                            speech[spoken++] = sample;
                            quiet = 0;
                        } else {
                            quiet++;
                        }
                        if ((spoken > 0 && quiet >= END_OF_SPEECH_SAMPLES) || (spoken == 0 && quiet >= NOTHING_HEARD_SAMPLES)) {
                            send(out, 1, transcript(hear(speech, spoken)));
                            spoken = 0;
                            quiet = 0;
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException | NoSuchAlgorithmException e) {
            // the client went away, or sent what the stand-in can't read
        } finally {
            synchronized (clients) {
                clients.remove(client);
            }
        }
    }

    private static byte[] transcript(String text) {
        JsonObject alternative = new JsonObject();
        alternative.addProperty("transcript", text);
        JsonObject result = new JsonObject();
        result.add("alternatives", new JsonArray());
        result.getAsJsonArray("alternatives").add(alternative);
        result.addProperty("isFinal", true);
        JsonObject message = new JsonObject();
        message.add("results", new JsonArray());
        message.getAsJsonArray("results").add(result);
        return message.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A frame's payload (after its first byte), unmasked. */
    private static byte[] payload(DataInputStream in) throws IOException {
        int second = in.readUnsignedByte();
        long length = second & 0x7F;
        if (length == 126) {
            length = in.readUnsignedShort();
        } else if (length == 127) {
            length = in.readLong();
        }
        byte[] mask = new byte[4];
        if ((second & 0x80) != 0) {
            in.readFully(mask);
        }
        byte[] payload = new byte[(int) length];
        in.readFully(payload);
        for (int i = 0; i < payload.length; i++) {
            payload[i] ^= mask[i % 4];
        }
        return payload;
    }

    private static synchronized void send(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length);
        } else {
            frame.write(127);
            frame.write(ByteBuffer.allocate(8).putLong(payload.length).array());
        }
        frame.write(payload);
        out.write(frame.toByteArray());
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }
}
