/*
 * Drives the voice engine with typed utterances against a local voice server and checks which
 * actions reach the registered handler and which events the engine posts. Before each test a fresh
 * server and engine are started, and the three retail intents are mapped in
 * FeatureFlags2.configMap to one RecordingHandler; after each test the map is cleared, then the
 * engine and the server are stopped in that order. say() feeds one utterance and blocks until one
 * of five outcome events shows up in the log. posted() reads that same log, so after each say() it
 * sees only that utterance's events.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import app.action.ActionHandler;
import app.action.ActionOutcome;
import app.action.IntentResolutionListener;
import app.config.ActionRequest;
import app.config.Entity;
import app.config.Modes;
import app.lorvonia.HintUtils;
import app.voice.DialogStateTracker;
import app.voice.FeatureFlags2;
import app.voice.StateMachine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** V4/V5: typed utterances become intents against the stand-in, and the host's action handler runs for them. */
@RunWith(RobolectricTestRunner.class)
public class VoiceActionsTest {
    /** The host's handler, registered through the engine's action map: it records each action and its entities. */
    static final class RecordingHandler implements ActionHandler, IntentResolutionListener {
        /**
         * Appended in call order; tests compare the whole list, so extra or reordered actions fail
         * them.
         */
        final List<String> actions = new ArrayList<>();
        /**
         * Returned by execute; a test sets it before speaking to choose the outcome the engine
         * sees.
         */
        ActionOutcome.ActionStatus outcome = ActionOutcome.ActionStatus.SUCCESS;

        @Override
        public ActionOutcome.ActionStatus execute(ActionRequest request) {
            // Builds "name entity=value" per entity. An entity with no value prints as "=null"
            // through StringBuilder's null handling, e.g. "retail_brand=null".
            StringBuilder action = new StringBuilder(request.getName());
            for (Entity entity : request.getEntities()) {
                action.append(' ').append(entity.getName()).append('=').append(entity.getValue());
            }
            actions.add(action.toString());
            return outcome;
        }

        @Override
        public void onIntentResolutionBegin(ActionRequest request, Modes modes) {
        }

        @Override
        public void onIntentResolutionEnd() {
        }

        @Override
        public ActionOutcome.ActionStatus onResolved(Map<String, Entity> entities, Modes modes) {
            return ActionOutcome.ActionStatus.SUCCESS;
        }
    }

    voiceserver.VoiceServer server;
    final RecordingHandler handler = new RecordingHandler();

    @Before
    public void startEngine() throws Exception {
        server = voiceserver.VoiceServer.start(0);
        app.voice.SlangLogger.logLevel = 2;
        VoiceEngineStartTest.restartEngineWith(server);
        Robolectric.buildActivity(MainActivity.class).setup();
        // A fresh map per test, cleared again in stopEngine, so no later test finds this handler
        // registered.
        FeatureFlags2.configMap = new HashMap<>();
        for (String intent : new String[]{"retail_search", "retail_cancel_order", "retail_view_order"}) {
            FeatureFlags2.configMap.put(intent, handler);
        }
    }

    @After
    public void stopEngine() throws Exception {
        // The engine is stopped while its server is still up; the server goes last.
        FeatureFlags2.configMap = null;
        VoiceEngineStartTest.stopEngine();
        server.stop();
    }

    static void say(String utterance) throws InterruptedException {
        // Clearing the log first means posted() only sees events from this utterance.
        ShadowLog.clear();
        HintUtils.processUtterances(new ArrayList<>(Arrays.asList(utterance)), new HashMap<>());
        // waitFor polls for at most about 10 s and its result is not checked here; a missing
        // outcome surfaces in the caller's posted() assertion.
        VoiceEngineStartTest.waitFor(() -> posted("ActionSuccess") || posted("ActionFailure") || posted("EntityPrompt")
                || posted("RetriesExceeded") || posted("IntentUnrecognized"));
        // Roughly 200 ms of main-looper idling after the outcome event, so main-thread callbacks
        // and follow-up posts land before the caller asserts.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static boolean posted(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The closing quote makes this an exact event-name match, not a prefix match.
            if (item.msg.contains("Adding event: Event{name='" + event + "'")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void fullMatchRunsTheHandlerWithItsEntitiesAndSucceeds() throws Exception {
        say("search for tomatoes");
        // "tomatoes" arrives as the entity value "tomato". The two unset entities still appear,
        // with null values.
        assertEquals(Arrays.asList("retail_search retail_product_name=tomato retail_brand=null retail_add_to_cart=null"), handler.actions);
        assertTrue(posted("ActionSuccess"));
    }

    /** The prompt opens the intent's dialogue frame; the next utterance fills the entity; the action's end closes the frame. */
    @Test
    public void missingEntityIsPromptedInItsDialogFrameAndTheNextUtteranceFillsIt() throws Exception {
        say("cancel my order");
        assertTrue(posted("EntityPrompt"));
        assertTrue(handler.actions.isEmpty());
        // While the prompt waits, the open frame is named after the intent.
        assertEquals("retail_cancel_order", DialogStateTracker.getInstance().current.name);
        say("the second one");
        // "the second one" fills retail_order_index with 2. The confirmation entity stays unset.
        assertEquals(Arrays.asList("retail_cancel_order retail_order_index=2 retail_cancel_order_confirmation=null"), handler.actions);
        assertTrue(posted("ActionSuccess"));
        // The frame is only checked once the machine is back at ready.
        assertTrue(VoiceEngineStartTest.waitFor(() -> StateMachine.getInstance().getCurrentState() == StateMachine.States.ready));
        assertNull(DialogStateTracker.getInstance().current);
        say("search for tomatoes");
        // After the frame closes, the next utterance runs as a fresh search, giving two actions in
        // total.
        assertEquals(2, handler.actions.size());
    }

    @Test
    public void promptsPastTheRetryLimitEndInRetriesExceeded() throws Exception {
        // Three unmatched utterances. Each waits for ready or userReady so it is not spoken
        // mid-transition.
        for (int i = 0; i < 3; i++) {
            // the retry prompt takes the engine back to user-ready for the next try
            assertTrue(VoiceEngineStartTest.waitFor(() -> StateMachine.getInstance().getCurrentState() == StateMachine.States.ready
                    || StateMachine.getInstance().getCurrentState() == StateMachine.States.userReady));
            say("what is the weather");
        }
        assertTrue(posted("RetriesExceeded"));
        assertTrue(VoiceEngineStartTest.waitFor(() -> StateMachine.getInstance().getCurrentState() == StateMachine.States.ready));
        say("search for tomatoes");
        // The unmatched utterances ran no action, so only the search is recorded.
        assertEquals(1, handler.actions.size());
    }

    @Test
    public void handlerFailureFollowsWithTheFailurePrompt() throws Exception {
        handler.outcome = ActionOutcome.ActionStatus.FAILURE;
        say("where is my order");
        // This intent has no entities, so the recorded string is just its name.
        assertEquals(Arrays.asList("retail_view_order"), handler.actions);
        assertTrue(posted("ActionFailure"));
    }

    @Test
    public void unmatchedUtteranceRunsNoAction() throws Exception {
        say("what is the weather");
        assertTrue(posted("IntentUnrecognized"));
        assertTrue(handler.actions.isEmpty());
    }
}
