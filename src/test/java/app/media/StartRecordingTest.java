/*
 * Launches the main activity under Robolectric to check that recording starts with the manifest's
 * app key and that the start-up preconditions hold back a start. Before each test the singletons
 * are reset and the required permissions granted; storage stats are registered per test and
 * removed afterwards. One test calls checkPreconditions directly, taking away the key, storage and
 * the upload service one at a time, each expected to fail with the same message.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Environment;
import android.os.Looper;
import app.MainActivity;
import appcontext.ContextHolder;
import com.uxcam.service.HttpPostService;
import context.AppContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import registry.SdkRegistry;

/** M1: the host app starts recording with the manifest's app key, after the preconditions. */
@RunWith(RobolectricTestRunner.class)
public class StartRecordingTest {
    private static final String DATA = Environment.getDataDirectory().getPath();

    @Before
    public void freshGraph() {
        AppContainer.instance = null;
        ContextHolder.instance = null;
        SdkRegistry.instance = null;
        // normal permissions, granted when the app is installed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppContext.requiredPermissions);
    }

    @After
    public void dropStats() {
        ShadowStatFs.unregisterStats(DATA);
    }

    @Test
    public void startRegistersLifecycleHandlerWithManifestKey() {
        ShadowStatFs.registerStats(DATA, 50_000, 30_000, 30_000); // 117 MB free
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs what setup posted to the main looper before the session fields are read.
        shadowOf(Looper.getMainLooper()).idle();

        AppContainer container = AppContainer.instance;
        assertEquals("placeholder-app-key", container.getPrefs().getUXConfig().appKey);
        SessionIdProvider state = container.getSessionIdProvider();
        assertTrue(state.sessionStarted);
        // The lifecycle handler is the provider's listener once the session has started.
        assertTrue(state.listener instanceof ActivityLifecycleHandler);
        // the activity the app was started from is the one recorded from
        assertSame(activity, container.getPipeline().activity.get());
        assertSame(activity, AppContext.getCurrentActivity());
    }

    @Test
    public void preconditionsFailWithoutKeyStorageOrService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.application = app;
        UXCamStarter starter = AppContainer.getInstance().getSessionManager();
        ConfigHolder config = AppContainer.getInstance().getPrefs();
        ShadowStatFs.registerStats(DATA, 50_000, 30_000, 30_000);

        config.setAppKeyOverride("key-1");
        // With a key, 117 MB free and the upload service declared, the check returns without
        // throwing.
        starter.checkPreconditions(app);

        // An empty override counts as no key.
        config.setAppKeyOverride("");
        assertPreconditionFails(starter, app);
        config.setAppKeyOverride("key-1");

        ShadowStatFs.registerStats(DATA, 50_000, 20_000, 20_000); // 78 MB free
        // It fails at 78 MB and passed at 117 MB, so the storage minimum lies in between.
        assertPreconditionFails(starter, app);
        ShadowStatFs.registerStats(DATA, 50_000, 30_000, 30_000);

        // Removing the upload service from the package manager fails the check even with key and
        // storage in place.
        shadowOf(app.getPackageManager()).removeService(new ComponentName(app, HttpPostService.class));
        assertPreconditionFails(starter, app);
    }

    @Test
    public void failedPreconditionStartsNothing() {
        // no storage registered: 0 bytes free
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(AppContainer.instance.getSessionIdProvider().sessionStarted);
    }

    private static void assertPreconditionFails(UXCamStarter starter, Application app) {
        try {
            starter.checkPreconditions(app);
            fail("preconditions passed");
        } catch (Exception e) {
            // Each failing check throws with this one message, whichever precondition it was.
            assertEquals("Pre-Condition validation failed", e.getMessage());
        }
    }
}
