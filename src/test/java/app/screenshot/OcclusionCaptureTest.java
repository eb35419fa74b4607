/*
 * Captures onto a plain white 100 × 100 frame and checks which pixels OcclusionCallback paints
 * black. Each test gets a fresh ContextHolder whose config snapshot and screen router are handed
 * to the ScreenshotController. The views, rects, WebView and rules the tests add to those are what
 * the callback reads. Screen positions are halved by the scaling factor before painting.
 */
package app.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.os.Looper;
import app.model.OccludeView;
import app.screen.router.ScreenRouter;
import appcontext.ContextHolder;
import config.ConfigSnapshot;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import occlusions.ScreenPage;
import options.CaptureSettings;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** M4 behind the licence check: a captured frame hides the occluded views and the WebView's rects. */
@RunWith(RobolectricTestRunner.class)
public class OcclusionCaptureTest {
    private Activity activity;
    private FrameLayout root;
    private ConfigSnapshot snapshot;
    private ScreenRouter rules;
    private ScreenshotController controller;
    private final ArrayList<Bitmap> delivered = new ArrayList<>();
    // frames are half the screen's size
    private final ScalingFactor half = new ScalingFactor(0, 0.5f);

    @Before
    public void capture() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        // A new holder per test keeps occlusions and rules from leaking between tests.
        ContextHolder.instance = new ContextHolder();
        snapshot = ContextHolder.getInstance().getConfigSnapshot();
        rules = ContextHolder.getInstance().getScreenRouter();
        controller = new ScreenshotController(new CaptureSettings(), snapshot, rules);
    }

    private OcclusionCallback callback(String screen) {
        return new OcclusionCallback(controller, activity, frame -> {
            // Null frames are dropped, so delivered holds only finished captures.
            if (frame != null) delivered.add(frame);
        }, false, new ArrayList(), screen, half);
    }

    /** Shows the view on the activity's screen at (left, top), size by size, in screen pixels. */
    private <V extends View> V show(V view, int left, int top, int size) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.leftMargin = left;
        params.topMargin = top;
        root.addView(view, params);
        // Idling the main looper lets layout place the view before its position is read.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static Bitmap white() {
        Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        return frame;
    }

    @Test
    public void occludedViewsAndRectsArePaintedOver() {
        View card = show(new View(activity), 10, 20, 20);
        View hidden = show(new View(activity), 100, 100, 40);
        OccludeView invisible = new OccludeView(hidden, "Home");
        invisible.visible = false;
        snapshot.occludeViews.add(new OccludeView(card, "Home"));
        snapshot.occludeViews.add(invisible);
        snapshot.rects.add(new Rect(100, 0, 120, 10));
        // a WebView that is not shown asks nothing
        WebView gone = show(new WebView(activity), 0, 0, 200);
        gone.setVisibility(View.GONE);
        snapshot.webViewRef = new WeakReference<>(gone);

        callback("Home").onBitmapReady(white());

        // The gone WebView is not queried, so the frame is delivered at once.
        Bitmap frame = delivered.get(0);
        // The card spans screen (10,20)–(30,40), which halves to (5,10)–(15,20); the right and
        // bottom edges stay white, as the check two lines down shows.
        assertEquals(Color.BLACK, frame.getPixel(5, 10));
        assertEquals(Color.BLACK, frame.getPixel(14, 19));
        assertEquals(Color.WHITE, frame.getPixel(15, 20));
        assertEquals(Color.WHITE, frame.getPixel(60, 60)); // the invisible view shows
        // The rect (100,0)–(120,10) halves to (50,0)–(60,5).
        assertEquals(Color.BLACK, frame.getPixel(55, 4));
        assertTrue(snapshot.rects.isEmpty()); // rects hold for one frame
    }

    @Test
    public void webViewRectsAreQueriedThenPaintedOver() {
        WebView page = show(new WebView(activity), 0, 0, 200);
        // the host's WebView engine would size it; the shadow's frame stays empty
        ReflectionHelpers.setField(page, "mRight", 200);
        ReflectionHelpers.setField(page, "mBottom", 200);
        snapshot.webViewRef = new WeakReference<>(page);
        // The rule names Login, the screen the callback below captures.
        rules.addOverlay(new ScreenPage(Collections.singletonList("Login"), false));

        callback("Login").onBitmapReady(white());

        // the frame waits for the page's answer; text fields are occluded on this screen
        assertTrue(delivered.isEmpty());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("var occludeAllTextFields = true;"));
        // The WebView hands back its result JSON-encoded, so the array arrives inside a quoted
        // string; 20,40,60,80 reads as left, top, right, bottom.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"[[20,40,60,80]]\"");

        Bitmap frame = delivered.get(0);
        // Halved, the rect covers (10,20)–(30,40) with exclusive right and bottom edges, so
        // (29,39) is black and (30,40) is white.
        assertEquals(Color.BLACK, frame.getPixel(10, 20));
        assertEquals(Color.BLACK, frame.getPixel(29, 39));
        assertEquals(Color.WHITE, frame.getPixel(30, 40));
    }
}
