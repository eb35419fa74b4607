/*
 * Robolectric tests of speech in and out: text-to-speech greetings, the file-fed mock recognizer,
 * the device recognizer with its beeps and audio focus, and choosing a TTS voice per locale. Each
 * test starts a voice server and grants RECORD_AUDIO. Most tests then restart the engine against
 * that server, build `MainActivity` and start a session. `record` attaches proxy listeners that
 * append matching events, in order, to a shared list, and `posted` polls that list. The utterance
 * file read by the mock recognizer is written by some tests and deleted after each one.
 */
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
    /**
     * A copy-on-write list, because listeners add events from engine threads while the test thread
     * reads the list.
     */
    final List<BaseEvent> events = new CopyOnWriteArrayList<>();

    @org.junit.Before
    public void startServer() throws Exception {
        server = voiceserver.VoiceServer.start(0);
        // Granted before each test so that sessions can go on to listen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
    }

    @org.junit.After
    public void stopEngine() throws Exception {
        VoiceEngineStartTest.stopEngine();
        server.stop();
        // Removes the utterance file so it cannot feed a later test's recognizer; `delete` simply
        // returns false when the file is absent.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "SlangE2Etest.txt").delete();
    }

    /** Records each posted event of these classes (the listener interfaces are played by a proxy). */
    void record(Class<?>... eventAndListener) {
        // Arguments come in pairs: an event class at an even index, followed by its listener
        // interface. An odd count throws `ArrayIndexOutOfBoundsException`.
        for (int i = 0; i < eventAndListener.length; i += 2) {
            ViewHighlighter.addEventHandler(eventAndListener[i], (BaseEvent.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {eventAndListener[i + 1]}, (proxy, method, args) -> {
                        // Only single-argument calls carrying a `BaseEvent` are recorded; other
                        // listener calls are ignored.
                        if (args != null && args.length == 1 && args[0] instanceof BaseEvent) events.add((BaseEvent) args[0]);
                        // A proxy that returns null from a method with a primitive return type
                        // throws `NullPointerException`, so `boolean` and `int` methods get
                        // `false` and `0`.
                        return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
                    }));
        }
    }

    boolean posted(Class<?> eventClass) throws InterruptedException {
        // True once any recorded event is an instance of the class, polled through `waitFor`.
        return VoiceEngineStartTest.waitFor(() -> events.stream().anyMatch(eventClass::isInstance));
    }

    /** The device's TTS service: its engine reports ready. */
    static TextToSpeech ttsReady() throws InterruptedException {
        // Waits until the engine has created its `TextToSpeech`, then fires the init callback by
        // hand with `SUCCESS`, as the device's engine would.
        assertTrue(VoiceEngineStartTest.waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void mockFileUtteranceAfterSpokenGreetingBecomesIntent() throws Exception {
        // The utterance file is written before the engine starts and the session is launched.
        java.nio.file.Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "SlangE2Etest.txt").toPath(), "search for tomatoes".getBytes());
        VoiceEngineStartTest.restartEngineWith(server);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Records four event kinds; the checks below expect them in the order greeting begin,
        // greeting end, text, intent.
        record(app.voice.TtsOutputBeginEvent.class, app.voice.TtsOutputBeginEvent.TtsOutputBeginListener.class,
                app.voice.TtsOutputEndEvent.class, app.voice.TtsOutputEndEvent.TtsOutputEndListener.class,
                app.voice.TextAvailableEvent.class, app.voice.TextAvailableEvent.Listener.class,
                app.voice.IntentCompleteEvent.class, app.voice.IntentCompleteEvent.IntentCompleteListener.class);
        app.voice.RecognitionLauncher.startSession(false, app.config.Modes.Mode.SYNCHRONOUS, 0);
        TextToSpeech tts = ttsReady();
        // the greeting is spoken (begin, end); then the recognizer reads the file and its text is matched by the server
        assertTrue(posted(app.voice.IntentCompleteEvent.class));
        // The first spoken text is the greeting.
        assertEquals("Hi! What would you like to shop for?", shadowOf(tts).getSpokenTextList().get(0));
        // With the order above, indices 0 to 3 are: begin, end, text, intent.
        assertTrue(events.get(0) instanceof app.voice.TtsOutputBeginEvent && events.get(1) instanceof app.voice.TtsOutputEndEvent);
        assertEquals("search for tomatoes", ((app.voice.TextAvailableEvent) events.get(2)).text);
        assertEquals("retail_search", ((app.voice.IntentCompleteEvent) events.get(3)).intent.primaryItem.getName());
    }

    /** R7: the dev-mode keywords heard (here from the mock recognizer's file) open the developer settings screen. */
    @Test
    public void devModeKeywordsOpenTheSettingsScreen() throws Exception {
        java.nio.file.Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "SlangE2Etest.txt").toPath(), "developer 42 open mode".getBytes());
        VoiceEngineStartTest.restartEngineWith(server);
        Robolectric.buildActivity(MainActivity.class).setup();
        app.voice.RecognitionLauncher.startSession(false, app.config.Modes.Mode.SYNCHRONOUS, 0);
        ttsReady();
        List<String> started = new java.util.ArrayList<>();
        // Each call to `getNextStartedActivity` takes one intent off the queue, so class names are
        // collected across polls. Intents without a component are skipped.
        assertTrue(VoiceEngineStartTest.waitFor(() -> {
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) started.add(next.getComponent().getClassName());
            return started.contains("in.sydatia.internal.subsystems.ui.common.SettingsActivity");
        }));
    }

    /** The device's recognition service: the engine then recognizes on the device. */
    static void installRecognizer() {
        // Adding a service with the `RecognitionService` interface filter makes the package
        // manager report a recognition service on the device.
        android.content.ComponentName service = new android.content.ComponentName("com.example.speech", "com.example.speech.Recognizer");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new android.content.IntentFilter(android.speech.RecognitionService.SERVICE_INTERFACE));
    }

    static android.os.Bundle heard(String text) {
        android.os.Bundle results = new android.os.Bundle();
        // A results bundle holding a single candidate, as a recognizer reports it.
        results.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new java.util.ArrayList<>(java.util.Arrays.asList(text)));
        return results;
    }

    /** V6/V7 on the device's recognizer: beeps and audio focus around listening; what it heard becomes an intent; a timeout listens again; an error is reported; focus loss cancels. */
    @Test
    public void deviceRecognizerResultTimeoutAndError() throws Exception {
        installRecognizer();
        VoiceEngineStartTest.restartEngineWith(server);
        Robolectric.buildActivity(MainActivity.class).setup();
        record(app.voice.TextAvailableEvent.class, app.voice.TextAvailableEvent.Listener.class,
                app.voice.IntentCompleteEvent.class, app.voice.IntentCompleteEvent.IntentCompleteListener.class,
                app.voice.ErrorEvent.class, app.voice.ErrorEvent.ErrorEventVisitor.class,
                app.voice.UserCanceledEvent.class, app.voice.UserCanceledEvent.UserCanceledVisitor.class);
        app.voice.RecognitionLauncher.startSession(false, app.config.Modes.Mode.SYNCHRONOUS, 0);
        ttsReady();
        // Waits until the engine has created a recognizer and called it with a recognizer intent.
        assertTrue(VoiceEngineStartTest.waitFor(() -> org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null
                && shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent() != null));
        org.robolectric.shadows.ShadowSpeechRecognizer recognizer = shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // The language extra on the listening intent.
        assertEquals("en-IN", recognizer.getLastRecognizerIntent().getStringExtra("android.speech.extra.LANGUAGE"));
        android.media.AudioManager audio = (android.media.AudioManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.AUDIO_SERVICE);
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        // listening begins with the begin beep and holds the audio focus
        assertTrue(VoiceEngineStartTest.waitFor(() -> shadowOf(app.voice.SoundPlayer.soundPool).wasResourcePlayed(res.getIdentifier("slang_lib_asr_begin", "raw", RuntimeEnvironment.getApplication().getPackageName()))));
        android.media.AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        // The focus request carries the speech handler's own listener.
        assertEquals(app.voice.SpeechEventHandler2.instance.focusListener, focus);
        recognizer.triggerOnReadyForSpeech(new android.os.Bundle());
        // a timeout before the listening time is used up listens again, with the music muted until the recognizer is ready
        recognizer.triggerOnError(android.speech.SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
        assertTrue(audio.isStreamMute(android.media.AudioManager.STREAM_MUSIC));
        recognizer.triggerOnReadyForSpeech(new android.os.Bundle());
        // The music is unmuted once the recognizer is ready again, and nothing has been recorded
        // yet.
        assertTrue(!audio.isStreamMute(android.media.AudioManager.STREAM_MUSIC) && events.isEmpty());
        recognizer.triggerOnResults(heard("search for onions"));
        assertTrue(posted(app.voice.IntentCompleteEvent.class));
        // `events` was empty before the result, so the text event is at index 0.
        assertEquals("search for onions", ((app.voice.TextAvailableEvent) events.get(0)).text);
        // what was heard ends listening: the end beep, the focus given back
        assertTrue(VoiceEngineStartTest.waitFor(() -> shadowOf(app.voice.SoundPlayer.soundPool).wasResourcePlayed(res.getIdentifier("slang_lib_asr_end", "raw", RuntimeEnvironment.getApplication().getPackageName()))));
        // The listener given back is the same one that took the focus.
        assertEquals(focus, shadowOf(audio).getLastAbandonedAudioFocusListener());
        // An audio error after the result must surface as an `ErrorEvent` with this message.
        recognizer.triggerOnError(android.speech.SpeechRecognizer.ERROR_AUDIO);
        assertTrue(VoiceEngineStartTest.waitFor(() -> events.stream().anyMatch(e -> e instanceof app.voice.ErrorEvent
                && "Error processing audio".equals(((app.voice.ErrorEvent) e).error.message))));
        // losing the audio focus for good cancels the session
        focus.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS);
        assertTrue(posted(app.voice.UserCanceledEvent.class));
        // The cancel is the last event recorded.
        assertEquals(22, ((app.voice.UserCanceledEvent) events.get(events.size() - 1)).code);
    }

    /**
     * Builds a voice of normal quality and latency with no feature set; `network` marks whether it
     * needs the network.
     */
    static android.speech.tts.Voice voice(String name, java.util.Locale locale, boolean network) {
        return new android.speech.tts.Voice(name, locale, android.speech.tts.Voice.QUALITY_NORMAL, android.speech.tts.Voice.LATENCY_NORMAL, network, null);
    }

    /** V7: the device voice for a locale: the configured name first, then a network voice of the locale, else the language. */
    @Test
    public void voicePerLocaleFallsBackToNetworkVoiceThenLanguage() throws Exception {
        java.util.Locale hindi = new java.util.Locale("hi", "IN");
        java.util.Locale english = new java.util.Locale("en", "IN");
        ShadowTextToSpeech.addVoice(voice("hi-in-x-hic-network", hindi, true));
        ShadowTextToSpeech.addVoice(voice("en-in-x-other-network", english, true));
        // A `TextToSpeech` made directly with a no-op listener, so `selectVoice` is tested without
        // the engine.
        TextToSpeech tts = new TextToSpeech(RuntimeEnvironment.getApplication(), status -> {});
        app.voice.TtsManager.selectVoice(0, hindi, tts);
        // A network voice of the Hindi locale is picked by its name.
        assertEquals("hi-in-x-hic-network", shadowOf(tts).getCurrentVoice().getName());
        app.voice.TtsManager.selectVoice(0, english, tts);
        // The English locale gets the network voice added for it.
        assertEquals("en-in-x-other-network", shadowOf(tts).getCurrentVoice().getName());
        app.voice.TtsManager.selectVoice(0, java.util.Locale.US, tts);
        // No voice was added for `Locale.US`, so the language itself is set instead.
        assertEquals(java.util.Locale.US, shadowOf(tts).getCurrentLanguage());
    }
}
