/*
 * Turns Android gesture-detector callbacks into TouchEvent records with numeric type codes, files
 * them into time-ordered gesture groups, and works out which view a tap landed on. The recording
 * callbacks pass raw screen coordinates to handleGesture, which drops the gesture when the current
 * screen has an occluding overlay. performGestureWithoutOverlay then subtracts the configured
 * offsets, stamps the shown orientation, and either buffers scroll points in pendingEvents or
 * dispatches the event. Buffered points are folded into one summarized drag (type 11) when a
 * fling, another gesture or a new down arrives. dispatchEvent filters occluded taps and picks the
 * group; recordTouch stores the event, feeds the rage-gesture tracker, builds a ViewTapEvent and
 * applies queued edits at the same position.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;

import app.collections.CollectionUtils;
import context.AppContext;
import app.events.EventContext;
import R.Vector2;
import app.gesture.GestureListener;
import app.gesture.GestureListenerImpl;
import appcontext.ContextHolder;
import app.model.OccludeNode;
import app.model.OccludeView;
import app.model.RectifiableEdits;
import app.model.TouchEvent;
import app.model.ViewInfo;
import app.model.ViewTapEvent;
import app.privacy.ViewMatcher;
import registry.SdkRegistry;
import config.ConfigSnapshot;
import occlusions.ScreenOcclusion;
import app.screen.router.NetworkTracker;
import app.screen.router.ScreenRouter;
import events.EventSender;
import app.settings.SdkConfig;
import bootstrap.Bootstrapper;
import app.viewtree.ViewTreeDumper;
import app.widget.HitTester;

/**
 * Extends the scale listener so one object can serve a ScaleGestureDetector too; onScale returns
 * false and records nothing, so pinches produce no events here.
 */
public final class GestureDispatcher extends ScaleGestureDetector.SimpleOnScaleGestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /**
     * Holds the current run of nearby taps and double taps; flushRageGestures and recordTouch read
     * and reset its count, threshold, gestures and callback fields directly.
     */
    public final RageGestureTracker rageTracker;
    public final GestureListener listener;
    /**
     * Only ever a TapHandlerImpl, because the constructor accepts only that type, so the cast back
     * in recordTouch cannot fail.
     */
    public final TapHandler handler;
    /**
     * Scroll points (type 12) waiting to be folded into one drag. After a summary this list
     * becomes the summary's children, so it is replaced with a new list rather than cleared;
     * clearing would empty the dispatched summary.
     */
    public ArrayList<TouchEvent> pendingEvents = new ArrayList<TouchEvent>();

    public GestureDispatcher(GestureListener listener, TapHandlerImpl handler, RageGestureTracker rageTracker) {
        this.listener = listener;
        this.handler = handler;
        // The array needs at least three entries or indexing throws
        // ArrayIndexOutOfBoundsException; the third entry is passed to applyDimension as
        // millimetres.
        int[] thresholds = Settings2.gestureThresholds;
        int panLimitX = thresholds[0];
        int panLimitY = thresholds[1];
        int span = thresholds[2];
        Context context = AppContext.app();
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, (float) span, context.getResources().getDisplayMetrics());
        this.rageTracker = rageTracker;
    }

    // Returns the shared container, creating it and its dependencies in place when missing.
    private static AppContainer createContainerIfMissing() {
        // Once AppContainer.instance is set, this method and sharedContainer return the same
        // object whichever built it; they differ only in how a missing registry is made, here by
        // direct construction and there through Bootstrapper.init.
        if (AppContainer.instance == null) {
            if (ContextHolder.getInstance() == null) {
                ContextHolder.setInstance(new ContextHolder());
            }
            ContextHolder contextHolder = ContextHolder.getInstance();
            if (SdkRegistry.getHolder() == null) {
                SdkRegistry.setHolder(new SdkRegistry());
            }
            SdkRegistry registry = SdkRegistry.getHolder();
            AppContainer.instance = new AppContainer(contextHolder, registry);
        }
        return AppContainer.instance;
    }

    // Returns the shared registry, letting its factory create it when missing.
    private static SdkRegistry sharedRegistry() {
        if (SdkRegistry.getHolder() == null) {
            Bootstrapper.init();
        }
        return SdkRegistry.getHolder();
    }

    // Returns the shared container, letting the factories create missing dependencies.
    private static AppContainer sharedContainer() {
        if (AppContainer.instance == null) {
            if (ContextHolder.getInstance() == null) {
                ContextHolder.setInstance(new ContextHolder());
            }
            ContextHolder contextHolder = ContextHolder.getInstance();
            SdkRegistry registry = sharedRegistry();
            AppContainer.instance = new AppContainer(contextHolder, registry);
        }
        return AppContainer.instance;
    }

    // Returns 1 for up, 2 for down, 3 for left and 4 for right.
    public static int directionOf(float startX, float startY, float endX, float endY) {
        double deltaX = (double) (endX - startX);
        double deltaY = (double) (startY - endY);
        double radians = Math.atan2(deltaY, deltaX) + Math.PI;
        double degreesOriginal = radians * 180D / Math.PI;
        double degrees = (degreesOriginal + 180) % 360;
        // Boundaries go to the following sector: exactly 45 is up, 135 is left, 225 is down and
        // 315 is right.
        if ((degrees >= 45 & degrees < 135)) {
            return 1;
        } else if ((degrees >= 0 & degrees < 45)) {
            return 4;
        } else if ((degrees >= 315 & degrees < 360)) {
            return 4;
        } else {
            // What remains, [135, 225), is left. A zero-length move gives atan2(0,0) = 0, then
            // 180, then 0 degrees, and returns 4.
            return (degrees >= 225 && degrees < 315) ? 2 : 3;
        }
    }

    /**
     * Reports the run only if it reached the threshold, then starts a fresh run either way;
     * recordTouch repeats these steps inline when a tap breaks a run. The callback must be a
     * RageGestureReporter, otherwise the cast throws ClassCastException.
     */
    public final void flushRageGestures() {
        RageGestureTracker tracker = this.rageTracker;
        if (tracker.count >= tracker.threshold) {
            RageGestureTracker.Callback callback = tracker.callback;
            if (callback != null) {
                ((RageGestureReporter) callback).onRageGestures(tracker.gestures);
            }
        }
        // A new list is assigned instead of clearing, so the list handed to the callback keeps its
        // contents.
        tracker.gestures = new ArrayList<>();
        tracker.count = 0;
    }

    /**
     * Drops the gesture only when the current screen has an overlay and that overlay reports it is
     * occluding; no overlay, a null lookup or a non-occluding overlay all go on to recording.
     */
    public final void handleGesture(float fx, float fy, int type) {
        try {
            ScreenRouter router = ContextHolder.current().getRouter();
            String screenName = createContainerIfMissing().getPipeline().screenName;
            if (!router.hasOverlay(screenName)) {
                this.performGestureWithoutOverlay(fx, fy, type);
                return;
            }

            ScreenRouter router1 = ContextHolder.current().getRouter();
            String screenName1 = createContainerIfMissing().getPipeline().screenName;
            ScreenOcclusion occludeOverlayView = router1.findOverlay(screenName1);
            if (occludeOverlayView != null) {
                if (!occludeOverlayView.isOccluding()) {
                    this.performGestureWithoutOverlay(fx, fy, type);
                }
            } else {
                this.performGestureWithoutOverlay(fx, fy, type);
            }

        } catch (Exception e) {
            // Any exception from the lookup or from recording is caught here, so failures end the
            // gesture with only this log call and do not reach the detector callback.
            Logging.span("e3");
        }
    }

    private void performGestureWithoutOverlay(float fx, float fy, int type) {
        // The event's timeout is the value dispatchEvent compares with group start times and
        // recordTouch compares with earlier taps.
        float timeOut = AppContext.scaledTimeout(SessionManager.DEFAULT_TIMEOUT);
        // Raw coordinates are truncated to int and used both as the position and as the start
        // point.
        TouchEvent event = new TouchEvent(type, timeOut, (int) fx, (int) fy, (int) fx, (int) fy, System.currentTimeMillis());
        ConfigSnapshot config = ContextHolder.current().getConfig();
        int offsetX = config.offsetX;
        int offsetY = config.offsetY;
        // Offsets are removed from x and y but not from startX and startY, so dispatchEvent's
        // occlusion test works on raw screen coordinates while x and y stay offset-relative;
        // dispatchEvent adds the offsets back when it moves an event to an earlier group.
        event.x -= offsetX;
        event.y -= offsetY;
        Iterator<TouchEvent> iterator = event.children.iterator();

        while (iterator.hasNext()) {
            TouchEvent gestureChildren = iterator.next();
            gestureChildren.x -= offsetX;
            gestureChildren.y -= offsetY;
        }

        Activity activity = (Activity) AppContext.getCurrentActivity();

        if (activity.getWindow() != null) {
            View decorRootView = activity.getWindow().getDecorView();
            int[] location = new int[2];
            decorRootView.getLocationOnScreen(location);
        }

        // rotation and displayRotation both come from the default display and so agree; rotation
        // picks the entry within the table chosen below.
        Display d = ((WindowManager) AppContext.app().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int rotation = d.getRotation();
        Context context = AppContext.app();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Configuration configuration = context.getResources().getConfiguration();
        Display display = windowManager.getDefaultDisplay();
        int displayRotation = display.getRotation();
        int mode;

        // Mode 2 when the device's natural orientation is landscape, mode 1 otherwise.
        if ((((displayRotation == Surface.ROTATION_0) || (displayRotation == Surface.ROTATION_180)) && (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) ||
                (((displayRotation == Surface.ROTATION_90) || (displayRotation == Surface.ROTATION_270)) && configuration.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            mode = 2;
        } else {
            mode = 1;
        }

        // Both tables give one value per shown orientation: a portrait-natural device at
        // ROTATION_90 records 0, as does a landscape-natural one at ROTATION_0, and
        // portrait-natural at ROTATION_0 and landscape-natural at ROTATION_270 both record 1. A
        // rotation outside 0 to 3 records -1.
        switch (mode) {
            case 1: {
                switch (rotation) {
                    case 0:
                        mode = 1;
                        break;
                    case 1:
                        mode = 0;
                        break;
                    case 2:
                        mode = 3;
                        break;
                    case 3:
                        mode = 2;
                        break;
                    default:
                        mode = -1;
                        break;
                }

                event.rotation = mode;
                break;
            }
            case 2: {
                switch (rotation) {
                    case 0:
                        mode = 0;
                        break;
                    case 1:
                        mode = 3;
                        break;
                    case 2:
                        mode = 2;
                        break;
                    case 3:
                        mode = 1;
                        break;
                    default:
                        mode = -1;
                        break;
                }

                event.rotation = mode;
                break;
            }
            default:
                event.rotation = -1;
                break;
        }

        // Set when a fling closes a scroll run; the fling is then sent as the run's end event
        // rather than on its own.
        boolean consumedInContinuousSequence = false;

        // Scroll points are collected and sent later as one summarized drag (type 11).
        if (event.type == 12) {
            this.pendingEvents.add(event);
        } else {
            // A fling (types 2 to 5) after buffered points: the points become one type 11 drag,
            // and a copy of the last point, retyped as the fling and starting at the summary's x
            // and y, is dispatched as its end. Example: points (10,500), (10,400), (10,300) then
            // an up fling give a type 11 summary followed by a type 2 event at (10,300).
            if (!this.pendingEvents.isEmpty() && (event.type == 2 || event.type == 3 || event.type == 4 || event.type == 5)) {
                consumedInContinuousSequence = true;
                TouchEvent summerized = this.pendingEvents.get(0).copy();
                summerized.children = this.pendingEvents;
                summerized.summarize();
                summerized.type = 11;
                this.dispatchEvent(summerized);
                TouchEvent end = this.pendingEvents.get(this.pendingEvents.size() - 1).copy();
                end.type = event.type;
                end.startX = summerized.x;
                end.startY = summerized.y;
                this.dispatchEvent(end);
                this.pendingEvents = new ArrayList<>();
            }

            // Any other event, such as a tap or long press, arriving while points are still
            // buffered first flushes them as a type 11 drag, so the drag is dispatched before the
            // event that ended it.
            if (!this.pendingEvents.isEmpty()) {
                TouchEvent start = this.pendingEvents.get(0).copy();
                TouchEvent end = this.pendingEvents.get(this.pendingEvents.size() - 1).copy();

                try {
                    int direction = directionOf(start.x, start.y, end.x, end.y);

                    switch (direction) {
                        case 2:
                            start.type = 3;
                            break;
                        case 1:
                            start.type = 2;
                            break;
                        case 4:
                            start.type = 5;
                            break;
                        case 3:
                            start.type = 4;
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TouchEvent summerized = this.pendingEvents.get(0).copy();
                summerized.type = 11;
                summerized.children = this.pendingEvents;
                summerized.summarize();
                this.dispatchEvent(summerized);
                this.pendingEvents = new ArrayList<>();
            }

            if (!consumedInContinuousSequence) {
                this.dispatchEvent(event);
            }
        }
    }

    /**
     * Goes on when the clock still has time left, when Settings2.enabled is false, or for type 10;
     * otherwise the event is dropped. Type 10 also skips the occlusion test and the grouping rule
     * below.
     */
    public final void dispatchEvent(TouchEvent event) {
        float remaining = sharedContainer().getClockProvider().remaining;
        if (remaining >= 0.0F || !Settings2.enabled || event.type == 10) {
            event.screen = sharedContainer().getPipeline().screenName;
            if (event.type != 10) {
                // The start point is tested, and it still holds raw screen coordinates, matching
                // getLocationOnScreen.
                int tapX = event.startX;
                int tapY = event.startY;
                Iterator iterator = ContextHolder.current().getConfig().occludeViews.iterator();

                boolean consumed = false;

                // Taps inside a visible occluded view of the same screen are dropped.
                while (iterator.hasNext()) {
                    OccludeView occludeView = (OccludeView) iterator.next();
                    // Entries whose reference returns null or that are marked invisible cannot
                    // swallow a tap.
                    if (occludeView.viewRef.get() == null || !occludeView.visible) {
                        continue;
                    }

                    View view = occludeView.viewRef.get();
                    int[] loc = new int[2];
                    view.getLocationOnScreen(loc);
                    int left = loc[0];
                    int top = loc[1];
                    int right = left + view.getWidth();
                    int bottom = top + view.getHeight();

                    // Bounds are inclusive on every side, so a tap on the pixel at left + width or
                    // top + height still counts as inside.
                    boolean isInsideXBound = tapX >= left && tapX <= right;
                    boolean isInsideYBounds = tapY >= top && tapY <= bottom;
                    if (isInsideXBound && isInsideYBounds && Objects.equals(event.screen, occludeView.screenName)) {
                        consumed = true;
                        break;
                    }
                }

                if (consumed) {
                    return;
                }
            }

            // Requires at least one group; get(size - 1) on an empty list throws
            // IndexOutOfBoundsException.
            ArrayList<GestureGroup> queue = sharedContainer().getClockProvider().groups;
            GestureGroup lastGroup = queue.get(queue.size() - 1);
            float diff = event.timeout - lastGroup.time;
            ConfigSnapshot config = ContextHolder.current().getConfig();
            // !(diff < 1) also lets a NaN difference through. Example: a last group starting at
            // 10.0 and an event at 10.4 give diff 0.4, so the event goes to the previous group; at
            // 11.2 it stays in the last one.
            if (!(diff < 1.0F) || event.type == 10) {
                this.recordTouch(event, lastGroup);
            } else {
                // Too close to the start of the last group: move the event into the previous one.
                int index = queue.indexOf(lastGroup) - 1;
                if (index >= 0) {
                    // This works out to the last group's start time, since event.timeout -
                    // (event.timeout - lastGroup.time) = lastGroup.time, clamped at 0: 10.4
                    // becomes 10.0. The offsets added next restore the raw coordinates. With only
                    // one group the index is -1 and the event is not recorded.
                    float timeDiff = event.timeout - diff;
                    event.timeout = !(timeDiff < 0.0F) ? timeDiff : 0.0F;
                    event.x += config.offsetX;
                    event.y += config.offsetY;
                    GestureGroup previousGroup = sharedContainer().getClockProvider().groups.get(index);
                    this.recordTouch(event, previousGroup);
                }
            }

        }
    }

    /**
     * Works in order: stores the event unless the group's screen is occluded, updates the rage
     * tracker, resolves the tapped view when the screen has no overlay, then applies queued edits
     * that match the event's position.
     */
    public final void recordTouch(TouchEvent event, GestureGroup group) {

        boolean occlusionExists = ContextHolder.current().getRouter().hasOverlay(group.screenName);
        ScreenOcclusion occludeView = ContextHolder.current().getRouter().findOverlay(group.screenName);
        boolean occluding = occludeView != null && occludeView.isOccluding();
        if (!(occlusionExists && occluding)) {
            group.events.add(event);
        }

        // Only single taps (type 0) and double taps (type 1) count toward rage gestures.
        if (event.type == 0 || event.type == 1) {
            RageGestureTracker rageGestureTracker = this.rageTracker;
            if (rageGestureTracker.gestures.isEmpty()) {
                rageGestureTracker.add(event);
            } else {
                ArrayList<TouchEvent> gestures = rageGestureTracker.gestures;
                TouchEvent last = gestures.get(gestures.size() - 1);
                int dx = event.x - last.x;
                int dy = event.y - last.y;
                float distance = (float) Math.sqrt(dy * dy + dx * dx);
                float timeDiff = event.timeout - last.timeout;
                int type = last.type;
                float maxTime = rageGestureTracker.maxTime;
                int maxDistance = rageGestureTracker.maxDistance;
                // Limits double when the previous entry was a double tap. Example with maxDistance
                // 40 and maxTime 0.5: a tap 30 pixels and 0.3 after a single tap joins the run, 60
                // pixels after a double tap also joins (limit 80), and 60 pixels after a single
                // tap ends the run.
                if (type == 0 && distance <= maxDistance && timeDiff <= maxTime || type == 1 && distance <= maxDistance * 2 && timeDiff <= maxTime * 2) {
                    rageGestureTracker.add(event);
                } else {
                    // Same steps as flushRageGestures; the current event then opens the next run.
                    if (rageGestureTracker.count >= rageGestureTracker.threshold) {
                        RageGestureTracker.Callback callback = rageGestureTracker.callback;
                        if (callback != null) {
                            ((RageGestureReporter) callback).onRageGestures(rageGestureTracker.gestures);
                        }
                    }
                    rageGestureTracker.gestures = new ArrayList<>();
                    rageGestureTracker.count = 0;
                    rageGestureTracker.add(event);
                }
            }
        }

        ArrayList<ViewInfo> visibleViews = EventSender.getVisibleViews();
        // View lookup needs the group's screen to have no overlay at all; an overlay that exists
        // but is not occluding still skips it, although the event was stored above.
        if (!(occlusionExists && occludeView != null)) {
            TapRecorder tapRecorder = new TapRecorder(this, event, group);
            if (!visibleViews.isEmpty()) {
                ViewInfo tappedView = null;
                // Prefers the first attached view and falls back to the last visible one when none
                // is attached.
                for (ViewInfo candidate : visibleViews) {
                    if (candidate.isAttached()) {
                        tappedView = candidate;
                        break;
                    }
                }
                if (tappedView == null) {
                    tappedView = (ViewInfo) CollectionUtils.last(visibleViews);
                }

                if (tappedView != null) {
                    View view1 = tappedView.viewRef.get();
                    boolean traceUpdateOverlay = view1 instanceof ViewGroup
                            && ((ViewGroup) view1).getChildCount() > 0
                            && ((ViewGroup) view1).getChildAt(0).getClass().getName().contains("com.facebook.react.views.traceupdateoverlay.TraceUpdateOverlay");

                    // A debug overlay on top hides the real content view behind it.
                    if (traceUpdateOverlay) {
                        tappedView = visibleViews.get(1);
                    }

                    ConfigSnapshot config = ContextHolder.current().getConfig();
                    NetworkTracker network = ContextHolder.current().getNetwork();
                    Activity activity = (Activity) AppContext.getCurrentActivity();
                    SettingsFlags flags = sharedContainer().getSessionIdProvider().flags;
                    int limit = Settings2.limit;
                    ((TapHandlerImpl) this.handler).handle(activity, flags, limit);

                    AppContext.scaledTimeout(SessionManager.DEFAULT_TIMEOUT);
                    ArrayList occludedViews = config.occludeViews;
                    Iterable occludeComposableList = Collections.unmodifiableList(network.composables);
                    TapCallback setOnTap = new TapCallback(tapRecorder);
                    GestureListenerImpl listenerImpl = (GestureListenerImpl) this.listener;
                    // The matcher receives the current occluded-view list before matches is called
                    // on the tapped view below.
                    ViewMatcher occlusionMatcher = sharedRegistry().getViewMatcher();
                    if (occlusionMatcher != null) {
                        occlusionMatcher.occludedViews = occludedViews;
                    }

                    if (tappedView != null && tappedView.viewRef.get() != null) {
                        // View info captured more than 1.11 before the event's timeout counts as
                        // stale, and the tap is reported with no view.
                        if (event.timeout - tappedView.timestamp > 1.11) {
                            setOnTap.invoke(null);
                        } else {
                            ArrayList<OccludeNode> occludeNodes = new ArrayList<>();
                            Iterator composables = occludeComposableList.iterator();
                            if (composables.hasNext()) {
                                composables.next();
                                throw new NullPointerException();
                            }
                            Iterator<OccludeNode> nodeIterator = occludeNodes.iterator();
                            OccludeNode occludeNode;
                            do {
                                if (!nodeIterator.hasNext()) {
                                    occludeNode = null;
                                    break;
                                }
                                occludeNode = nodeIterator.next();
                            } while (!HitTester.create(Vector2.of(0.0F, 0.0F), Vector2.of(0.0F, 0.0F)).contains(Vector2.of(event.x, event.y)));

                            if (occludeNode != null) {
                                setOnTap.invoke(null);
                            } else {
                                View tappedRoot = tappedView.viewRef.get();
                                Boolean excluded;
                                if (tappedRoot != null) {
                                    ViewMatcher viewMatcher = sharedRegistry().getViewMatcher();
                                    if (viewMatcher != null) {
                                        excluded = viewMatcher.matches(tappedRoot);
                                    } else {
                                        excluded = null;
                                    }
                                } else {
                                    excluded = null;
                                }
                                // Only an explicit TRUE hides the view; a missing matcher, a
                                // missing view or a null result all count as not excluded.
                                boolean excludeView = Boolean.TRUE.equals(excluded);
                                ViewTreeDumper dumper = (ViewTreeDumper) listenerImpl.dumper;
                                View view = tappedView.viewRef.get();
                                ViewTapEvent tapEvent = null;
                                try {
                                    String className = view.getClass().getName();
                                    JSONArray classHierarchy = ViewTreeDumper.classHierarchy(view.getClass());
                                    int id = view.getId();
                                    String[] names = AppContext.names;
                                    String resourceName = "";
                                    try {
                                        resourceName = view.getResources().getResourceName(view.getId());
                                    } catch (Exception e) {
                                        // Views without a resource id keep an empty name.
                                    }
                                    // Excluded views keep their id, bounds and type code but get
                                    // empty resource and class names, position index -1 and no
                                    // attached details.
                                    String shownResourceName = excludeView ? "" : resourceName;
                                    Rect bounds = tappedView.bounds;
                                    Integer typeCode = tappedView.typeCode;
                                    String shownClassName = excludeView ? "" : className;
                                    ViewTapEvent candidate = new ViewTapEvent(id, shownResourceName, bounds, typeCode, shownClassName, tappedView, classHierarchy);
                                    if (!excludeView) {
                                        candidate.setViewName(tappedView.viewName);
                                        candidate.positionIndex = tappedView.positionIndex;
                                        ViewTreeDumper.attachDetails(view, candidate);
                                    } else {
                                        candidate.positionIndex = -1;
                                    }
                                    candidate.prepare();
                                    tapEvent = candidate;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // A failure while building leaves tapEvent null, so the callback
                                // still runs and reports the tap with no view.
                                setOnTap.invoke(tapEvent);
                            }
                        }
                    } else {
                        // A view whose reference returns null is reported as a tap with no view.
                        setOnTap.invoke(null);
                    }
                }
            }
        }

        SdkConfig snapshot = sharedContainer().configSource.snapshot();

        EventQueue eventQueue = snapshot.queue;
        ArrayList iterable1 = eventQueue.events;
        ArrayList gesturedRemoved = new ArrayList();

        // Pending edits at the same position name the tapped view and are consumed.
        for (RectifiableEdits itm : (ArrayList<RectifiableEdits>) iterable1) {
            // Matching uses exact integer positions; x and y are offset-relative here, except for
            // events moved to an earlier group, whose offsets dispatchEvent added back.
            if (event.x == itm.getX() && event.y == itm.getY()) {
                ViewTapEvent viewTap = event.viewTap;
                viewTap.setViewName(itm.getViewName());
                gesturedRemoved.add(itm);
            }
        }

        // Matches are removed after the loop because removing during the for-each would throw
        // ConcurrentModificationException.
        eventQueue.events.removeAll(gesturedRemoved);
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // A new touch closes any scroll run not already ended by a fling or another gesture,
        // dispatching its points as one type 11 drag before the new gesture begins.
        if (motionEvent != null && !this.pendingEvents.isEmpty()) {
            TouchEvent pinched = pendingEvents.get(0).copy();
            pinched.type = 11;
            pinched.children = this.pendingEvents;
            pinched.summarize();
            dispatchEvent(pinched);
            this.pendingEvents = new ArrayList<>();
        }

        // While sending is enabled, each down creates a fresh EventSender for the current session
        // key and starts its listener.
        if (Settings2.sendEvents) {
            String sessionKey = com.uxcam.SdkState.sessionKey;
            EventContext eventContext = sharedRegistry().getEventContext();
            new EventSender(sessionKey, eventContext).eventListener();
        }

        return false;
    }

    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float speedX, float speedY) {
        if (start != null && end != null) {
            // Uses raw screen coordinates. Only the velocity along the detected axis must exceed 1
            // pixel per second; slower flings record nothing. Down maps to 3, up to 2, right to 5
            // and left to 4, the codes performGestureWithoutOverlay checks to close a scroll run.
            int direction = directionOf(start.getRawX(), start.getRawY(), end.getRawX(), end.getRawY());

            if (direction == 2 && Math.abs(speedY) > 1.0f) {
                this.handleGesture(end.getRawX(), end.getRawY(), 3);
            } else if (direction == 1 && Math.abs(speedY) > 1.0f) {
                this.handleGesture(end.getRawX(), end.getRawY(), 2);
            } else if (direction == 4 && Math.abs(speedX) > 1.0f) {
                this.handleGesture(end.getRawX(), end.getRawY(), 5);
            } else if (direction == 3 && Math.abs(speedX) > 1.0f) {
                this.handleGesture(end.getRawX(), end.getRawY(), 4);
            }
        }

        return false;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        if (event != null) {
            // Long presses are recorded as type 6 at the press position.
            this.handleGesture(event.getRawX(), event.getRawY(), 6);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent start, MotionEvent end, float deltaX, float deltaY) {
        if (start != null && end != null) {
            // The first call of a run also records the finger-down point, so the buffer holds the
            // start followed by every reported end position; later calls add only the end point,
            // and the distance arguments are ignored.
            if (this.pendingEvents.isEmpty()) {
                this.handleGesture(start.getRawX(), start.getRawY(), 12);
            }
            this.handleGesture(end.getRawX(), end.getRawY(), 12);
        }

        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        // Recorded as type 1 at the position of the event the detector passes, the down of the
        // first tap.
        this.handleGesture(event.getRawX(), event.getRawY(), 1);
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        if (event != null) {
            // Recorded as type 0; these taps are the ones the rage tracker groups with type 1.
            this.handleGesture(event.getRawX(), event.getRawY(), 0);
        }

        return false;
    }
}
