package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.voice.StateMachine;
import app.voice.UserCanceledEvent;
import app.voice.ViewHighlighter;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** V2: posted events move the state machine and reach UI listeners on the main thread, others on a pool thread. */
@RunWith(RobolectricTestRunner.class)
public class VoiceEventBusTest {
    @org.junit.Before
    public void startEngine() throws Exception {
        VoiceEngineStartTest.stopEngine();
        // the stopped loop's machine goes too: its last state is not taken for the new start's
        StateMachine.getInstance().machine = null;
        VoiceStart.start(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @org.junit.After
    public void stopEngine() throws Exception {
        VoiceEngineStartTest.stopEngine();
    }

    @Test
    public void eventsDriveTheMachineAndReachListenersOnTheirThreads() throws Exception {
        StateMachine machine = StateMachine.getInstance();
        assertTrue(VoiceEngineStartTest.waitFor(() -> machine.getCurrentState() == StateMachine.States.disabled));
        AtomicReference<Thread> ui = new AtomicReference<>();
        AtomicReference<Thread> background = new AtomicReference<>();
        ViewHighlighter.addEventUiHandler(UserCanceledEvent.class, new UserCanceledEvent.UserCanceledVisitor() { public void onUserCanceled(UserCanceledEvent e) { ui.set(Thread.currentThread()); } public void onAnimationFinished() {} public void onAnimationReset() {} });
        ViewHighlighter.addEventHandler(UserCanceledEvent.class, new UserCanceledEvent.UserCanceledVisitor() { public void onUserCanceled(UserCanceledEvent e) { background.set(Thread.currentThread()); } public void onAnimationFinished() {} public void onAnimationReset() {} });
        // an event with no transition out of disabled leaves the state as it is
        machine.postEvent(new app.voice.ShutdownCompletedEvent());
        Thread.sleep(300);
        assertSame(String.valueOf(machine.getCurrentState().name), StateMachine.States.disabled, machine.getCurrentState());
        machine.postEvent(new UserCanceledEvent(10));
        assertTrue(VoiceEngineStartTest.waitFor(() -> ui.get() != null && background.get() != null));
        assertSame(Looper.getMainLooper().getThread(), ui.get());
        assertNotSame(Looper.getMainLooper().getThread(), background.get());
        // cancel leads every state to ready
        assertTrue(VoiceEngineStartTest.waitFor(() -> machine.getCurrentState() == StateMachine.States.ready));
    }
    /** V2: from ready, posted events walk the machine through suspended, user ready, paused and back to ready. */
    @Test
    public void postedEventsWalkTheStates() throws Exception {
        voiceserver.VoiceServer server = voiceserver.VoiceServer.start(0);
        try {
            // the device's recognizer listens (and hears nothing) while the events are posted
            VoiceSpeechTest.installRecognizer();
            VoiceEngineStartTest.restartEngineWith(server);
            // granted once ready: the start then has no greeting session of its own under way
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            StateMachine machine = StateMachine.getInstance();
            machine.postEvent(new app.voice.SessionSuspendedEvent());
            // the machine's loop enters the state; the main looper is left alone, so no UI handler moves it on meanwhile
            for (int i = 0; i < 2000 && machine.getCurrentState() != StateMachine.States.suspended; i++) {
                Thread.sleep(5);
            }
            assertSame(StateMachine.States.suspended, machine.getCurrentState());
            app.voice.RecognitionLauncher.startSession(false, app.config.Modes.Mode.SYNCHRONOUS, 0);
            // the session is under way (user ready, or listening already): the pause meets it there
            assertTrue(String.valueOf(machine.getCurrentState().name), VoiceEngineStartTest.waitFor(() -> machine.getCurrentState() == StateMachine.States.userReady
                    || machine.getCurrentState() == StateMachine.States.listening));
            machine.postEvent(new app.voice.SessionPausedEvent());
            assertTrue(VoiceEngineStartTest.waitFor(() -> machine.getCurrentState() == StateMachine.States.paused));
            machine.postEvent(new UserCanceledEvent(10));
            assertTrue(VoiceEngineStartTest.waitFor(() -> machine.getCurrentState() == StateMachine.States.ready));
        } finally {
            VoiceEngineStartTest.stopEngine();
            server.stop();
        }
    }

    /** V10: a config map, as the handshake or an experiment brings it, sets the flags of each config listener it names. */
    @Test
    public void configMapSetsEachConfigsFlags() throws Exception {
        java.util.Map<String, Object> flags = new java.util.HashMap<>();
        flags.put("internal.subsystems.asr.listen_duration_millis", 3000);
        flags.put("internal.subsystems.tts.force_cloud_tts", true);
        flags.put("no.such.flag", 1);
        // the config listeners are registered once the engine's loop has started
        assertTrue(VoiceEngineStartTest.waitFor(() -> !app.voice.EventRouter.INSTANCE.subscribers.isEmpty()));
        try {
            app.voice.ExperimentManager.applyConfig(app.voice.FeatureFlags2.getExperimentManager(), flags);
            assertEquals(3000, app.voice.SpeechConfig.listenDurationMillis.getInt());
            assertTrue(app.voice.TtsConfig.forceCloudTts.getBoolean());
        } finally {
            flags.put("internal.subsystems.asr.listen_duration_millis", 6000);
            flags.put("internal.subsystems.tts.force_cloud_tts", false);
            app.voice.ExperimentManager.applyConfig(app.voice.FeatureFlags2.getExperimentManager(), flags);
        }
    }
}
