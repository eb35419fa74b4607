/*
 * Drives an in-app flow against InsightsServer loaded with flow.json. A fresh MainActivity waits
 * for the SDK session, and a triggered event shows a dialog whose buttons are found by walking the
 * decor view. A click then changes FlowManager's step queue and is reported to the server. The
 * second test feeds the same steps straight to a FlowManager and an ActionHandler to check END
 * handling and stale events.
 */
package app.insights;

import static app.insights.ServerFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.MainActivity;
import app.flow.FlowManager;
import app.flow.StepConfig;
import app.flow.StepQueueOwner;

import insights.server.InsightsServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job S6: a tracked event triggers a flow (insights/flow.json) whose step, built from its layout
 * JSON, is shown on the started app, and its button acts.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowStepTest {
    /**
     * Started before each test and stopped after it; the activity is built only after
     * ServerFixture.start has written the server's URL into the manifest metadata.
     */
    InsightsServer server;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        server = ServerFixture.start("flow.json");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tests read SdkState's session info, so they must not begin before the session has
        // started.
        await(() -> SdkState.getInstance().isSessionStarted);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * True once the server has recorded an action for flow fl1 with this step and action type;
     * used inside await because actions arrive through background requests.
     */
    boolean savedAction(String stepId, String actionType) {
        return server.flowActions.stream().anyMatch(action -> action.optString("flowId").equals("fl1")
                && action.optString("stepId").equals(stepId) && action.optString("actionType").equals(actionType));
    }

    /**
     * Depth-first in child order, so buttons.get(0) is the first Button in the tree; a Button's
     * own children are not searched.
     */
    static void collectButtons(View view, List<Button> out) {
        if (view instanceof Button) {
            out.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void s6TriggeredFlowShowsItsModalStepAndItsSkipButtonDropsToTheTargetStep() throws Exception {
        // Taken before triggering, so the queue checked after the click belongs to the same
        // FlowManager the dialog drives.
        FlowManager flowManager = SdkState.getInstance().sessionInfo;
        CampaignHelper.triggerEvent(null, "Checkout", activity);

        // The dialog appears asynchronously; await runs the main looper until DialogManager's
        // handle exists and is showing.
        await(() -> DialogManager.getInstance().handle != null && DialogManager.getInstance().handle.isShowing());
        List<Button> buttons = new ArrayList<>();
        collectButtons(activity.getWindow().getDecorView(), buttons);
        assertEquals("Hello there", buttons.get(0).getText().toString());
        assertEquals(0xFF112233, buttons.get(0).getCurrentTextColor());
        assertEquals("Next", buttons.get(1).getText().toString());
        // The SDK stays paused while the step is shown; the click below must clear it.
        assertTrue(SdkState.getInstance().isPaused);
        await(() -> savedAction("s1", "show"));

        buttons.get(1).performClick();
        assertFalse(DialogManager.getInstance().handle.isShowing());
        assertFalse(SdkState.getInstance().isPaused);
        // One step is left and its head is s3, the step the button leads to, rather than whatever
        // followed s1 in order.
        assertEquals(1, flowManager.stepQueue.size());
        assertEquals("s3", ((StepConfig) flowManager.stepQueue.peek()).stepId);
        await(() -> savedAction("s1", "click"));
    }

    /** END empties the queue; an event for a step that is no longer current does nothing. */
    @Test
    public void endClearsTheQueueAndStaleEventsAreIgnored() throws Exception {
        FlowManager flowManager = new FlowManager();
        flowManager.loadSteps("fl1", InsightsServer.read(getClass().getResourceAsStream("/insights/flow.json"))
                .getJSONArray("flows").getJSONObject(0).getJSONArray("steps"));
        // Removing the head makes it the current step and leaves two queued, as the first size
        // check confirms.
        StepConfig current = (StepConfig) flowManager.stepQueue.remove();
        ActionHandler handler = new ActionHandler(activity, current, new StepQueueOwner(flowManager));
        // lastEvent s0 differs from s1, the step named in dispatchAction, so this END is ignored:
        // the queue size and the pause flag stay unchanged.
        DialogManager.getInstance().lastEvent = "s0";
        SdkState.getInstance().isPaused = Boolean.TRUE;
        handler.dispatchAction("s1", "done", "END", null, null, true, false);
        assertEquals(2, flowManager.stepQueue.size());
        assertTrue(SdkState.getInstance().isPaused);

        // Now lastEvent matches s1, so END takes effect: the queue empties and isPaused turns
        // false.
        DialogManager.getInstance().lastEvent = "s1";
        handler.dispatchAction("s1", "done", "END", null, null, true, false);
        assertEquals(0, flowManager.stepQueue.size());
        assertFalse(SdkState.getInstance().isPaused);
    }
}
