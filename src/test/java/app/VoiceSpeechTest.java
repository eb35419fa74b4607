package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import app.voice.BaseEvent;
import app.voice.StateMachine;
import app.voice.ViewHighlighter;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/** V6/V7: speech in (recognizers) and out (TTS, beeps) on Robolectric's device shadows, against the voice server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSpeechTest {
    voiceserver.VoiceServer server;
    final List<BaseEvent> events = new CopyOnWriteArrayList<>();

    @org.junit.Before
    public void startServer() throws Exception {
        server = voiceserver.VoiceServer.start(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
    }

    @org.junit.After
    public void stopEngine() throws Exception {
        VoiceEngineStartTest.stopEngine();
        server.stop();
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "SlangE2Etest.txt").delete();
    }

    /** Records each posted event of these classes (the listener interfaces are played by a proxy). */
    void record(Class<?>... eventAndListener) {
        for (int i = 0; i < eventAndListener.length; i += 2) {
            ViewHighlighter.addEventHandler(eventAndListener[i], (BaseEvent.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {eventAndListener[i + 1]}, (proxy, method, args) -> {
                        if (args != null && args.length == 1 && args[0] instanceof BaseEvent) events.add((BaseEvent) args[0]);
                        return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
                    }));
        }
    }

    boolean posted(Class<?> eventClass) throws InterruptedException {
        return VoiceEngineStartTest.waitFor(() -> events.stream().anyMatch(eventClass::isInstance));
    }

    /** The device's TTS service: its engine reports ready. */
    static TextToSpeech ttsReady() throws InterruptedException {
        assertTrue(VoiceEngineStartTest.waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void mockFileUtteranceAfterSpokenGreetingBecomesIntent() throws Exception {
        java.nio.file.Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "SlangE2Etest.txt").toPath(), "search for tomatoes".getBytes());
        VoiceEngineStartTest.restartEngineWith(server);
        Robolectric.buildActivity(MainActivity.class).setup();
        record(app.voice.TtsOutputBeginEvent.class, app.voice.TtsOutputBeginEvent.TtsOutputBeginListener.class,
                app.voice.TtsOutputEndEvent.class, app.voice.TtsOutputEndEvent.TtsOutputEndListener.class,
                app.voice.TextAvailableEvent.class, app.voice.TextAvailableEvent.Listener.class,
                app.voice.IntentCompleteEvent.class, app.voice.IntentCompleteEvent.IntentCompleteListener.class);
        app.voice.RecognitionLauncher.startSession(false, app.config.Modes.Mode.SYNCHRONOUS, 0);
        TextToSpeech tts = ttsReady();
        // the greeting is spoken (begin, end); then the recognizer reads the file and its text is matched by the server
        assertTrue(posted(app.voice.IntentCompleteEvent.class));
        assertEquals("Hi! What would you like to shop for?", shadowOf(tts).getSpokenTextList().get(0));
        assertTrue(events.get(0) instanceof app.voice.TtsOutputBeginEvent && events.get(1) instanceof app.voice.TtsOutputEndEvent);
        assertEquals("search for tomatoes", ((app.voice.TextAvailableEvent) events.get(2)).text);
        assertEquals("retail_search", ((app.voice.IntentCompleteEvent) events.get(3)).intent.primaryItem.getName());
    }
}
