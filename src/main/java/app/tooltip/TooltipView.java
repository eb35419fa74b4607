/*
 * Draws a COACHMARK tooltip as a rounded bubble with an arrow pointing at a target rect, and
 * reports its lifecycle to a TooltipListener. Being attached to a window marks it visible and
 * calls onShown. Each draw rebuilds the text layouts and the bubble's position from
 * TooltipOptions. Touch handling uses the bubble rect from the last draw, and setInteractive
 * decides whether it closes or only stops taking touches.
 */
package app.tooltip;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A COACHMARK step's tooltip: a bubble with title and body below the target (above it when there
 * is no room below), its arrow arrowOffset dp from the target's left edge. A tap on the bubble asks
 * for dismissal; a tap elsewhere dismisses it at once.
 */
public final class TooltipView extends View {
    public interface TooltipListener {
        void onShown();

        void onDismissed(TooltipView tooltipView);

        void onDismissRequested(TooltipView tooltipView);
    }

    public final ViewGroup decor;
    public final ViewGroup content;
    public final TooltipOptions options;
    public final TooltipListener listener;
    public boolean dismissed = false;
    public boolean visible = false;
    /**
     * Only ever cleared, never set back to true, so turning touches off lasts for the view's life.
     */
    private boolean interactive = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private StaticLayout title;
    private StaticLayout body;

    public TooltipView(Activity activity, ViewGroup decor, ViewGroup content, TooltipOptions options, TooltipListener listener) {
        super(activity);
        this.decor = decor;
        this.content = content;
        this.options = options;
        this.listener = listener;
    }

    /**
     * true closes the tooltip (it leaves the window); false only stops it from taking touches, as
     * after it has been dismissed.
     */
    public void setInteractive(boolean close) {
        if (close) {
            dismissed = true;
            visible = false;
            // The parent check makes a second close harmless once the view has left its parent.
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        } else {
            interactive = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        visible = true;
        listener.onShown();
    }

    /**
     * Converts dp to pixels with the display density; for example 12 dp at density 2 is 24 px.
     */
    private float px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private StaticLayout text(CharSequence text, int color, float alpha, int sp, android.graphics.Typeface typeface, int width) {
        // A missing title or body gets no layout and adds no height to the bubble.
        if (text == null) {
            return null;
        }
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color);
        textPaint.setAlpha((int) (alpha * 255));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        textPaint.setTypeface(typeface);
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = px(12);
        float arrow = px(8);
        // The bubble width is the view width less padding on both sides, capped at 280 dp. For
        // example, at density 2 in a 1080 px view, pad is 24 px and the width is min(1032, 560) =
        // 560.
        int width = (int) Math.min(getWidth() - 2 * pad, px(280));
        title = text(options.titleText, options.titleColor, options.titleAlpha, options.titleSize, options.primaryTypeface, width - (int) (2 * pad));
        body = text(options.bodyText, options.bodyColor, options.bodyAlpha, options.bodySize, options.secondaryTypeface, width - (int) (2 * pad));
        float height = 2 * pad + (title != null ? title.getHeight() : 0) + (body != null ? body.getHeight() : 0);
        float arrowX = options.target.left + px(options.arrowOffset);
        // The bubble goes below the target only if the arrow and the whole bubble fit above the
        // view's bottom; otherwise it is placed above the target.
        boolean below = options.target.bottom + arrow + height <= getHeight();
        // Centred on the arrow, then clamped to stay pad away from both edges. For example, arrowX
        // 100 with width 560 gives -180, which the clamp raises to 24.
        float left = Math.max(pad, Math.min(getWidth() - pad - width, arrowX - width / 2f));
        float top = below ? options.target.bottom + arrow : options.target.top - arrow - height;
        bubble.set(left, top, left + width, top + height);
        Path path = new Path();
        path.addRoundRect(bubble, px(6), px(6), Path.Direction.CW);
        Path tip = new Path();
        // The triangle's base sits on the bubble edge that faces the target, and its apex touches
        // the target's bottom or top edge.
        tip.moveTo(arrowX - arrow, below ? bubble.top : bubble.bottom);
        tip.lineTo(arrowX, below ? options.target.bottom : options.target.top);
        tip.lineTo(arrowX + arrow, below ? bubble.top : bubble.bottom);
        tip.close();
        // Joining the triangle and the rounded rect into one path lets the stroke outline a single
        // shape with no line across the arrow's base.
        path.op(tip, Path.Op.UNION);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(options.backgroundColor);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(px(1));
        paint.setColor(options.borderColor);
        canvas.drawPath(path, paint);
        // The save and restore keep the text translation from affecting later drawing on the
        // canvas.
        canvas.save();
        canvas.translate(bubble.left + pad, bubble.top + pad);
        if (title != null) {
            title.draw(canvas);
            // Moves down by the title's height so the body starts right below it.
            canvas.translate(0, title.getHeight());
        }
        if (body != null) {
            body.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactive || dismissed) {
            // Returning false lets touches fall through to the views beneath once the tooltip is
            // closed or no longer interactive.
            return false;
        }
        // Down and move events are still consumed (the method returns true) so that the gesture's
        // ACTION_UP reaches this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (bubble.contains(event.getX(), event.getY())) {
                // A tap inside the bubble leaves the decision to the listener; the tooltip stays
                // shown.
                listener.onDismissRequested(this);
            } else {
                // A tap outside closes the tooltip first and then tells the listener, so the
                // listener sees it already dismissed and detached.
                setInteractive(true);
                listener.onDismissed(this);
            }
        }
        return true;
    }
}
