package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.assistant.AssistantSdk;
import app.assistant.ResponseHandler;
import app.lorvonia.Assistant;
import app.lorvonia.SessionCounters;
import app.config.Modes;
import app.voice.AnalyticsEventLogger;
import app.voice.FeatureFlags2;
import app.voice.OnboardingController;
import app.voice.RecognitionLauncher;
import app.voice.SessionStartEvent;
import app.voice.StateMachine;
import app.voice.UiConfig;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import voiceserver.VoiceServer;

/** R5: the start's assistant against the voice server stand-in: host notices, onboarding, analytics, journeys. */
@RunWith(RobolectricTestRunner.class)
public class RetailSessionTest {
    private VoiceServer server;
    private ActivityController<MainActivity> shop;

    @Before
    public void attachShop() throws Exception {
        server = VoiceServer.start(0);
        VoiceEngineStartTest.restartEngineWith(server);
        shop = Robolectric.buildActivity(MainActivity.class).setup();
        AssistantSdk.initWithActivity(1, shop.get());
        ShopHost.instance.last = null;
    }

    @After
    public void stop() throws Exception {
        VoiceEngineStartTest.stopEngine();
        server.stop();
    }

    private boolean received(String... texts) throws InterruptedException {
        return VoiceEngineStartTest.waitFor(() -> {
            String sent = server.analyticsBatches().toString();
            for (String text : texts) {
                if (!sent.contains(text)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The host's custom event and a search the user typed reach analytics, with the host's user id. */
    @Test
    public void customEventAndTypedSearchReachAnalyticsWithTheUserId() throws Exception {
        Assistant.setUserId("user-7");
        Assistant.trackEvent("wishlist_add", Collections.singletonMap("item", "rice"));
        // the nudge that follows a typed search reads the assistant's remote config, which the start's engine listener is handed
        ((ResponseHandler) FeatureFlags2.getExperimentManager().eventListener).handleJson(new JSONObject("{\"status\": \"success\", \"config\": {}}"));
        AssistantSdk.searchProducts("onions");
        assertTrue(received("\"custom_event_name\":\"wishlist_add\"", "\"custom_id\":\"user-7\"", "\"item\":\"rice\"",
                "\"custom_event_name\":\"SEARCH\"", "\"search_item\":\"onions\""));
    }

    /** R5: a remote config that sets the voice interaction multiplier to 0 turns the nudges off; a typed search still goes through. */
    @Test
    public void typedSearchWithTheNudgeMultiplierAtZeroGoesThrough() throws Exception {
        ((ResponseHandler) FeatureFlags2.getExperimentManager().eventListener).handleJson(new JSONObject(
                "{\"status\": \"success\", \"config\": {\"assistant.voice_interaction_multiplier\": 0}}"));
        try {
            AssistantSdk.searchProducts("rice");
            assertTrue(received("\"custom_event_name\":\"SEARCH\"", "\"search_item\":\"rice\""));
        } finally {
            ((ResponseHandler) FeatureFlags2.getExperimentManager().eventListener).handleJson(new JSONObject("{\"status\": \"success\", \"config\": {}}"));
        }
    }

    /** Contextual onboarding shows its bubble once (1, 2); asked again, it is not shown (2, 4). */
    @Test
    public void contextualOnboardingShowsOnce() {
        int[] first = new int[2];
        int[] second = new int[2];
        // the counters outlive a test's app in this process: an earlier test's onboarding is forgotten
        SessionCounters.getInstance(shop.get().getApplication()).putInt2(0, "contextual_onboarding_shown_count");
        Assistant.showContextualOnboarding((result, reason) -> { first[0] = result; first[1] = reason; });
        Assistant.showContextualOnboarding((result, reason) -> { second[0] = result; second[1] = reason; });
        assertArrayEquals(new int[]{1, 2}, first);
        assertArrayEquals(new int[]{2, 4}, second);
    }

    /** R2/R5: a voice session's start prepares the intent of the screen's mode (search: retail_search); the global mode has none. */
    @Test
    public void voiceSessionStartPreparesTheIntentOfTheScreensMode() throws Exception {
        // the remote config forces the smart search of the grocery type (the start's primary mode); the screen starts anew
        ((ResponseHandler) FeatureFlags2.getExperimentManager().eventListener).handleJson(new JSONObject(
                "{\"status\": \"success\", \"config\": {\"assistant.forced_smart_search_subdomains\": [\"grocery\"]}}"));
        AssistantSdk.initWithActivity(1, shop.get());
        startAVoiceSession();
        assertEquals("retail_search", AssistantSdk.state.lastAction);
        assertTrue(AssistantSdk.state.handled);

        AssistantSdk.setSecondaryMode(1);
        try {
            // the user closes the surface (the session ends) and starts another
            shop.get().findViewById(R.id.voice_left_button).performClick();
            assertTrue(VoiceEngineStartTest.waitFor(() -> StateMachine.getInstance().getCurrentState() == StateMachine.States.ready));
            startAVoiceSession();
            assertNull(AssistantSdk.state.lastAction);
        } finally {
            // the modes and the remote settings outlive a test's app in this process
            AssistantSdk.setSecondaryMode(2);
            ((ResponseHandler) FeatureFlags2.getExperimentManager().eventListener).handleJson(new JSONObject("{\"status\": \"success\", \"config\": {}}"));
        }
    }

    /** The user taps the microphone: a voice session starts, and the engine's listener tells the host. */
    private void startAVoiceSession() throws InterruptedException {
        AssistantSdk.state.lastAction = null;
        AssistantSdk.state.handled = false;
        VoiceSpeechTest session = new VoiceSpeechTest();
        session.record(SessionStartEvent.class, SessionStartEvent.SessionStartListener.class);
        shadowOf(shop.get().getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        RecognitionLauncher.startSession(true, Modes.Mode.SYNCHRONOUS, 0);
        assertTrue(session.posted(SessionStartEvent.class));
        // the engine's listener hears it on the main thread, where it was posted before the recorder heard it
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
