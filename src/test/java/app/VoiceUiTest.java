/*
 * Robolectric tests that drive the launcher Activity's voice trigger view with made-up touch
 * events, then check what the touches left behind: trigger offsets saved in preferences, a toast,
 * a state-transition line in the event handler's log, and the state machine's current state.
 * Before each test, start() starts a VoiceServer, restarts the engine against it, grants
 * record-audio and builds MainActivity, in that order. stop() undoes this afterwards. The static
 * helpers build touches, taps, log lookups and screenshots from the shown Android and Robolectric
 * calls.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.voice.SettingsStore;
import app.voice.SlangEventHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import voiceserver.VoiceServer;

import static org.robolectric.Shadows.shadowOf;

/** V12, V13, V15: the voice UI on the launcher Activity, with the engine ready against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class VoiceUiTest {
    /**
     * A new server is started for each test in start() and stopped in stop().
     */
    VoiceServer server;
    Activity activity;

    @Before
    public void start() throws Exception {
        server = VoiceServer.start(0);
        // The engine is pointed at this test's server before the Activity exists, so the Activity
        // is built against an engine already using it.
        VoiceEngineStartTest.restartEngineWith(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        // setup() takes the Activity through create, start and resume, so its views exist when the
        // tests look them up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        // The engine is stopped first, then the server it was restarted against.
        VoiceEngineStartTest.stopEngine();
        server.stop();
    }

    /** Draws the Activity's window into target/NAME.png, to look at once. */
    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and Bitmap.createBitmap throws if
        // either size is zero. The NATIVE graphics mode on the class is what makes draw() produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or the stream throws.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static boolean logged(String text) {
        // Only entries under the "SlangEventHandler" tag are searched, and a substring match is
        // enough; with no such entries the result is false.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SlangEventHandler")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both "now" and meta state is 0; the event comes from the
        // pool and is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view) {
        // Down and up at the same point with no move in between, so the view sees a tap and not a
        // drag.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_UP, 10, 10);
    }

    @Test
    public void triggerShowsDragsKeepsItsPlaceTapsAndExplainsWhenDimmed() throws Exception {
        View trigger = activity.findViewById(R.id.animated_trigger);
        assertNotNull(trigger);
        // Waits until the trigger is shown and fully opaque (alpha exactly 1.0), not just visible.
        assertTrue(VoiceEngineStartTest.waitFor(() -> trigger.getVisibility() == View.VISIBLE && trigger.getAlpha() == 1.0F));
        screenshot(activity, "v12-trigger");

        // the retail start places the trigger bottom-right, -21dp on both axes; a drag moves it from there
        int x = (int) trigger.getTranslationX();
        // The drag below goes from (100, 300) to (60, 220), a change of -40 in x and -80 in y. A
        // start translation of (-50, -50) must therefore be saved as offsets (-90, -130).
        int y = (int) trigger.getTranslationY();
        touch(trigger, MotionEvent.ACTION_DOWN, 100, 300);
        touch(trigger, MotionEvent.ACTION_MOVE, 60, 220);
        touch(trigger, MotionEvent.ACTION_UP, 60, 220);
        assertEquals(x - 40, SettingsStore.getInstance().prefs.getInt("slang_pref_trigger_offset_x", 0));
        assertEquals(y - 80, SettingsStore.getInstance().prefs.getInt("slang_pref_trigger_offset_y", 0));
        // Besides the saved preference, the view's own translation must have moved by the same 80
        // pixels.
        assertEquals(y - 80.0F, trigger.getTranslationY(), 0.0F);

        // The tap while paused must not start anything; the only thing checked is that some toast
        // was shown.
        SlangEventHandler.getUi().trigger.onPause();
        tap(trigger);
        assertNotNull(ShadowToast.getLatestToast());

        SlangEventHandler.getUi().trigger.onResume();
        // onboarding (V14) done: a tap starts a session, the engine leaves ready on the trigger's event
        SettingsStore.getInstance().prefs.edit().putBoolean("onboarding_complete", true).commit();
        int logLevel = app.voice.SlangLogger.logLevel;
        // The level is changed only around the tap and set back afterwards, so later tests keep
        // the old level. The wait below looks for the transition line in the log.
        app.voice.SlangLogger.logLevel = 2;
        tap(trigger);
        // The log must show the engine entering UserReady from Ready, caused by a Trigger event.
        assertTrue(VoiceEngineStartTest.waitFor(() -> logged("Enter UserReady from Ready on Event{name='Trigger'")));
        app.voice.SlangLogger.logLevel = logLevel;
    }

    /** V12: a touch on the draggable trigger that the system cancels (a scrolling parent takes it) starts no session when the long press would have fired. */
    @Test
    public void cancelledTouchOnTheTriggerStartsNoSession() throws Exception {
        View trigger = activity.findViewById(R.id.animated_trigger);
        assertTrue(VoiceEngineStartTest.waitFor(() -> trigger.getVisibility() == View.VISIBLE && trigger.getAlpha() == 1.0F));
        // With onboarding marked done, a press on the trigger would start a session and not
        // onboarding.
        SettingsStore.getInstance().prefs.edit().putBoolean("onboarding_complete", true).commit();
        // a draggable trigger, whose long press starts a streaming session
        SlangEventHandler.getUi().trigger.setLoading(true);
        // Down and then a cancel at the same point, with no up, as when a parent takes over the
        // touch.
        touch(trigger, MotionEvent.ACTION_DOWN, 10, 10);
        touch(trigger, MotionEvent.ACTION_CANCEL, 10, 10);
        // This moves the paused main looper's clock ahead by 600 ms, so a delayed long-press
        // callback that was still posted would run now.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // A real sleep as well, since the looper clock above does not cover work done outside the
        // main looper.
        Thread.sleep(500);
        // Still ready means the cancelled touch started no session.
        assertEquals(app.voice.StateMachine.States.ready, app.voice.StateMachine.getInstance().getCurrentState());
    }
}
