package app.insights;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.os.Looper;

import app.plotline.api.RetrofitProvider;

import insights.server.InsightsServer;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the surveys server stand-in (stubs/insights/server) on a free port with a test's data file
 * (src/test/resources/insights), points the manifest's server setting at it and clears the SDK's
 * state, so the app starts afresh against it.
 */
public final class ServerFixture {
    public static InsightsServer start(String dataFile) throws Exception {
        InsightsServer server = new InsightsServer(InsightsServer.read(ServerFixture.class.getResourceAsStream("/insights/" + dataFile)), 0);
        // one background thread, so tasks run in the order they are started
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        SdkState.instance = null;
        DialogManager.instance = null;
        RetrofitProvider.shortTimeoutService = null;
        RetrofitProvider.longTimeoutService = null;
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.applicationInfo.metaData.putString("insights.base_url", server.baseUrl);
        return server;
    }

    /** Runs the main thread's queue, its clock moving with the wall clock, until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
