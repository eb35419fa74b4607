package app.insights;

import static app.insights.ServerFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.TextView;

import app.MainActivity;
import app.events.AttributeDao;
import app.events.EventDaoImpl;
import app.events.UserAttributeTask;
import app.insights2.FilterEvaluator;
import app.messaging.display.ColorUtils;
import app.survey.DraggableLayout;
import app.survey.SurveyBottomSheet;

import insights.server.InsightsServer;

import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs S1-S4 and S7 from the app's start, against the server stand-in with the data of insights/jobs.json. */
@RunWith(RobolectricTestRunner.class)
public class InsightsJobsTest {
    InsightsServer server;
    ActivityController<MainActivity> controller;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        server = ServerFixture.start("jobs.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        await(() -> SdkState.getInstance().isSessionStarted);
    }

    static boolean has(List<JSONObject> records, String key, String value) {
        return records.stream().anyMatch(r -> value.equals(r.optString(key, null)));
    }

    @Test
    public void s1InitializeAppliesTheServersConfigurationAndReplaysTheQueuedScreenEvent() throws Exception {
        start();
        assertEquals(50L, SdkState.getInstance().timeoutMillis);
        assertTrue(SdkState.getInstance().seenIds.contains("Default: App Open"));
        assertEquals("ALL", SdkState.getInstance().pendingMode);
        // the screen event fired before the answer came is replayed and registered; the known
        // "Default: App Open" is not
        await(() -> server.events.contains("a:app.MainActivity"));
        assertFalse(has(server.eventDefinitions, "eventName", "Default: App Open"));
    }

    /** A refused init leaves the SDK waiting: it keeps the first five events and sends none. */
    @Test
    public void initRefusedForAnotherApiKeyKeepsAtMostFiveEvents() throws Exception {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.applicationInfo.metaData.putString("insights.api_key", "another-key");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 7; i++) {
            CampaignHelper.triggerEvent(null, "tap" + i, activity);
        }
        assertFalse(SdkState.getInstance().isSessionStarted);
        // the screen events (created, then resumed) and the first taps
        assertEquals(5, SdkState.getInstance().queue.size());
        assertTrue(server.eventDefinitions.isEmpty());
    }

    @Test
    public void s2TrackEventRecordsUsageUploadsAndTriggersTheEligibleStudy() throws Exception {
        start();
        EventDaoImpl events = (EventDaoImpl) SdkState.getInstance().userDatabase.getAttributeDao();

        CampaignHelper.triggerEvent(new JSONObject("{\"amount\":\"250\"}"), "purchase", activity);
        await(() -> server.eventDefinitions.stream().anyMatch(e -> e.toString().contains("\"propertyKeys\":[\"amount\"]")));
        await(() -> count(events, "bigPurchase") == 1);
        await(() -> server.userAttributes.containsKey("placeholder-user"));
        // one use of "purchase" is below the study's filter (COUNT >= 2); the second meets it,
        // and the server answers with the study, whose survey shows
        assertTrue(server.triggers.isEmpty());
        CampaignHelper.triggerEvent(new JSONObject("{\"amount\":\"250\"}"), "purchase", activity);
        await(() -> ShadowDialog.getLatestDialog() instanceof SurveyBottomSheet);
        JSONObject trigger = server.triggers.get(0);
        assertEquals("s1", trigger.getJSONArray("studyIds").getString(0));
        assertEquals("purchase", trigger.getString("triggerEvent"));
        assertEquals("250", trigger.getJSONObject("properties").getString("amount"));
        assertEquals(1, server.triggers.size());
        assertEquals(2, count(events, "purchase"));

        // in ALL mode every event goes to the uploader, which sends them in batches of two;
        // properties go with the tracked event only, not with the names derived from it
        await(() -> server.trackedEvents.stream().filter(e -> e.optString("eventName").equals("bigPurchase")).count() == 2);
        assertTrue(server.trackedEvents.stream().anyMatch(e -> e.toString().equals("{\"eventName\":\"purchase\",\"properties\":{\"amount\":\"250\"}}")));
        assertTrue(server.trackedEvents.stream().anyMatch(e -> e.toString().equals("{\"eventName\":\"bigPurchase\",\"properties\":{}}")));
    }

    @Test
    public void s3UserAttributesAreRegisteredAndStored() throws Exception {
        start();
        AttributeDao attributes = (AttributeDao) SdkState.getInstance().userDatabase.getEventDao();
        // the init answer starts one run with no attributes of the app's own; known names are not sent
        await(() -> server.attributes.contains("userId"));
        assertFalse(server.attributeDefinitions.get(0).toString().contains("\"os\""));

        new UserAttributeTask(new JSONObject("{\"plan\":\"pro\",\"city\":\"Pune\"}"))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        await(() -> server.attributes.contains("city"));
        assertFalse(server.attributeDefinitions.get(1).toString().contains("plan"));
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

    /** Robolectric leaves the window hidden from the views, as no window manager reports it shown. */
    void showWindow() {
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    @Test
    public void s4TheResumedScreenIsCurrentAndPageInspectionFindsItsElementFlow() throws Exception {
        start();
        assertEquals("a:app.MainActivity", SdkState.getInstance().overlayText);
        assertEquals("app.MainActivity", activity.getLocalClassName());
        showWindow();
        // the element flow is triggered only once its element is on the page
        addButton(v -> { });
        await(() -> !server.triggers.isEmpty());
        assertEquals("f1", server.triggers.get(0).getJSONArray("flowIds").getString(0));
    }

    @Test
    public void s7NoCodeClickEventKeepsTheAppsListenerAndProductColoursApply() throws Exception {
        ColorUtils.tertiaryColor = null;
        ColorUtils.surfaceColor = null;
        start();
        assertEquals("#112233", ColorUtils.tertiaryColor);
        assertNull(ColorUtils.surfaceColor);

        int[] appClicks = {0};
        Button button = addButton(v -> appClicks[0]++);
        // the filter applies when the screen starts again; the filter without a platform is skipped
        controller.pause().stop().restart().start().resume();
        button.performClick();
        assertEquals(1, appClicks[0]);
        await(() -> server.events.contains("tapSubmit"));
        assertFalse(server.events.contains("noPlatform"));
    }

    @Test
    public void s7DebugOverlayCapturesTheScreenAndRegistersThePage() throws Exception {
        // as a host app switches it on
        SdkState.getInstance().isDebugOverlayEnabled = true;
        start();
        DraggableLayout overlay = activity.findViewById(R.id.debug_overlay);
        assertEquals("app.MainActivity", ((TextView) overlay.findViewById(R.id.overlay_text)).getText().toString());
        addButton(v -> { });
        showWindow();

        overlay.performClick();
        await(() -> !server.pages.isEmpty());
        JSONObject page = server.pages.get(0);
        assertEquals("a:app.MainActivity", page.getString("clientPageId"));
        byte[] image = server.uploads.get(page.getString("pageImage"));
        assertEquals("PNG", new String(image, 1, 3, "US-ASCII"));
        assertTrue(page.getJSONArray("pageElements").toString().contains("submit_btn"));
        await(() -> overlay.getVisibility() == android.view.View.VISIBLE);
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
