/*
 * Renders one flow step as a view laid over the activity's whole window. The constructor builds
 * the step's content from its config once, onLayout places that content, and dispatchDraw paints
 * the backdrop, the spotlight hole and the tooltip arrow before the children draw over them. show,
 * dismiss and isShowing all turn on whether the view has a parent, and dispatchEvent forwards an
 * event name to the host.
 */
package ui.coachmark;

import app.flow.StepConfig;
import app.insights.ActionHandler;
import app.insights.DialogManager;
import app.inspect.ElementViewBuilder;
import app.inspect.ViewUtils;
import app.messaging.display.ColorUtils;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A flow step drawn over the whole window: the backdrop (with a hole around the target for a
 * SPOTLIGHT), the step's view built from its layout, placed at the screen centre for a MODAL and
 * else above (position TOP) or below the anchor, and for a TOOLTIP an arrow pointing at it.
 */
public final class CoachmarkView extends FrameLayout implements DialogManager.DialogHandle {
    public final Activity activity;
    public final StepConfig stepConfig;
    public final RectF targetRect;
    /**
     * Bounds that the content and the arrow are placed against, in this view's coordinates; needed
     * for every step type but MODAL.
     */
    public final RectF anchorRect;
    public final DialogManager.DialogHost actionHandler;
    public final View content;
    /**
     * One paint is reused for the backdrop, the hole and the arrow, so its transfer mode must be
     * reset after the hole is cut.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static final class CoachmarkBuilder {
        public final Activity activity;
        public StepConfig stepConfig;
        public RectF targetRect;
        public RectF anchorRect;
        public DialogManager.DialogHost actionHandler;

        public CoachmarkBuilder(Activity activity) {
            this.activity = activity;
        }

        public CoachmarkView build() {
            return new CoachmarkView(this);
        }
    }

    CoachmarkView(CoachmarkBuilder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.stepConfig = builder.stepConfig;
        this.targetRect = builder.targetRect;
        this.anchorRect = builder.anchorRect;
        this.actionHandler = builder.actionHandler;
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so the CLEAR draw in dispatchDraw erases
        // only the backdrop just painted and leaves a see-through hole.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.content = ElementViewBuilder.createView(activity, stepConfig, actionHandler);
        if (content != null) {
            addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (content == null) {
            return;
        }
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x;
        int y;
        if (stepConfig.stepType.equals("MODAL")) {
            // Centred in the parent: a 1080 px wide parent and an 800 px wide content give x =
            // (1080 - 800) / 2 = 140.
            x = (right - left - width) / 2;
            y = (bottom - top - height) / 2;
        } else {
            int arrow = (int) ViewUtils.dpToPx(stepConfig.arrowHeight);
            // Centred on the anchor, then clamped into the parent: with width 1080, content 400
            // and anchor centre 1000, x = min(680, 800) = 680; with anchor centre 100, x = max(0,
            // -100) = 0.
            x = Math.max(0, Math.min(right - left - width, (int) anchorRect.centerX() - width / 2));
            // The gap of arrowHeight px left between the anchor and the content is where
            // dispatchDraw puts the arrow.
            y = stepConfig.position.equals("TOP") ? (int) anchorRect.top - arrow - height : (int) anchorRect.bottom + arrow;
        }
        content.layout(x, y, x + width, y + height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (stepConfig.showBackdrop && ColorUtils.isValidHexColor(stepConfig.backdropColor)) {
            paint.setColor(Color.parseColor(stepConfig.backdropColor));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            if (stepConfig.stepType.equals("SPOTLIGHT")) {
                float padding = ViewUtils.dpToPx(stepConfig.spotlightPadding);
                float radius = ViewUtils.dpToPx(stepConfig.spotlightRadius);
                // CLEAR erases the rounded rectangle around the target, grown by the padding on
                // each side.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRoundRect(new RectF(targetRect.left - padding, targetRect.top - padding,
                        targetRect.right + padding, targetRect.bottom + padding), radius, radius, paint);
                paint.setXfermode(null);
            }
        }
        // Drawn before super.dispatchDraw so the content paints over the arrow's base; the
        // triangle's base lies on the content edge facing the anchor and its tip on the anchor's
        // near edge.
        if (content != null && stepConfig.stepType.equals("TOOLTIP") && stepConfig.arrowWidth > 0 && stepConfig.arrowHeight > 0) {
            float half = ViewUtils.dpToPx(stepConfig.arrowWidth) / 2;
            float edge = stepConfig.position.equals("TOP") ? content.getBottom() : content.getTop();
            float tip = stepConfig.position.equals("TOP") ? anchorRect.top : anchorRect.bottom;
            Path path = new Path();
            path.moveTo(anchorRect.centerX() - half, edge);
            path.lineTo(anchorRect.centerX() + half, edge);
            path.lineTo(anchorRect.centerX(), tip);
            path.close();
            String color = stepConfig.layout.styles.backgroundColor;
            // The arrow takes the layout's background colour so it matches the content, or white
            // if that colour is not valid hex.
            paint.setColor(ColorUtils.isValidHexColor(color) ? Color.parseColor(color) : Color.WHITE);
            canvas.drawPath(path, paint);
        }
        super.dispatchDraw(canvas);
    }

    /** With a backdrop the app below takes no touches while the step is shown. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return stepConfig.showBackdrop;
    }

    @Override
    public void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean isShowing() {
        return getParent() != null;
    }

    /**
     * The two flags are not used; the host must be an ActionHandler, since it is cast to one, and
     * the action is always sent with true for both flags.
     */
    @Override
    public void dispatchEvent(String str, boolean z, boolean z2) {
        if (actionHandler != null) {
            ((ActionHandler) actionHandler).dispatchAction(str, null, null, null, null, true, true);
        }
    }
}
