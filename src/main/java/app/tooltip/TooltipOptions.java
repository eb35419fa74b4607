/*
 * Holds the target rect and the text, colours, sizes and fonts that TooltipView reads on every
 * draw. The defaults give black and dark grey text on a white bubble with no visible border.
 */
package app.tooltip;

import app.flow.StepConfig;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spanned;

/** What a COACHMARK step's tooltip shows and where: the target's bounds in window pixels. */
public final class TooltipOptions {
    public final Rect target;
    public StepConfig stepConfig;
    /**
     * In dp; TooltipView converts it to pixels and adds it to target.left to place the arrow.
     */
    public int arrowOffset;
    public Spanned titleText;
    public Spanned bodyText;
    public int titleColor = Color.BLACK;
    public int bodyColor = Color.DKGRAY;
    public int backgroundColor = Color.WHITE;
    public int borderColor = Color.TRANSPARENT;
    /**
     * From 0 to 1; TooltipView scales it to a paint alpha of 0 to 255.
     */
    public float titleAlpha = 1.0f;
    public float bodyAlpha = 1.0f;
    /**
     * In sp, scaled by the display metrics when drawn.
     */
    public int titleSize = 16;
    public int bodySize = 14;
    public Typeface primaryTypeface;
    public Typeface secondaryTypeface;

    public TooltipOptions(Rect target) {
        this.target = target;
    }
}
