/*
 * Starts the app under Robolectric, attaches an empty screen group to the clock provider and sends
 * single-tap confirmations through the gesture dispatcher to check rage-tap detection. Three taps
 * on one spot report nothing while the chain can still grow; a fourth far away ends it, so the
 * callback gets one list of three taps, the screen holds all four and the tracker's count is 1.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import app.MainActivity;
import appcontext.ContextHolder;
import context.AppContext;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import registry.SdkRegistry;

/** M3: taps recorded on the current screen; a chain of close, quick taps is reported as rage taps. */
@RunWith(RobolectricTestRunner.class)
public class RageTapTest {
    @Test
    public void closeQuickTapsAreReportedOnceTheChainBreaks() {
        AppContainer.instance = null;
        ContextHolder.instance = null;
        SdkRegistry.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppContext.requiredPermissions);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 50_000, 30_000, 30_000);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Idling runs what start-up posted to the main looper before the session fields are
        // changed below.
        shadowOf(Looper.getMainLooper()).idle();

        // the session began 10 s ago, and its first screen visit at its start
        SessionManager.DEFAULT_TIMEOUT = System.currentTimeMillis() - 10_000;
        AppContainer container = AppContainer.getInstance();
        GestureGroup screen = new GestureGroup("", 0f);
        container.getClockProvider().groups.add(screen);
        GestureDispatcher gestures = container.getRecorder();
        List<List> reported = new ArrayList<>();
        // Each report's list of taps is appended to reported, so its size counts reports and each
        // element's size counts taps.
        gestures.rageTracker.callback = (RageGestureReporter) reported::add;

        for (int i = 0; i < 3; i++) tap(gestures, 100, 100);
        assertEquals(0, reported.size());
        tap(gestures, 600, 900); // far away: the chain of three ends

        assertEquals(1, reported.size());
        assertEquals(3, reported.get(0).size());
        assertEquals(4, screen.events.size());
        assertEquals(1, gestures.rageTracker.count);
    }

    private static void tap(GestureDispatcher gestures, float x, float y) {
        // Down and event time are both now, so the taps come as fast as the test can send them;
        // the action is ACTION_UP with no meta state.
        long now = SystemClock.uptimeMillis();
        gestures.onSingleTapConfirmed(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
