/*
 * Plays prompts and recognises speech through a local voice server, with cloud TTS and fused
 * recognition plus NLU switched on. The shadow media player sizes each prompt by downloading its
 * URL in streamed(), recording the length in the static played list. microphoneHears() installs a
 * shadow microphone that sends the server's audio for an utterance only once the speech socket is
 * connected. Event order is captured by the shared VoiceSpeechTest helper's record, events and
 * posted. Flags, microphone source and played are reset after each test because they are static
 * and would leak into later tests.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.voice.BaseEvent;
import app.voice.FeatureFlags;
import app.voice.IntentCompleteEvent;
import app.voice.LocaleSelector;
import app.voice.PartialTextEvent;
import app.voice.SpeechConfig;
import app.voice.StateMachine;
import app.voice.TextAvailableEvent2;
import app.voice.TtsConfig;
import app.voice.TtsOutputBeginEvent;
import app.voice.TtsOutputEndEvent;
import app.voice.UserCanceledEvent;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * V6/V7 cloud: prompts play from the voice server stand-in's speak URL (cloud TTS), and the microphone's audio streamed
 * to its speech socket becomes the text and the intent (fused recognition and NLU); a session that hears nothing times out.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCloudSpeechTest {
    voiceserver.VoiceServer server;
    /**
     * Reuses that class's event recording. record takes event-class and listener-class pairs, and
     * events and posted are read back.
     */
    final VoiceSpeechTest speech = new VoiceSpeechTest();
    /** How long each prompt played, in ms. */
    static final List<Integer> played = new CopyOnWriteArrayList<>();

    @org.junit.Before
    public void startEngine() throws Exception {
        server = voiceserver.VoiceServer.start(0);
        // The microphone path needs RECORD_AUDIO granted in the shadow application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Both flags and the media info provider are set before the engine restarts. stopEngine
        // puts the flags back.
        TtsConfig.forceCloudTts.value = true;
        FeatureFlags.enableFusedAsrNlp.value = true;
        ShadowMediaPlayer.setMediaInfoProvider(VoiceCloudSpeechTest::streamed);
        VoiceEngineStartTest.restartEngineWith(server);
        Robolectric.buildActivity(MainActivity.class).setup();
        speech.record(TtsOutputBeginEvent.class, TtsOutputBeginEvent.TtsOutputBeginListener.class,
                TtsOutputEndEvent.class, TtsOutputEndEvent.TtsOutputEndListener.class,
                PartialTextEvent.class, PartialTextEvent.PartialTextListener.class,
                TextAvailableEvent2.class, TextAvailableEvent2.TextAvailableVisitor.class,
                IntentCompleteEvent.class, IntentCompleteEvent.IntentCompleteListener.class,
                UserCanceledEvent.class, UserCanceledEvent.UserCanceledVisitor.class);
    }

    @org.junit.After
    public void stopEngine() throws Exception {
        VoiceEngineStartTest.stopEngine();
        server.stop();
        TtsConfig.forceCloudTts.value = false;
        FeatureFlags.enableFusedAsrNlp.value = false;
        // Restores the default that the second test switches off.
        SpeechConfig.suspendOnTimeout.value = true;
        ShadowAudioRecord.clearSource();
        played.clear();
    }

    /** The device's media player streams the URL; the prompt plays as long as the stand-in's WAV (16 kHz, 16 bit) lasts. */
    static ShadowMediaPlayer.MediaInfo streamed(DataSource source) {
        try {
            // The URL string sits in DataSource's private dataSource field, so it is read by
            // reflection.
            java.lang.reflect.Field url = DataSource.class.getDeclaredField("dataSource");
            url.setAccessible(true);
            // Drops the 44-byte WAV header; at 16 kHz and 2 bytes a sample, 32 bytes make one
            // millisecond. For example, a 3,244-byte body gives (3244 - 44) / 32 = 100 ms.
            int duration = (new URL((String) url.get(source)).openStream().readAllBytes().length - 44) / 32;
            played.add(duration);
            // The clip lasts that long, with no preparation delay.
            return new ShadowMediaPlayer.MediaInfo(duration, 0);
        } catch (ReflectiveOperationException | java.io.IOException e) {
            // The provider cannot throw checked exceptions, so failures are wrapped.
            throw new IllegalStateException(e);
        }
    }

    /** The microphone hears silence until the speech connection is open, then the utterance (the stand-in's audio of it), then silence. */
    static void microphoneHears(String utterance) {
        byte[] said = voiceserver.SpeechServer.speak(utterance);
        // A one-element array lets the anonymous source advance its read position.
        int[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                try {
                    // Paces reads at real time: a 3,200-byte read sleeps 100 ms.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return 0;
                }
                // Every buffer starts as silence; speech bytes overwrite only its start.
                java.util.Arrays.fill(buffer, offset, offset + size, (byte) 0);
                app.voice.SpeechSocket socket = LocaleSelector.instance.state.socket;
                if (socket != null && socket.isConnected()) {
                    // Copies what is left of the utterance. With 5,000 bytes and reads of 3,200,
                    // the first read copies 3,200, the second 1,800, and later reads copy 0 and
                    // stay silent.
                    int n = Math.min(size, said.length - at[0]);
                    System.arraycopy(said, at[0], buffer, offset, n);
                    at[0] += n;
                }
                // Always reports a full buffer, so the recorder never sees a short read.
                return size;
            }
        });
    }

    @Test
    public void greetingPlaysFromSpeakUrlAndStreamedUtteranceBecomesIntent() throws Exception {
        microphoneHears("search for tomatoes");
        app.voice.RecognitionLauncher.startSession(false, app.config.Modes.Mode.SYNCHRONOUS, 0);
        assertTrue(speech.posted(IntentCompleteEvent.class));
        // the greeting's audio came from the stand-in's speak URL: 10 ms a character of its text
        assertEquals("Hi! What would you like to shop for?".length() * 10, (int) played.get(0));
        List<BaseEvent> events = speech.events;
        // Expected order: greeting playback, then partial text, final text and intent.
        assertTrue(events.get(0) instanceof TtsOutputBeginEvent && events.get(1) instanceof TtsOutputEndEvent);
        assertEquals("search for tomatoes", ((PartialTextEvent) events.get(2)).text);
        assertEquals("search for tomatoes", ((TextAvailableEvent2) events.get(3)).text);
        IntentCompleteEvent intent = (IntentCompleteEvent) events.get(4);
        assertEquals("retail_search", intent.intent.primaryItem.getName());
    }

    @Test
    public void nothingHeardSuspendsOrWithoutSuspendFlagCancels() throws Exception {
        // the stand-in hears 2 s of silence and sends an empty final transcript: the session suspends (the flag's default)
        microphoneHears("");
        app.voice.RecognitionLauncher.startSession(false, app.config.Modes.Mode.SYNCHRONOUS, 0);
        StateMachine machine = StateMachine.getInstance();
        assertTrue(VoiceEngineStartTest.waitFor(() -> machine.getCurrentState() == StateMachine.States.suspended));
        assertEquals("", ((PartialTextEvent) speech.events.get(speech.events.size() - 1)).text);

        SpeechConfig.suspendOnTimeout.value = false;
        speech.events.clear();
        // The empty microphone source is still installed, so this second session also hears only
        // silence.
        app.voice.RecognitionLauncher.startSession(false, app.config.Modes.Mode.SYNCHRONOUS, 0);
        assertTrue(VoiceEngineStartTest.waitFor(() -> speech.events.stream().anyMatch(e -> e instanceof UserCanceledEvent)));
        assertEquals(13, ((UserCanceledEvent) speech.events.get(speech.events.size() - 1)).code);
        // The empty partial transcript comes just before the cancel.
        assertEquals("", ((PartialTextEvent) speech.events.get(speech.events.size() - 2)).text);
    }
}
