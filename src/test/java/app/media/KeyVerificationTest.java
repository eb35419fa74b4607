/*
 * Launches the main activity under Robolectric with the verify URL aimed at a local licence server
 * that refuses keys, and checks how verification ends, both online and with no active network.
 * Before each test the static singletons, session flag and reported events are reset, permissions
 * are granted, storage stats are registered and the server is started; afterwards the server stops
 * and the stats are removed. The reported and await helpers are also used by other tests in the
 * package.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import app.MainActivity;
import appcontext.ContextHolder;
import context.AppContext;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import registry.SdkRegistry;
import session.SessionFlags;
import standin.LicenceServer;

/** M2: the app key is verified from the start against the licence-server stand-in, which refuses. */
@RunWith(RobolectricTestRunner.class)
public class KeyVerificationTest {
    private static final String DATA = Environment.getDataDirectory().getPath();
    /**
     * Started fresh for each test on a free port and stopped in stop(); its requests list records
     * the path of each request it gets.
     */
    private LicenceServer licence;

    @Before
    public void startFromScratch() throws Exception {
        // Nulling these singletons makes the activity build a new graph, so no provider, pipeline
        // or verified flag carries over from an earlier test.
        AppContainer.instance = null;
        ContextHolder.instance = null;
        SdkRegistry.instance = null;
        SessionFlags.sessionVerified = false;
        ErrorReporter.enabled = true;
        ErrorReporter.events.clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppContext.requiredPermissions);
        ShadowStatFs.registerStats(DATA, 50_000, 30_000, 30_000);
        licence = new LicenceServer(0);
        // The template's {region} and {subDomain} placeholders are left for the code to fill from
        // the key; the first test checks the path they produce.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putString("UXCamVerifyUrl", "http://127.0.0.1:" + licence.port() + "/{region}/{subDomain}/v4/verify");
    }

    @After
    public void stop() {
        licence.stop();
        ShadowStatFs.unregisterStats(DATA);
    }

    @Test
    public void refusedKeyLeavesRecordingOff() {
        Robolectric.buildActivity(MainActivity.class).setup();
        SessionIdProvider state = AppContainer.instance.getSessionIdProvider();
        // The provider's state leaves 0 once verification ends; the test polls instead of
        // asserting at once because the result can arrive after setup returns.
        await(() -> state.state != 0);

        // one request, to the setting's address, region and tenant taken from the key
        assertEquals(1, licence.requests.size());
        assertTrue(licence.requests.get(0).matches("/app-key/[0-9a-f]{10}/v4/verify"));
        assertEquals(1, state.state);
        assertFalse(state.verificationPending);
        assertFalse(SessionFlags.sessionVerified);
        assertFalse(AppContainer.instance.getPipeline().active);
        assertTrue(reported("verificationSuccess", "false", "false"));
    }

    @Test
    public void withoutNetworkTheUnverifiedKeyFailsOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, no request reaches the server and the failure is reported with
        // offline set to "true".
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();

        SessionIdProvider state = AppContainer.instance.getSessionIdProvider();
        assertTrue(licence.requests.isEmpty());
        assertEquals(1, state.state);
        assertFalse(AppContainer.instance.getPipeline().active);
        assertTrue(reported("verificationSuccess", "false", "true"));
    }

    /** Whether the event was reported with that outcome (verificationStatus) and offline flag. */
    static boolean reported(String event, String status, String offline) {
        // Each entry pairs an event name with a raw map; status and offline are compared as
        // strings against that map's values.
        for (Map.Entry<String, Map> e : ErrorReporter.events) {
            if (e.getKey().equals(event) && status.equals(e.getValue().get("verificationStatus"))
                    && offline.equals(e.getValue().get("offline"))) return true;
        }
        return false;
    }

    static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling the main looper runs anything posted to it, so results handed back to the
            // main thread are seen; the short sleep gives other threads time, and the loop fails
            // once ten seconds pass.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
