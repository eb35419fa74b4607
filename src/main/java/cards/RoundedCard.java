/*
 * Colour and corner radius go straight into the drawable, while stroke width and colour are only
 * stored until applyStyle() sets the stroke, installs the drawable as background and clips
 * children to it. Stroke changes made after applyStyle() show only once it is called again.
 */
package cards;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

/**
 * A frame with a rounded, bordered background; the colour, radius and border are gathered and
 * take effect in applyStyle().
 */
public class RoundedCard extends FrameLayout {
    private final GradientDrawable shape = new GradientDrawable();
    /**
     * Zero until set, which applyStyle() passes on as a zero-width stroke.
     */
    private int strokeWidth;
    private int strokeColor;

    public RoundedCard(Context context) {
        super(context);
    }

    public void setCardColor(int color) {
        shape.setColor(color);
    }

    public void setRadius(float radius) {
        shape.setCornerRadius(radius);
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void applyStyle() {
        shape.setStroke(strokeWidth, strokeColor);
        setBackground(shape);
        // Clips children to the background's rounded outline, so content stays inside the corners.
        setClipToOutline(true);
    }
}
