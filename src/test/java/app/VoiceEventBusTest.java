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
