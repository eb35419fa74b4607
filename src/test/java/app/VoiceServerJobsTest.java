package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import app.voice.AppContext;
import app.voice.HandshakeManager;
import app.voice.StateMachine;
import app.voice.UiConfig;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import voiceserver.VoiceServer;

/** V3, V8, V9, V10: the engine's handshake cache, analytics, telemetry and experiment against the voice server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoiceServerJobsTest {
    /** V3: the handshake from the stand-in is cached; the next start, with the stand-in down, is ready from the cache. */
    @Test
    public void secondStartWithTheServerDownUsesTheCachedHandshake() throws Exception {
        VoiceServer server = VoiceServer.start(0);
        try {
            VoiceEngineStartTest.restartEngineWith(server);
            assertTrue(VoiceEngineStartTest.waitFor(() -> HandshakeManager.cacheFile().exists()));
        } finally {
            server.stop();
        }
        ShadowLog.clear();
        VoiceEngineStartTest.restartEngine();
        // as a device does for a new default-network callback, the host reports the network that is up
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        assertTrue(VoiceEngineStartTest.waitFor(() -> VoiceEngineStartTest.logged("voice engine ready")));
        assertEquals(StateMachine.States.ready, StateMachine.getInstance().getCurrentState());
        VoiceEngineStartTest.stopEngine();
    }

    /** V8: the engine's analytics events wait for the remote config, then each goes up to the stand-in. */
    @Test
    public void analyticsEventsAreBuiltAndUploadedAfterTheRemoteConfig() throws Exception {
        VoiceServer server = VoiceServer.start(0);
        try {
            VoiceEngineStartTest.restartEngineWith(server);
            assertTrue(VoiceEngineStartTest.waitFor(() -> server.analyticsBatches().toString().contains("\"event_type\":\"client.init.success\"")));
            assertTrue(server.analyticsEventCount() >= 1);
        } finally {
            VoiceEngineStartTest.stopEngine();
            server.stop();
        }
    }

    /** V9: telemetry of the engine's errors goes up when the app is backgrounded; with the stand-in down it is cached to its file, and the next start sends it. */
    @Test
    public void telemetryIsSentCachedWhileTheServerIsDownAndSentLater() throws Exception {
        VoiceServer server = VoiceServer.start(0);
        VoiceServer restarted = null;
        try {
            VoiceEngineStartTest.restartEngineWith(server);
            ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
            // no host action is registered for the matched intent: the engine reports an error
            VoiceActionsTest.say("search for tomatoes");
            activity.stop();
            assertTrue(VoiceEngineStartTest.waitFor(() -> server.telemetryEventCount() > 0));
            int sent = server.telemetryEventCount();
            int port = server.port();

            server.stop();
            activity = Robolectric.buildActivity(MainActivity.class).setup();
            VoiceActionsTest.say("search for tomatoes");
            activity.stop();
            File cache = new File(AppContext.getInstance().application.getFilesDir(), "telemetry_data");
            assertTrue(VoiceEngineStartTest.waitFor(cache::exists));
            assertEquals(sent, server.telemetryEventCount());

            // the stand-in is back on its port: the engine's next start sends what was cached
            restarted = VoiceServer.start(port);
            VoiceServer back = restarted;
            VoiceEngineStartTest.restartEngineWith(back);
            assertTrue(VoiceEngineStartTest.waitFor(() -> back.telemetryEventCount() > 0));
            assertFalse(cache.exists());
        } finally {
            VoiceEngineStartTest.stopEngine();
            server.stop();
            if (restarted != null) {
                restarted.stop();
            }
        }
    }

    /** V10: the remote config turns the experiment on; the stand-in's variant for this device sets the onboarding bubble limit. */
    @Test
    public void experimentConfigIsFetchedAndApplied() throws Exception {
        VoiceServer server = VoiceServer.start(0);
        UiConfig.onboardingBubbleCount.value = -1;
        try {
            VoiceEngineStartTest.restartEngineWith(server);
            assertTrue(VoiceEngineStartTest.waitFor(() -> UiConfig.onboardingBubbleCount.getInt() != -1));
            // the variant's key is kept as the session id
            assertEquals("control".equals(AppContext.getInstance().sessionId) ? 3 : 1, UiConfig.onboardingBubbleCount.getInt());
        } finally {
            VoiceEngineStartTest.stopEngine();
            server.stop();
        }
    }
}
