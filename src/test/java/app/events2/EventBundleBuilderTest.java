/*
 * Initializes the Facebook SDK under Robolectric with its executor replaced by a list, then
 * exercises two things. It checks that EventBundleBuilder.buildParameters keeps only explicitly
 * logged events and returns null when none remain. It also checks that EventGate, while reporting
 * itself disabled, schedules work for some event names and not for others.
 */
package app.events2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventBundleBuilderTest {
    /**
     * Holds the Runnables the SDK would otherwise run; tests count them to see whether a send was
     * scheduled.
     */
    private final List<Runnable> queued = new ArrayList<>();

    @Before
    public void setUp() {
        // Tasks the SDK hands to its executor are held here, so nothing reaches the network.
        FacebookSdk.setExecutor(queued::add);
        FacebookSdk.setApplicationId("1234");
        FacebookSdk.setClientToken("token");
        FacebookSdk.setAutoInitEnabled(false);
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // sdkInitialize may queue tasks itself; clearing afterwards makes the size checks count
        // only work started by the code under test.
        queued.clear();
    }

    @Test
    public void customEventsBundleKeepsExplicitEventsOnly() throws Exception {
        // In the SDK's AppEvent constructor the fifth argument is isImplicitlyLogged, so this
        // event is explicit and the one below is implicit.
        AppEvent explicit = new AppEvent("ctx", "fb_mobile_purchase", 2.0, null, false, false, null);
        AppEvent implicit = new AppEvent("ctx", "fb_mobile_activate_app", null, null, true, false, null);

        Bundle bundle = EventBundleBuilder.buildParameters(
                RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, "1234", Arrays.asList(explicit, implicit));

        assertEquals("CUSTOM_APP_EVENTS", bundle.getString("event"));
        assertEquals("1234", bundle.getString("app_id"));
        JSONArray events = new JSONArray(bundle.getString("custom_events"));
        // Two events go in and one comes out: the implicit activate_app entry is dropped from
        // custom_events.
        assertEquals(1, events.length());
        assertEquals("fb_mobile_purchase", events.getJSONObject(0).getString("_eventName"));
        // Without app settings allowing implicit logging, an implicit-only batch gives no bundle.
        assertNull(EventBundleBuilder.buildParameters(
                RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, "1234", Arrays.asList(implicit)));
    }

    @Test
    public void gateIsClosedWithoutServiceAndSendsOnlyAllowedEvents() throws Exception {
        assertFalse(EventGate.isEnabled());

        EventGate.sendEvent("1234", new AppEvent("ctx", "AddToCart", null, null, true, false, null));
        // AddToCart leaves the queue empty while Subscribe adds one task, so scheduling depends on
        // the event name even though isEnabled is false.
        assertEquals(0, queued.size());
        EventGate.sendEvent("1234", new AppEvent("ctx", "Subscribe", null, null, true, false, null));
        assertEquals(1, queued.size());
    }
}
