/*
 * A Drawable whose size comes from setWidth and setHeight rather than from its content. draw fills
 * an oval over the bounds with the background paint, then stretches the icon over the same bounds.
 * The icon and the tint can be set in either order: setIcon applies any stored foreground colour,
 * and setForegroundColor retints any icon already loaded.
 */
package overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * A BADGE step's dot: an oval of the given size and colour, with an optional icon tinted in the
 * foreground colour, drawn in its view's overlay.
 */
public final class OverlayBadge extends Drawable {
    public final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private int height;
    private int foregroundColor;
    private Drawable icon;

    private OverlayBadge(Context context) {
        this.context = context;
    }

    public static OverlayBadge create(Context context) {
        return new OverlayBadge(context);
    }

    /** Back to an empty badge: no icon, no size. */
    public void clear() {
        icon = null;
        width = 0;
        height = 0;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getIntrinsicWidth() {
        return width;
    }

    public int getIntrinsicHeight() {
        return height;
    }

    public void setBackgroundColor(int color) {
        paint.setColor(color);
    }

    public void setIcon(int resId) {
        // mutate gives the badge its own drawable state, so tinting the icon leaves other users of
        // the same resource unchanged.
        icon = context.getDrawable(resId).mutate();
        // A foreground colour of 0 counts as unset, so a fully transparent tint is never applied
        // here.
        if (foregroundColor != 0) {
            icon.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setForegroundColor(int color) {
        foregroundColor = color;
        if (icon != null) {
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, paint);
        if (icon != null) {
            // The bounds are copied on every draw so the icon follows any later change to the
            // badge bounds.
            icon.setBounds(getBounds());
            icon.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter reach only the oval's paint; the icon keeps its own.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
