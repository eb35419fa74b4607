package app.insights;

import static app.insights.LoopbackServer.await;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job S6: a flow step built from its layout JSON is shown on the started app, and its button acts. */
@RunWith(RobolectricTestRunner.class)
public class FlowStepTest {
    LoopbackServer server;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        server.answers.put("/sdk/init",
                "{\"data\":{\"events\":[],\"attributes\":[],\"studies\":[],\"noCodeEvents\":[],\"compositeCodeEvents\":[]}}");
        DialogManager.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> SdkState.getInstance().isSessionStarted);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    boolean savedAction(String stepId, String actionType) {
        for (LoopbackServer.Request request : server.requests) {
            String body = request.body;
            if (request.path.equals("/sdk/flow/save-action") && body.contains("\"stepId\":\"" + stepId + "\"") && body.contains("\"actionType\":\"" + actionType + "\"")) {
                return true;
            }
        }
        return false;
    }

    static JSONObject node(String type, String value, JSONObject... children) throws Exception {
        return new JSONObject().put("offsetX", 0).put("offsetY", 0).put("margin", new JSONArray("[0,0,0,0]"))
                .put("padding", new JSONArray("[8,8,8,8]")).put("width", 0).put("height", 0).put("alignX", "CENTER")
                .put("alignY", "CENTER").put("layoutDirection", "VERTICAL").put("value", value).put("layoutType", type)
                .put("layoutWeight", 0).put("layouts", new JSONArray(children)).put("styles", new JSONObject().put("textColor", "#112233"));
    }

    static JSONObject step(String id, JSONObject layout) throws Exception {
        return new JSONObject().put("stepId", id).put("stepType", "MODAL").put("triggerEvents", new JSONArray().put("Checkout"))
                .put("clientElementId", "").put("delay", 0).put("dismissAfter", 0).put("showBackdrop", true)
                .put("backdropColor", "#80000000").put("showCloseButton", false).put("closeButtonColor", "#000000")
                .put("closeButtonSize", 24).put("position", "TOP").put("transitionIn", "").put("transitionOut", "")
                .put("arrowHeight", 0).put("arrowWidth", 0).put("showAnimation", false).put("layout", layout);
    }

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
    public void s6ModalStepBuiltFromLayoutIsShownAndItsSkipButtonDropsToTheTargetStep() throws Exception {
        JSONObject next = node("BUTTON", "Next");
        next.put("onAction", new JSONObject().put("action", "next").put("effect", "SKIP").put("target", "s3").put("platform", "ANDROID"));
        JSONArray steps = new JSONArray().put(step("s1", node("CONTAINER", "", node("TEXT", "Hello there"), next)))
                .put(step("s2", node("TEXT", "two"))).put(step("s3", node("TEXT", "three")));
        FlowManager flowManager = SdkState.getInstance().sessionInfo;
        flowManager.loadSteps("Home", steps);
        // the steps wait for their event, so the SDK's own page polling (no events) leaves them queued
        flowManager.maybeShowStep(activity, java.util.Collections.singleton("Checkout"));

        await(() -> DialogManager.getInstance().handle != null && DialogManager.getInstance().handle.isShowing());
        List<Button> buttons = new ArrayList<>();
        collectButtons(activity.getWindow().getDecorView(), buttons);
        assertEquals("Hello there", buttons.get(0).getText().toString());
        assertEquals(0xFF112233, buttons.get(0).getCurrentTextColor());
        assertEquals("Next", buttons.get(1).getText().toString());
        assertTrue(SdkState.getInstance().isPaused);
        await(() -> savedAction("s1", "show"));

        buttons.get(1).performClick();
        assertFalse(DialogManager.getInstance().handle.isShowing());
        assertFalse(SdkState.getInstance().isPaused);
        assertEquals(1, flowManager.stepQueue.size());
        assertEquals("s3", ((StepConfig) flowManager.stepQueue.peek()).stepId);
        await(() -> savedAction("s1", "click"));
    }

    /** END empties the queue; an event for a step that is no longer current does nothing. */
    @Test
    public void endClearsTheQueueAndStaleEventsAreIgnored() throws Exception {
        FlowManager flowManager = new FlowManager();
        flowManager.loadSteps("Home", new JSONArray().put(step("s1", node("TEXT", "one"))).put(step("s2", node("TEXT", "two"))));
        StepConfig current = (StepConfig) flowManager.stepQueue.remove();
        ActionHandler handler = new ActionHandler(activity, current, new StepQueueOwner(flowManager));
        DialogManager.getInstance().lastEvent = "s0";
        SdkState.getInstance().isPaused = Boolean.TRUE;
        handler.dispatchAction("s1", "done", "END", null, null, true, false);
        assertEquals(1, flowManager.stepQueue.size());
        assertTrue(SdkState.getInstance().isPaused);

        DialogManager.getInstance().lastEvent = "s1";
        handler.dispatchAction("s1", "done", "END", null, null, true, false);
        assertEquals(0, flowManager.stepQueue.size());
        assertFalse(SdkState.getInstance().isPaused);
    }
}
