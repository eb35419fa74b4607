/*
 * Covers the activity with a full-size RelativeLayout showing a copy of a target view and, through
 * showWhenReady, a tooltip beside it. Builder gathers the settings. buildAndShow calls
 * showWhenReady at once when the target already has a size, or else registers a LayoutWaiter that
 * calls it after the next global layout. showWhenReady attaches the layout with a 700 ms fade-in;
 * once the target's posted runnable runs and 700 ms more pass, it chooses a placement, computes
 * margins in the layout's coordinates and adds the tooltip. dismiss detaches the layout and nulls
 * hintLayout, which the deferred placement and snapshot steps check before acting.
 */
package app.voice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import app.util.ArrowFlags;

public final class HintOverlay {
    /**
     * Held weakly so the overlay does not keep the activity alive. Methods call get() directly, so
     * they expect the activity to still exist when they run.
     */
    public WeakReference<Activity> activityRef;
    public RelativeLayout hintLayout;
    // 0: not chosen yet, 1: below the target, 2: above, 3: right of it, 4: left of it
    public int placement;
    /**
     * Title and text become the tooltip's titleText and subtitleText. The Builder leaves both null
     * unless set.
     */
    public String title;
    public String text;
    /**
     * The view the tooltip points at. When null, showWhenReady only builds the layout without
     * attaching it, and buildAndShow shows nothing.
     */
    public WeakReference<View> targetRef;
    /**
     * Forwarded to the tooltip as darkIcon.
     */
    public boolean arrowVisible;
    /**
     * When true, no backdrop colour is set, showWhenReady makes the layout non-clickable and adds
     * no copy of the target.
     */
    public boolean dimmed;
    /**
     * Forwarded as the tooltip's titleColorOverride when non-zero; zero leaves the tooltip
     * default.
     */
    public int arrowWidth;
    /**
     * Forwarded as the tooltip's bubbleColorOverride when non-zero.
     */
    public int arrowHeight;
    /**
     * Forwarded as the tooltip's buttonTextColor when non-zero.
     */
    public int padding;
    /**
     * Forwarded as the tooltip's subtitleColor when non-zero.
     */
    public int gravity;
    /**
     * The Builder always passes null here.
     */
    public Typeface typeface;
    public StateListener callback;
    /**
     * Forwarded as the tooltip's style. The Builder defaults it to TooltipView.MODAL_STYLE.
     */
    public int theme;

    public HintOverlay(WeakReference<Activity> activityRef, String title, String text, boolean dimmed, boolean arrowVisible, int arrowWidth, int arrowHeight, int padding, int gravity, Typeface typeface, WeakReference<View> targetRef, StateListener callback, int theme) {
        this.activityRef = activityRef;
        this.title = title;
        this.text = text;
        this.dimmed = dimmed;
        this.targetRef = targetRef;
        // Starting at 0 makes the first placement pass choose below or above from the target's
        // position.
        this.placement = 0;
        this.arrowVisible = arrowVisible;
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
        this.padding = padding;
        this.gravity = gravity;
        this.typeface = typeface;
        this.callback = callback;
        this.theme = theme;
    }

    /**
     * Creates or reuses the overlay layout, schedules tooltip placement on the target and attaches
     * the layout with a 700 ms fade-in. The attach runs synchronously, so the layout is already in
     * the window when the placement code reads its screen location.
     */
    public final void showWhenReady() {
        hintLayout = getOrCreateLayout();

        // Overrides the clickable flag set by getOrCreateLayout and attaches no tap handler.
        if(dimmed) {
            hintLayout.setClickable(false);
        } else if(hintLayout != null) {
            // A backdrop tap goes to ActionClickListener2 with this overlay.
            hintLayout.setOnClickListener(new ActionClickListener2(this));
        }

        if (targetRef != null) {
            final View anchor = targetRef.get();

            // Runs from the target's message queue, then delays the actual placement by 700 ms on
            // the main thread. The tooltip is therefore added no earlier than the end of the
            // layout's 700 ms fade-in.
            class DelayedShowRunnable implements Runnable {
                private final HintOverlay overlay;

                private DelayedShowRunnable(HintOverlay overlay) {
                    this.overlay = overlay;
                }

                @Override
                public void run() {
                    class PlaceHintRunnable implements Runnable {
                        private final DelayedShowRunnable delayed;

                        PlaceHintRunnable(DelayedShowRunnable delayed) {
                            this.delayed = delayed;
                        }

                        @Override
                        public void run() {
                            if(overlay.hintLayout == null) {
                                // Overlay was dismissed before this ran.
                                return;
                            }

                            View target = overlay.targetRef.get();

                            // Chosen once: 1 (below) when the target lies in the top half,
                            // otherwise 2 (above). A non-zero value set earlier is kept.
                            if(overlay.placement == 0) {
                                if(ViewHighlighter.isViewInTopHalf(overlay.activityRef.get(), target)) {
                                    overlay.placement = 1;
                                    // A negative offset means the target's top is above the
                                    // layout's top. For example, a target at screen y 40 with the
                                    // layout at y 80 gives -40, and the overlay is dismissed.
                                    if(overlay.getTopOffset(target) < 0) {
                                        // We cannot place this section on top of this control..
                                        overlay.dismiss();
                                        return;
                                    }
                                } else {
                                    overlay.placement = 2;
                                }
                            }

                            // The target may have become invisible in the meantime.
                            if (target.getVisibility() == View.VISIBLE) {
                                if(!overlay.dimmed) {
                                    // The snapshot is added before the tooltip, so the tooltip is
                                    // drawn above it.
                                    addSnapshot(HintOverlay.this, target, overlay.hintLayout);
                                }

                                // Full width (-1, MATCH_PARENT) and wrapped height (-2,
                                // WRAP_CONTENT). Each branch below adds the parent-edge rules and
                                // margins for its placement.
                                RelativeLayout.LayoutParams tooltipViewParams = new RelativeLayout.LayoutParams(-1, -2);
                                // Placements are tested in the order 3, 4, 1, 2. Placement 3 puts
                                // the tooltip to the right of the target, starting at its right
                                // edge.
                                if (ArrowFlags.matches(overlay.placement, 3)) {
                                    tooltipViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                                    if (ViewHighlighter.isViewInTopHalf(overlay.activityRef.get(), target)) {
                                        // In the top half, the left margin is the target's right
                                        // edge and the top margin is its top, both in layout
                                        // coordinates.
                                        tooltipViewParams.setMargins(overlay.getLeftOffset(target) + target.getWidth(), overlay.getTopOffset(target), 0, 0);
                                        tooltipViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                    } else {
                                        int height = 0;
                                        // The bottom margin is the gap from the target's bottom to
                                        // the visible frame bottom. getUsableHeight subtracts the
                                        // layout's top, which this branch adds back. With frame
                                        // bottom 1900, layout top 80, target top 1200 and height
                                        // 100, the margin is 600 here and 520 in the other branch.
                                        if (ViewHighlighter.hasLargeStatusBar(target)) {
                                            int usableHeight = overlay.getUsableHeight(overlay.activityRef.get());
                                            usableHeight += overlay.getLayoutTop();
                                            height = usableHeight - overlay.getTopOffset(target) - target.getHeight();
                                        } else {
                                            height = overlay.getUsableHeight(overlay.activityRef.get()) - overlay.getTopOffset(target) - target.getHeight();
                                        }

                                        tooltipViewParams.setMargins(overlay.getLeftOffset(target) + target.getWidth(), 0, 0, height);
                                        tooltipViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    }
                                } else if (ArrowFlags.matches(overlay.placement, 4)) {
                                    // Placement 4 puts the tooltip to the left of the target. It
                                    // is aligned to the parent's right edge, with a right margin
                                    // equal to the distance from the target's left edge to the
                                    // layout's right edge.
                                    tooltipViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                                    if (ViewHighlighter.isViewInTopHalf(overlay.activityRef.get(), target)) {
                                        // For example, display width 1080, layout at x 0 and
                                        // target at x 300 give a right margin of 780, so the
                                        // tooltip ends where the target begins.
                                        tooltipViewParams.setMargins(0, overlay.getTopOffset(target), overlay.getRightEdge(overlay.activityRef.get()) - overlay.getLeftOffset(target), 0);
                                        tooltipViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                    } else {
                                        int height = 0;
                                        // Same bottom-margin computation as for placement 3.
                                        if (ViewHighlighter.hasLargeStatusBar(target)) {
                                            int usableHeight = overlay.getUsableHeight(overlay.activityRef.get());
                                            usableHeight += overlay.getLayoutTop();
                                            height = usableHeight - overlay.getTopOffset(target) - target.getHeight();
                                        } else {
                                            height = overlay.getUsableHeight(overlay.activityRef.get()) - overlay.getTopOffset(target) - target.getHeight();
                                        }

                                        tooltipViewParams.setMargins(0, 0, overlay.getRightEdge(overlay.activityRef.get()) - overlay.getLeftOffset(target), height);
                                        tooltipViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    }
                                } else if (ArrowFlags.matches(overlay.placement, 1)) {
                                    // Placement 1: the top margin is the target's bottom, so the
                                    // tooltip starts just below it.
                                    tooltipViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                    tooltipViewParams.setMargins(0, overlay.getTopOffset(target) + target.getHeight(), 0, 0);
                                } else if (ArrowFlags.matches(overlay.placement, 2)) {
                                    // Placement 2: the bottom margin runs from the layout's height
                                    // up to the target's top, so the tooltip ends just above the
                                    // target.
                                    int height;
                                    RelativeLayout hintLayout1 = overlay.hintLayout;
                                    // Uses the layout's measured height when it has one; otherwise
                                    // it estimates the height from the visible frame.
                                    if (hintLayout1 != null && hintLayout1.getHeight() > 0) {
                                        height = overlay.hintLayout.getHeight();
                                    } else {
                                        if (ViewHighlighter.hasLargeStatusBar(target)) {
                                            int usableHeight = overlay.getUsableHeight(overlay.activityRef.get());
                                            usableHeight += overlay.getLayoutTop();
                                            height = usableHeight;
                                        } else {
                                            height = overlay.getUsableHeight(overlay.activityRef.get());
                                        }

                                        // When the layout sits at screen y 0, the estimate also
                                        // adds the status bar height (large status bar only) and
                                        // the navigation bar height. getIdentifier returns 0 when
                                        // the platform has no navigation_bar_height resource,
                                        // which leaves that term at 0.
                                        if (overlay.getLayoutTop() == 0 && overlay.hintLayout != null) {
                                            if (ViewHighlighter.hasLargeStatusBar(target))
                                                height += ViewHighlighter.getStatusBarHeight(target);
                                            int navBarHeight = 0;
                                            int navBarId = target.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                                            if (navBarId > 0) {
                                                navBarHeight = target.getResources().getDimensionPixelSize(navBarId);
                                            }
                                            height += navBarHeight;
                                        }
                                    }
                                    int topOffset = overlay.getTopOffset(target);
                                    // For example, a layout height of 2000 and a target top of
                                    // 1500 give a bottom margin of 500.
                                    int top = height - topOffset;
                                    tooltipViewParams.setMargins(0, 0, 0, top);
                                    tooltipViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                }

                                Context context = overlay.activityRef.get();
                                TooltipView.TooltipConfig config = new TooltipView.TooltipConfig(context);
                                config.titleText = overlay.title;
                                config.subtitleText = overlay.text;
                                // Zero means unset for each of these four values, so the tooltip
                                // keeps its own default.
                                if (overlay.arrowWidth != 0) {
                                    config.titleColorOverride = overlay.arrowWidth;
                                }
                                if (overlay.arrowHeight != 0) {
                                    config.bubbleColorOverride = overlay.arrowHeight;
                                }
                                if (overlay.padding != 0) {
                                    config.buttonTextColor = overlay.padding;
                                }
                                if (overlay.gravity != 0) {
                                    config.subtitleColor = overlay.gravity;
                                }
                                config.typeface = overlay.typeface;
                                // The tooltip receives the chosen placement as its arrow
                                // direction.
                                config.arrowDirection = overlay.placement;
                                config.darkIcon = overlay.arrowVisible;
                                config.style = overlay.theme;
                                config.session = new SessionHolder(overlay);
                                // The target's bounds in layout coordinates, from the same offset
                                // helpers used for the margins.
                                config.anchorRect = new RectF(
                                        overlay.getLeftOffset(target),
                                        overlay.getTopOffset(target),
                                        overlay.getLeftOffset(target) + target.getWidth(),
                                        overlay.getTopOffset(target) + target.getHeight());

                                TooltipView tooltip = new TooltipView(config.contextRef.get(), config);

                                tooltip.setId(View.generateViewId());

                                Animation anim = new ScaleAnimation(
                                        0.0f, 1.0f, // Start and end values for the X axis scaling
                                        0.0f, 1.0f, // Start and end values for the Y axis scaling
                                        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                                        Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
                                anim.setFillAfter(true); // Needed to keep the result of the animation
                                anim.setStartOffset(0);
                                anim.setDuration(200);

                                if(tooltip.getParent() != null) {
                                    ((ViewGroup)tooltip.getParent()).removeView(tooltip);
                                }

                                tooltip.startAnimation(anim);
                                // Added after the snapshot, so it is drawn on top of it.
                                overlay.hintLayout.addView(tooltip, tooltipViewParams);
                            } else {
                                // A target that is no longer visible ends the overlay instead of
                                // getting a tooltip.
                                overlay.dismiss();
                            }
                        }
                    }

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new FatalSafeRunnable(new PlaceHintRunnable(DelayedShowRunnable.this)), 700);
                }
            }
            int maxCount = ThreadPools.CPU_COUNT;
            // View.post holds the runnable until the target is attached if it is not attached yet,
            // so placement starts only after that.
            anchor.post(new FatalSafeRunnable(new DelayedShowRunnable(this)));


            // The layout is attached to the grandparent of android.R.id.content, so it sits above
            // the activity's content view.
            if(hintLayout != null) {
                AlphaAnimation anim = ViewHighlighter.createFadeInAnimation(700);
                ViewGroup c = (ViewGroup) activityRef.get().findViewById(android.R.id.content).getParent().getParent();
                ViewGroup hintLayoutParent = (ViewGroup) hintLayout.getParent();
                // A reused layout may still have a parent, and addView throws
                // IllegalStateException for a child that already has one.
                if (this.hintLayout.getParent() != null) {
                    hintLayoutParent.removeView(hintLayout);
                }
                RelativeLayout layout = hintLayout;
                layout.startAnimation(anim);
                c.addView(layout);
            }
        }
    }

    /** The coachmark's pending LayoutPassListener (SlangEventHandler). */
    public static ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Shows the overlay with only a copy of the anchor: no tooltip or placement, a 500 ms fade-in,
     * and a clickable backdrop even when dimmed. The snapshot is added whatever the dimmed
     * setting.
     */
    public final void show(final View anchor) {
        hintLayout = getOrCreateLayout();

        if(hintLayout != null) {
            hintLayout.setOnClickListener(new ActionClickListener2(this));
        }

        if(anchor != null) {
            // The snapshot is taken from the anchor's queue, after the layout below has been
            // attached synchronously.
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    if(hintLayout == null) {
                        // Overlay was dismissed before this ran.
                        return;
                    }

                    // The anchor may have become invisible in the meantime.
                    if (anchor.getVisibility() == View.VISIBLE) {
                        addSnapshot(HintOverlay.this, anchor, hintLayout);
                    }
                }
            });
        }

        if(hintLayout != null) {
            AlphaAnimation anim = ViewHighlighter.createFadeInAnimation(500);

            ViewGroup c = (ViewGroup) activityRef.get().findViewById(android.R.id.content).getParent().getParent();
            ViewGroup hintLayoutParent = (ViewGroup) hintLayout.getParent();
            if (this.hintLayout.getParent() != null) {
                hintLayoutParent.removeView(hintLayout);
            }
            RelativeLayout hintLayout = this.hintLayout;
            hintLayout.startAnimation(anim);
            c.addView(hintLayout);
        }
    }

    /**
     * Copies the anchor's current drawing into an ImageView placed over the anchor's position in
     * the layout, with a 700 ms pulse. Tapping the copy goes to ViewClickHandler.
     */
    public static void addSnapshot(final HintOverlay overlay, View anchor, RelativeLayout layout) {

        if(anchor == null)
            return;

        Bitmap b = null;
        // A zero-sized anchor gives no bitmap, which leaves the ImageView empty.
        if (anchor.getWidth() != 0 && anchor.getHeight() != 0) {
            anchor.setDrawingCacheEnabled(true);
            // The bitmap is copied because turning the drawing cache off discards the cached one.
            b = Bitmap.createBitmap(anchor.getDrawingCache());
            anchor.setDrawingCacheEnabled(false);
        }

        final ImageView i = new ImageView(overlay.activityRef.get());
        i.setImageBitmap(b);
        i.setOnClickListener(new ViewClickHandler(overlay));

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(-2, -2);

        int marginLeft = overlay.getLeftOffset(anchor);
        int marginTop = overlay.getTopOffset(anchor);
        // The right margin fills the space from the anchor's right edge to the layout's right
        // edge. For example, a right edge of 1080, a left offset of 100 and a width of 200 give
        // 780.
        int marginRight = overlay.getRightEdge(overlay.activityRef.get()) - overlay.getLeftOffset(anchor) - anchor.getWidth();
        int marginBottom = 0;
        p.setMargins(marginLeft, marginTop, marginRight, marginBottom);

        if(i.getParent() != null) {
            ((ViewGroup)i.getParent()).removeView(i);
        }

        ViewHighlighter.startPulseAnimation(i, 700, 1.05f, 1.05f);
        layout.addView(i, p);

    }

    /**
     * The anchor's screen x minus the layout's screen x, or the raw screen x while hintLayout is
     * null. For example, an anchor at x 300 with the layout at x 0 gives 300.
     */
    public final int getLeftOffset(View anchor) {
        int[] locationAnchor = new int[2];
        anchor.getLocationOnScreen(locationAnchor);

        int[] locationRLParent = new int[2];
        int marginLeft = locationAnchor[0];

        if (hintLayout != null) {
            hintLayout.getLocationOnScreen(locationRLParent);
            marginLeft = locationAnchor[0] - locationRLParent[0];
        }

        return marginLeft;
    }

    /**
     * The anchor's screen y minus getLayoutTop. For example, an anchor at y 500 with the layout at
     * y 80 gives 420.
     */
    public final int getTopOffset(View anchor) {
        int[] locationAnchor = new int[2];
        anchor.getLocationOnScreen(locationAnchor);

        int statusBarHeight = getLayoutTop();

        int marginTop = locationAnchor[1] - statusBarHeight;
        return marginTop;
    }

    /**
     * Height from the layout's top to the bottom of the activity's visible frame as reported by
     * ViewHighlighter.
     */
    public final int getUsableHeight(Activity a) {
        return ViewHighlighter.getVisibleFrameBottom(a) - getLayoutTop();
    }

    /**
     * Display width minus the layout's screen x, which is the screen's right edge in layout
     * coordinates. While hintLayout is null it is just the display width.
     */
    public final int getRightEdge(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        android.graphics.Point size = new android.graphics.Point();
        display.getSize(size);
        int rightEdge = size.x;

        int[] locationRLParent = new int[2];
        int marginLeft = 0;

        if (hintLayout != null) {
            hintLayout.getLocationOnScreen(locationRLParent);
            marginLeft = locationRLParent[0];
        }

        rightEdge = rightEdge - marginLeft;

        return rightEdge;
    }

    /**
     * The layout's screen y, or 0 while hintLayout is null.
     */
    public final int getLayoutTop() {
        int layoutTop = 0;

        if (hintLayout != null) {
            int[] locationRLParent = new int[2];
            hintLayout.getLocationOnScreen(locationRLParent);
            layoutTop += locationRLParent[1];
        }

        return layoutTop;
    }

    /**
     * Reuses the view with the fixed id 731 if the activity already has one, so an overlay shown
     * before an earlier one is dismissed shares its layout. A new layout fills its parent, gets
     * the backdrop colour only when not dimmed, and is clickable so it consumes taps.
     */
    public final RelativeLayout getOrCreateLayout() {
        RelativeLayout hintLayout;

        if(activityRef.get().findViewById(731) != null) {
            hintLayout = (RelativeLayout) activityRef.get().findViewById(731);
        } else {
            hintLayout = new RelativeLayout(activityRef.get());
            hintLayout.setId(731);
            hintLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            if(!dimmed) {
                hintLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activityRef.get(), 2131100349));
            }

            hintLayout.setClickable(true);
        }

        return hintLayout;
    }

    /**
     * Removes the layout from the content view's grandparent and nulls hintLayout. Pending
     * placement and snapshot runnables check that field and stop. Afterwards the offset helpers
     * fall back to raw screen positions.
     */
    public final void dismiss() {
        ViewGroup rootView = (ViewGroup) activityRef.get().findViewById(android.R.id.content).getParent().getParent();
        rootView.removeView(hintLayout);
        hintLayout = null;
    }

    /**
     * Collects overlay settings. The four integer colour fields stay 0 unless set, which leaves
     * the tooltip defaults.
     */
    public static final class Builder {
        public WeakReference<Activity> activityRef;
        public String title;
        public String text;
        public WeakReference<View> targetRef;
        public boolean arrowVisible;
        public boolean dimmed;
        public int arrowWidth;
        public int arrowHeight;
        public int padding;
        public int gravity;
        public StateListener callback;
        public int theme;

        public Builder(Activity activity) {
            activityRef = new WeakReference<>(activity);
            theme = TooltipView.MODAL_STYLE;
            title = null;
            text = null;
            dimmed = false;
            targetRef = null;
            callback = null;
        }

        public final HintOverlay create() {
            return new HintOverlay(this.activityRef, this.title, this.text, this.dimmed, this.arrowVisible, this.arrowWidth, this.arrowHeight, this.padding, this.gravity, null, this.targetRef, this.callback, this.theme);
        }

        /**
         * Creates the overlay and shows it at once if the target already has a non-zero size, or
         * else after the target's next global layout. With no target nothing is shown, but the
         * overlay is still returned.
         */
        public final HintOverlay buildAndShow() {
            HintOverlay overlay = create();

            if (targetRef != null) {

                final View anchor = targetRef.get();

                if(anchor.getHeight() != 0 && anchor.getWidth() != 0) {
                    overlay.showWhenReady();
                } else {
                    LayoutWaiter waiter = new LayoutWaiter(overlay, anchor);
                    anchor.getViewTreeObserver().addOnGlobalLayoutListener(waiter);
                }
            }

            return overlay;
        }

        /**
         * One-shot layout listener: it shows the overlay on the first global layout pass and
         * unregisters itself in finally. A failure is therefore reported once rather than retried
         * on every later layout pass.
         */
        public final class LayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
            public final HintOverlay overlay;
            public final View targetView;

            public LayoutWaiter(HintOverlay overlay, View targetView) {
                this.overlay = overlay;
                this.targetView = targetView;
            }

            public final void onGlobalLayout() {
                try {
                    overlay.showWhenReady();
                } catch (Exception ex) {
                    ErrorReporter.report(ex, "md", ex.getLocalizedMessage());
                } finally {
                    targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // the window it was merged into, which the target may have left since
                    overlay.activityRef.get().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        }
    }
}
