package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.Log;

import app.voice.AppContext;
import app.voice.ExperimentManager;
import app.voice.FeatureFlags2;
import app.voice.IntentEventHandler;
import app.voice.StartupCompletedEvent;
import app.voice.StateMachine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** V1: the start runs the engine; with no server its start fails to the host's listener; it stops cleanly. */
@RunWith(RobolectricTestRunner.class)
public class VoiceEngineStartTest {
    public static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VoiceStart")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Stops the engine that the app's start ran, so that the next test's start runs it anew. */
    public static void stopEngine() throws InterruptedException {
        StateMachine machine = StateMachine.getInstance();
        // the engine is stopped once its start has settled: the host context is known (the startup event was
        // taken) and the state is disabled (no server), ready or speaking an action's result
        waitFor(() -> machine.eventHandlers.isEmpty() || (app.voice.NavigationHost.instance != null
                && app.voice.NavigationHost.instance.context != null && (machine.getCurrentState() == StateMachine.States.disabled
                || machine.getCurrentState() == StateMachine.States.ready || machine.getCurrentState() == StateMachine.States.intentComplete)));
        FeatureFlags2.getExperimentManager().stop();
        assertTrue(waitFor(() -> machine.eventHandlers.isEmpty() && machine.transitionHandlers.isEmpty()));
        // the loop's teardown drops the context singletons last: wait until the loop has returned (a fixed pause is
        // too short on a busy machine, and a new start's context then goes with the old teardown)
        waitFor(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> t.getKey().getName().contains("statemachine-mainloop")
                && java.util.Arrays.stream(t.getValue()).anyMatch(frame -> frame.getClassName().startsWith("app.voice.StateMachine"))));
        // Assistant.initialize starts an engine that has none: the stopped one's config and start state go
        app.config.EntityMapHolder.getInstance().config = null;
        FeatureFlags2.getExperimentManager().state = 0;
        // a locale change marks the next init result as the locale's (onLocaleChanged): the new start reports its own
        FeatureFlags2.getExperimentManager().initialized = false;
    }

    /**
     * Each Robolectric test creates the App, whose start runs the engine; the engine is one per process, so a voice
     * test stops the one an earlier test left running and runs the start's again.
     */
    static void restartEngine() throws Exception {
        stopEngine();
        VoiceStart.start(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the start's engine against a voice server stand-in: the manifest's voice.server points at the stand-in's
     * port (a free one, so that runs side by side don't collide), the engine is started anew, and this waits for ready.
     */
    static void restartEngineWith(voiceserver.VoiceServer server) throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putString("voice.server", "https://127.0.0.1:" + server.port());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putString("voice.asr_server", "ws://127.0.0.1:" + server.speechPort());
        StateMachine.MachineDefinition stopped = StateMachine.getInstance().machine;
        restartEngine();
        // the stopped loop's machine keeps its last state (often ready) until the new loop publishes its own
        assertTrue(waitFor(() -> StateMachine.getInstance().machine != stopped
                && StateMachine.getInstance().getCurrentState() == StateMachine.States.ready));
    }

    @org.junit.Before
    public void startEngine() throws Exception {
        restartEngine();
    }

    @Test
    public void startSubscribesPostsStartupReportsNoServerAndStops() throws Exception {
        ExperimentManager engine = FeatureFlags2.getExperimentManager();
        StateMachine machine = StateMachine.getInstance();
        assertTrue(engine.isRunning());
        assertTrue(machine.eventHandlers.get(StartupCompletedEvent.class).contains(AppContext.getInstance()));
        assertTrue(machine.eventHandlers.get(StartupCompletedEvent.class).size() > 1);
        // StartupCompletedEvent left begin; no server answers the handshake, so the engine ends disabled
        assertTrue(waitFor(() -> machine.getCurrentState() == StateMachine.States.disabled));
        assertTrue(waitFor(() -> logged("voice engine start failed")));
        assertFalse(logged("voice engine ready"));

        engine.stop();
        assertTrue(waitFor(() -> machine.eventHandlers.isEmpty() && machine.transitionHandlers.isEmpty()));
        assertFalse(engine.isRunning());
    }
}
