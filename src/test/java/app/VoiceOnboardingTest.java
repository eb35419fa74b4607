/*
 * Robolectric tests of the voice onboarding UI: the coach mark at the trigger, the intro dialog
 * and locale picker, the hint tooltip, and the record-permission banner and dialog. Before each
 * test, a voice server is started on a free port, the engine is restarted against it, and the
 * onboarding preferences and coach-mark flag are cleared. `MainActivity` is then built and
 * onboarding readiness is signalled, so every test begins with the coach mark up. `settle` lets
 * looper tasks and background threads run, `screenshot` draws a view to a PNG under `target/`, and
 * `findTooltip` searches a view tree.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.statement.LocalizedMessage;
import app.voice.*;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import voiceserver.VoiceServer;

/** V14: onboarding coach mark at the trigger, hint tooltip, locale picker, record-permission banner and dialog. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class VoiceOnboardingTest {
    /**
     * A new server for each test, started in `start` and stopped in `stop`.
     */
    VoiceServer server;
    Activity activity;
    /**
     * The UI provider cast to `OnboardingController`; the tests read its `bubble` and `trigger`.
     */
    OnboardingController ui;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port.
        server = VoiceServer.start(0);
        VoiceEngineStartTest.restartEngineWith(server);
        // a first launch: no onboarding state from an earlier test (the engine's singletons are one per process)
        SettingsStore.getInstance().prefs.edit().clear().commit();
        // The flag is static, so it is reset together with the preferences to give each test a
        // first launch.
        OnboardingCoachmark.coachmarkShowing = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the start shows the voice UI on the screen it starts (the surface and the trigger)
        ui = (OnboardingController) UiConfig.getProvider();
        // the third readiness source, as an engine state change signals it: the coach mark comes up
        ui.signalOnboardingReadiness();
        // The coach mark's posted work must run before the tests read `ui.bubble`.
        settle();
    }

    @After
    public void stop() throws Exception {
        VoiceEngineStartTest.stopEngine();
        server.stop();
    }

    /**
     * Ten rounds, each moving the main looper's clock 200 ms ahead (about 2 s in all) and then
     * sleeping 20 ms of real time, so work that background threads post between rounds is run too.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    static void screenshot(View root, String name) throws Exception {
        // a layout pass first, for views added since the last frame; a dialog's window gets the screen's width
        boolean screen = root.getWidth() >= 320 && root.getHeight() > 0;
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen ? root.getHeight() : 470, screen ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // `Bitmap.createBitmap` rejects a height of 0, so the height is at least 1; the width is
        // always 320 after the exact measure.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and `FileOutputStream` throws if
        // `target/` is missing.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first search that returns the first `TooltipView` found, or null if the tree has none.
     */
    static TooltipView findTooltip(View view) {
        if (view instanceof TooltipView) return (TooltipView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TooltipView found = findTooltip(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void coachMarkAtTriggerDismissedThenAcceptedThroughLocalePickKeepsOnboarding() throws Exception {
        OnboardingCoachmark coach = ui.bubble;
        HintOverlay mark = coach.mainBubble;
        assertNotNull(mark);
        // The mark holds its target by weak reference, and that target must be the trigger's view.
        assertSame(ui.trigger.getView(), mark.targetRef.get());
        assertNotNull(mark.hintLayout.getParent());
        screenshot(activity.getWindow().getDecorView(), "v14-coachmark");

        // dismissed: the mark goes, onboarding is not done
        coach.tooltipCallback.onCancel(mark);
        settle();
        assertFalse(SettingsStore.getInstance().isOnboardingComplete());

        // accepted: the intro dialog, then the locale picker with the assistant's locales
        coach.tooltipCallback.onOpen(mark);
        settle();
        // `coach.dialog` is replaced when the next dialog opens, so it is read again after the
        // click.
        Dialog intro = coach.dialog;
        assertTrue(intro.isShowing());
        screenshot(intro.getWindow().getDecorView(), "v14-intro");
        intro.findViewById(R.id.voice_modal_later).performClick();
        settle();
        Dialog picker = coach.dialog;
        assertNotSame(intro, picker);
        assertTrue(picker.isShowing());
        ListView list = picker.findViewById(R.id.locale_list);
        RecognitionLauncher launcher = UiConfig.getSharedHelper();
        assertEquals(launcher.getAvailableLocales().size(), list.getAdapter().getCount());
        assertTrue(list.getAdapter().getCount() > 1);
        screenshot(picker.getWindow().getDecorView(), "v14-locales");

        // Picks a locale other than the current one. If item 0 is the current locale, index 1 is
        // used; otherwise index 0. This relies on the count above 1 checked earlier.
        int other = list.getAdapter().getItem(0).equals(launcher.getLocale()) ? 1 : 0;
        Locale picked = (Locale) list.getAdapter().getItem(other);
        // A null view is allowed here, and the position also serves as the row id.
        list.performItemClick(null, other, other);
        // The locale change lands asynchronously, so it is polled for.
        assertTrue(VoiceEngineStartTest.waitFor(() -> picked.equals(AppContext.getInstance().currentLocale)));
        assertFalse(picker.isShowing());
        // the onboarding state is kept: a coach mark for the same config no longer shows
        assertTrue(SettingsStore.getInstance().isOnboardingComplete());
        assertTrue(coach.resetIfIdentifierChanged());
    }

    @Test
    public void hintTooltipArrowPointsAtAnchor() throws Exception {
        OnboardingCoachmark coach = ui.bubble;
        // Removes the bubbles shown in setup, so only the action bubble is checked.
        coach.dismissBubbles();
        View anchor = ui.trigger.getView();
        // The singleton map is immutable; the copy passed on is a mutable `HashMap`.
        LocalizedMessage text = LocalizedMessage.fromTranslations(
                new java.util.HashMap<>(Collections.singletonMap(AppContext.getInstance().currentLocale, "Say a product name")));
        coach.prepareCoachmark(activity, null, text);
        coach.showActionBubble(anchor);
        settle();
        HintOverlay hint = coach.actionBubble;
        TooltipView tooltip = findTooltip(hint.hintLayout);
        assertNotNull(tooltip);
        assertTrue(tooltip.getHeight() > 0);
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        // The anchor rectangle's centre must match the anchor's centre on screen to within 1 px.
        // For example, an anchor at x 100 that is 48 wide gives 124.
        assertEquals(at[0] + anchor.getWidth() / 2f, tooltip.anchorRect.centerX(), 1f);
        int[] own = new int[2];
        tooltip.getLocationOnScreen(own);
        // The arrow's x is in the tooltip's own coordinates: the anchor's centre minus the
        // tooltip's screen x, rounded. For example, 124 − 40 gives 84.
        assertEquals(Math.round(tooltip.anchorRect.centerX() - own[0]), tooltip.computeArrowX(tooltip.anchorRect));
        screenshot(activity.getWindow().getDecorView(), "v14-tooltip");
    }

    @Test
    public void recordPermissionDeniedShowsBannerAndRationaleGrantedGoesOn() throws Exception {
        OnboardingCoachmark coach = ui.bubble;
        StateMachine.getInstance().postEvent(new PermissionDeniedEvent(Manifest.permission.RECORD_AUDIO, true, false));
        // The event is handled off the test thread, so the test waits until `progressHelper` is
        // set.
        assertTrue(VoiceEngineStartTest.waitFor(() -> coach.progressHelper != null));
        settle();
        assertNotNull(activity.findViewById(731));
        screenshot(activity.getWindow().getDecorView(), "v14-permission-banner");

        StateMachine.getInstance().postEvent(new ASRPermissionDeniedEvent(null, false));
        assertTrue(VoiceEngineStartTest.waitFor(() -> coach.dialog != null && coach.dialog.isShowing()));
        settle();
        screenshot(coach.dialog.getWindow().getDecorView(), "v14-permission-rationale");
        // Closed so that the dialog is not left open while onboarding completes.
        coach.dialog.dismiss();

        // granted: once onboarded, a launch starts the session
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The log level is set to 2 for the wait below, which looks for a transition line in the
        // log; the old value is restored afterwards.
        int logLevel = SlangLogger.logLevel;
        SlangLogger.logLevel = 2;
        // Cleared so that a transition logged earlier cannot satisfy the match.
        ShadowLog.clear();
        ViewUtils.completeOnboarding(true, false, coach.config.identifier, activity, UiConfig.getSharedHelper());
        // The prefix matches any transition out of Ready.
        assertTrue(VoiceEngineStartTest.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Transition: Ready ->"))));
        SlangLogger.logLevel = logLevel;
    }
}
