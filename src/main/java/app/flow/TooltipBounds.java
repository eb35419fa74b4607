/*
 * Wraps a view's bounds and shifts them by dp offsets converted to pixels.
 */
package app.flow;

import app.inspect.ViewUtils;

import android.graphics.RectF;

public final class TooltipBounds {
    public RectF bounds;

    public TooltipBounds(RectF rect) {
        this.bounds = rect;
    }

    /**
     * Subtracts num from both left and right and adds num2 to both top and bottom, so the
     * rectangle moves left and down without changing size. E.g. if dpToPx gives 20 for num and 10
     * for num2, (100, 50, 200, 80) becomes (80, 60, 180, 90). num and num2 must be non-null.
     */
    public final RectF offsetBounds(Integer num, Integer num2) {
        RectF rectF = bounds;
        RectF rectF2 = new RectF(rectF);
        return new RectF(rectF2.left - ViewUtils.dpToPx(num.intValue()), rectF2.top + ViewUtils.dpToPx(num2.intValue()), rectF2.right - ViewUtils.dpToPx(num.intValue()), rectF2.bottom + ViewUtils.dpToPx(num2.intValue()));
    }
}
