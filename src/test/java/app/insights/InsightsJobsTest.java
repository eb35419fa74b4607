package app.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.Button;

import app.MainActivity;
import app.insights.LoopbackServer.Request;
import app.events.AttributeDao;
import app.events.EventDaoImpl;
import app.events.UserAttributeTask;
import app.insights2.FilterEvaluator;
import app.messaging.display.ColorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Jobs S1-S4 and S7 from the app's start, against a local server that answers with JSON written here. */
@RunWith(RobolectricTestRunner.class)
public class InsightsJobsTest {
    LoopbackServer server;
    List<Request> requests;
    Map<String, String> answers;
    ActivityController<MainActivity> controller;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        requests = server.requests;
        answers = server.answers;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void start(String initData) {
        answers.put("/sdk/init", "{\"data\":" + initData + "}");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        await(() -> SdkState.getInstance().isSessionStarted);
    }

    void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // the main thread's clock moves on with the wall clock, so delayed posts run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    Request awaitRequest(String path, String bodyPart) {
        Request[] found = new Request[1];
        await(() -> {
            for (Request request : requests) {
                if (request.path.equals(path) && request.body.contains(bodyPart)) {
                    found[0] = request;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static final String EMPTY = "\"events\":[],\"attributes\":[],\"studies\":[],\"noCodeEvents\":[],\"compositeCodeEvents\":[]";

    @Test
    public void s1InitializeSendsTheAppsKeyAndAppliesTheConfiguration() throws Exception {
        start("{" + EMPTY.replace("\"events\":[]", "\"events\":[\"Default: App Open\"]") + ",\"searchIntervalMillis\":2500}");

        Request init = requests.get(0);
        assertEquals("/sdk/init", init.path);
        assertEquals("placeholder-api-key", init.header("api-key"));
        assertEquals("placeholder-user", init.header("ref-id"));
        assertEquals("2.8.0", init.header("sdk"));
        assertEquals("Android", init.header("platform"));
        assertEquals("no", init.header("test-user"));
        assertEquals(2500L, SdkState.getInstance().timeoutMillis);
        // the screen event fired before the answer came is replayed and registered; the known
        // "Default: App Open" is not
        Request screen = awaitRequest("/sdk/event/register", "MainActivity");
        assertEquals("placeholder-api-key", screen.header("api-key"));
        for (Request request : requests) {
            assertFalse(request.body.contains("Default: App Open"));
        }
    }

    @Test
    public void s2TrackEventRecordsUsageBatchesAndTriggersTheEligibleStudy() throws Exception {
        start("{" + EMPTY.replace("\"studies\":[]", "\"studies\":[{\"studyId\":\"s1\",\"triggerEvents\":[\"bigPurchase\"],"
                + "\"userFilters\":[{\"type\":\"EVENT\",\"key\":\"purchase\",\"aggregate\":\"COUNT\",\"relation\":\"GREATER_THAN_OR_EQUALS\",\"value\":\"2\"}]}]")
                .replace("\"compositeCodeEvents\":[]", "\"compositeCodeEvents\":[{\"codeEventName\":\"purchase\",\"name\":\"bigPurchase\","
                + "\"type\":\"COMPOSITE_CODE_EVENT\",\"propertyFilters\":[{\"type\":\"PROPERTY\",\"key\":\"amount\",\"relation\":\"GREATER_THAN\",\"value\":\"100\"}]}]")
                + ",\"metricEventsType\":\"ALL\",\"maxEventsBatch\":2,\"maxEventsWaitTime\":600}");
        EventDaoImpl events = (EventDaoImpl) SdkState.getInstance().userDatabase.getAttributeDao();

        CampaignHelper.triggerEvent(new JSONObject("{\"amount\":\"250\"}"), "purchase", activity);
        awaitRequest("/sdk/event/register", "\"propertyKeys\":[\"amount\"]");
        await(() -> count(events, "bigPurchase") == 1);
        // one use of "purchase" is below the study's filter (COUNT >= 2); the second meets it
        CampaignHelper.triggerEvent(new JSONObject("{\"amount\":\"250\"}"), "purchase", activity);
        Request trigger = awaitRequest("/sdk/campaign/trigger", "s1");
        JSONObject body = new JSONObject(trigger.body);
        assertEquals("purchase", body.getString("triggerEvent"));
        assertEquals("250", body.getJSONObject("properties").getString("amount"));
        assertEquals(1, count(requests, "/sdk/campaign/trigger"));
        assertEquals(2, count(events, "purchase"));

        // in ALL mode every event goes to the uploader, which sends each batch of two at once
        List<String> sent = new ArrayList<>();
        await(() -> {
            sent.clear();
            for (Request request : requests) {
                if (request.path.equals("/sdk/event/track")) {
                    JSONArray batch = json(request.body).optJSONArray("eventsData");
                    assertEquals(2, batch.length());
                    for (int i = 0; i < batch.length(); i++) {
                        sent.add(batch.optJSONObject(i).toString());
                    }
                }
            }
            return sent.stream().filter(e -> e.contains("bigPurchase")).count() == 2;
        });
        assertTrue(sent.contains("{\"eventName\":\"purchase\",\"properties\":{\"amount\":\"250\"}}"));
    }

    @Test
    public void s3UserAttributesAreRegisteredAndStored() throws Exception {
        start("{" + EMPTY.replace("\"attributes\":[]", "\"attributes\":[\"os\",\"plan\"]") + "}");
        AttributeDao attributes = (AttributeDao) SdkState.getInstance().userDatabase.getEventDao();
        // the init answer starts one run with no attributes of the app's own
        Request first = awaitRequest("/sdk/attribute/register", "userId");
        assertFalse(first.body.contains("\"os\""));

        new UserAttributeTask(new JSONObject("{\"plan\":\"pro\",\"city\":\"Pune\"}"))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        Request second = awaitRequest("/sdk/attribute/register", "city");
        assertFalse(second.body.contains("plan"));
        await(() -> value(attributes, "city") != null);
        assertEquals("pro", value(attributes, "plan"));
        assertEquals("Pune", value(attributes, "city"));
        assertEquals("placeholder-user", value(attributes, "userId"));
        assertEquals("Android", value(attributes, "os"));
    }

    /** A button with the app's own id "submit_btn" and the app's click listener, added to the screen. */
    Button addButton(android.view.View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setId(app.R.id.submit_btn);
        button.setText("Submit");
        button.setOnClickListener(listener);
        activity.addContentView(button, new android.view.ViewGroup.LayoutParams(200, 100));
        return button;
    }

    @Test
    public void s4TheResumedScreenIsCurrentAndPageInspectionFindsItsElementFlow() throws Exception {
        String screen = "a:app.MainActivity";
        start("{" + EMPTY + ",\"searchIntervalMillis\":50,\"flows\":[{\"flowId\":\"f1\",\"flowType\":\"ELEMENT\","
                + "\"clientElementId\":\"submit_btn\",\"triggerEvents\":[\"" + screen + "\"],\"userFilters\":[]}]}");
        assertEquals(screen, SdkState.getInstance().overlayText);
        assertEquals("a:" + activity.getLocalClassName(), screen);

        // Robolectric leaves the window hidden from the views (getWindowVisibility() is GONE), as
        // no window manager reports it shown; a shown window is what inspection looks for
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // the element flow is triggered only once its element is on the page
        addButton(v -> { });
        Request trigger = awaitRequest("/sdk/campaign/trigger", "f1");
        assertEquals("f1", new JSONObject(trigger.body).getJSONArray("flowIds").getString(0));
    }

    @Test
    public void s7NoCodeClickEventKeepsTheAppsListenerAndProductColoursApply() throws Exception {
        ColorUtils.tertiaryColor = null;
        ColorUtils.surfaceColor = null;
        start("{" + EMPTY.replace("\"noCodeEvents\":[]", "\"noCodeEvents\":[{\"platform\":\"ANDROID\",\"filterValue\":\"app.MainActivity\","
                + "\"name\":\"tapSubmit\",\"type\":\"ANDROID_ID_EVENT\",\"selector\":\"submit_btn\"}]")
                + ",\"shouldEnableNoCodeEvents\":true,\"productColors\":{\"title\":\"#112233\",\"buttonText\":\"blue\"}}");
        assertEquals("#112233", ColorUtils.tertiaryColor);
        assertNull(ColorUtils.surfaceColor);

        int[] appClicks = {0};
        Button button = addButton(v -> appClicks[0]++);
        // the filter applies when the screen starts again
        controller.pause().stop().restart().start().resume();
        button.performClick();
        assertEquals(1, appClicks[0]);
        awaitRequest("/sdk/event/register", "tapSubmit");
    }

    @Test
    public void compositeEventFiltersCompareNumbersAsNumbersAndJoinWithOperators() throws Exception {
        JSONObject props = new JSONObject("{\"amount\":\"9\",\"tier\":\"gold\"}");
        String amountOver10 = "{\"type\":\"PROPERTY\",\"key\":\"amount\",\"relation\":\"GREATER_THAN\",\"value\":\"10\"}";
        String gold = "{\"type\":\"PROPERTY\",\"key\":\"tier\",\"relation\":\"EQUALS\",\"value\":\"gold\"}";
        assertFalse(FilterEvaluator.evaluate(composite(amountOver10), props));
        assertTrue(FilterEvaluator.evaluate(composite(amountOver10 + ",{\"type\":\"OPERATOR\",\"operator\":\"OR\"}," + gold), props));
        assertFalse(FilterEvaluator.evaluate(composite(amountOver10 + ",{\"type\":\"OPERATOR\",\"operator\":\"AND\"}," + gold), props));
    }

    static JSONObject composite(String filters) throws Exception {
        return new JSONObject("{\"type\":\"COMPOSITE_CODE_EVENT\",\"propertyFilters\":[" + filters + "]}");
    }

    static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    static int count(List<Request> requests, String path) {
        return (int) requests.stream().filter(r -> r.path.equals(path)).count();
    }

    /** Usage count of an event, read off the main thread as Room requires. */
    static int count(EventDaoImpl events, String name) {
        return onBackground(() -> {
            app.events.AttributeUsage usage = events.findByName(name);
            return usage == null ? 0 : usage.count;
        });
    }

    static String value(AttributeDao attributes, String name) {
        return onBackground(() -> {
            app.events.AttributeRecord record = attributes.findByName(name);
            return record == null ? null : record.value;
        });
    }

    static <T> T onBackground(java.util.concurrent.Callable<T> read) {
        try {
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
