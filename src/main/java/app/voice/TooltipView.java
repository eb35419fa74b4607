/*
 * Draws a tooltip bubble with a pointed arrow aimed at an anchor rectangle. The constructor
 * inflates one of two layouts chosen by TooltipConfig.style, then fills in the title, subtitle,
 * close icon and button, works out the bubble color and attaches click listeners. onDraw paints a
 * rounded rectangle inset by the edge margin and places a diamond arrow on the side given by
 * arrowDirection, clamped so it stays away from the corners. For the image style it also rounds a
 * bundled image into the layout's image view. TooltipConfig carries every setting in, and a zero
 * color means no override.
 */
package app.voice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

import app.util.ResponseStatusMapper;

public final class TooltipView extends ConstraintLayout {
    public static final int DEFAULT_BACKGROUND_COLOR = 0;
    /**
     * These are compared against TooltipConfig.style. Any other value inflates no layout, which
     * leaves contentView null, so every child lookup returns null and those setup steps are
     * skipped.
     */
    static final int MODAL_STYLE = 1;
    public static final int MODAL_WITH_IMAGE_STYLE = 2;
    /**
     * Sizes passed through dpToPixelsInt at each use: the arrow length, the extra arrow inset, and
     * the gap between the view edge and the bubble.
     */
    private static int ARROW_SIZE = 15;
    private static int ARROW_INSET = 10;
    private static int SIDE_MARGIN = 20;
    /**
     * Anchor in screen coordinates, copied by reference from the config. A null anchor centers the
     * arrow on its edge.
     */
    public RectF anchorRect;
    public float cornerRadius = 10.0f;
    public int arrowDirection;
    /**
     * Used only as the corner radius when rounding the image in drawBubble, not for the arrow.
     */
    public float arrowRadius = 45.0f;
    public View contentView;
    public int bubbleColor;
    /**
     * Bubble fill for the non-image styles when no bubbleColorOverride is given.
     */
    public int backgroundColor = -1052689;
    public int style;
    public int titleColor = 0;




    public TooltipView(Context context, TooltipConfig tooltipConfig) {
        super(context);

        style = tooltipConfig.style;
        setWillNotDraw(false); //Required to draw on 'Canvas'

        if (style == MODAL_STYLE) {
            // Inflating with this as root attaches the layout and returns this view itself.
            // contentView is therefore the tooltip, and child lookups search the inflated layout.
            contentView = inflate(getContext(), R.layout.tooltip_view_modal, this);
            titleColor = -14144981;
            cornerRadius = 10.0f;

        } else if (style == MODAL_WITH_IMAGE_STYLE ) {
            contentView = inflate(getContext(), R.layout.tooltip_view_modal_with_image, this);
            titleColor = UiConfig.getBrandColor();
            cornerRadius = 25.0f;
        }

        // The title is shown only when text was given and the layout has a title view. A nonzero
        // override color wins over the style's default titleColor.
        if (tooltipConfig.titleText != null && getTitleView() != null) {
            getTitleView().setVisibility(VISIBLE);
            ((TextView) getTitleView()).setText(tooltipConfig.titleText);
            ((TextView) getTitleView()).setTextColor(tooltipConfig.titleColorOverride != 0 ? tooltipConfig.titleColorOverride : titleColor);
            if (tooltipConfig.typeface != null)
                ((TextView) getTitleView()).setTypeface(tooltipConfig.typeface);
        }

        if (tooltipConfig.subtitleText != null && getSubtitleView() != null) {
            getSubtitleView().setVisibility(VISIBLE);
            ((TextView) getSubtitleView()).setText(tooltipConfig.subtitleText);
            ((TextView) getSubtitleView()).setTextColor(tooltipConfig.subtitleColor);
            if (tooltipConfig.typeface != null)
                ((TextView) getSubtitleView()).setTypeface(tooltipConfig.typeface);
        }

        // Tints the close icon with one of two tertiary text colors, chosen by darkIcon.
        if (getIconView() != null) {
            ((ImageView) getIconView()).setImageDrawable(
                    ViewUtils.tintDrawable(contentView.getContext(), R.drawable.voice_close_icon_svg, ContextCompat.getColor(tooltipConfig.darkIcon ? contentView.getContext() : contentView.getContext(), tooltipConfig.darkIcon ? R.color.tertiaryTextColor : R.color.sdk_slang_tertiary_text_color)));
        }

        if (style == MODAL_WITH_IMAGE_STYLE) {
            if (tooltipConfig.bubbleColorOverride != 0) {
                bubbleColor = tooltipConfig.bubbleColorOverride;
            } else {
                // Blend the brand color towards white by the configured ratio
                float blendRatio = Float.parseFloat((String) UiConfig.coachMarkBackgroundBlendRatio.value);
                int brandColor = UiConfig.getBrandColor();
                float inverseRatio = 1.0f - blendRatio;
                // Each channel is a weighted average. For example, a ratio of 0.8 with a brand red
                // of 0 gives 255*0.8 + 0*0.2 = 204 red, and the int cast truncates. The ratio is
                // parsed from a string, so an unparsable value makes the constructor throw.
                float alpha = Color.alpha(Color.WHITE) * blendRatio + Color.alpha(brandColor) * inverseRatio;
                float red = Color.red(Color.WHITE) * blendRatio + Color.red(brandColor) * inverseRatio;
                float green = Color.green(Color.WHITE) * blendRatio + Color.green(brandColor) * inverseRatio;
                float blue = Color.blue(Color.WHITE) * blendRatio + Color.blue(brandColor) * inverseRatio;
                bubbleColor = Color.argb((int) alpha, (int) red, (int) green, (int) blue);
            }
            // The button gets a rounded background. A nonzero buttonTextColor makes it an outline
            // in that color with bold text; otherwise it is filled and outlined in the brand color
            // with white text.
            if (getButtonView() != null ) {
                GradientDrawable drawableShape = new GradientDrawable();
                drawableShape.setShape(GradientDrawable.RECTANGLE);
                drawableShape.setCornerRadius(40);
                int  strokeColor =  0;
                int fillColor = 0;

                if (tooltipConfig.buttonTextColor != 0) {
                     strokeColor = tooltipConfig.buttonTextColor;
                    fillColor = 0;
                    getButtonView().setTextColor(tooltipConfig.buttonTextColor);
                    if (tooltipConfig.typeface != null)
                        getButtonView().setTypeface(tooltipConfig.typeface,Typeface.BOLD);
                } else {
                     strokeColor = UiConfig.getBrandColor();
                     fillColor = UiConfig.getBrandColor();

                    getButtonView().setTextColor(Color.WHITE);
                    if (tooltipConfig.typeface != null)
                        getButtonView().setTypeface(tooltipConfig.typeface);
                }
                // A zero color skips the stroke or the fill, so the outlined variant keeps a
                // transparent interior.
                if (strokeColor != 0)
                drawableShape.setStroke(5, strokeColor); // Set border thickness and color
                    if (fillColor != 0)
                drawableShape.setColor(fillColor);
                getButtonView().setBackground(drawableShape);
            }
        } else {
            bubbleColor = tooltipConfig.bubbleColorOverride != 0 ? tooltipConfig.bubbleColorOverride : backgroundColor;
        }

        arrowDirection = tooltipConfig.arrowDirection;
        anchorRect = tooltipConfig.anchorRect;
        // The icon, the whole tooltip (contentView) and the button each get their own listener,
        // all built from the same config.
        if (getIconView() != null)
            getIconView().setOnClickListener(new CloseClickListener(tooltipConfig));
        if (contentView != null)
            contentView.setOnClickListener(new ShareClickListener(tooltipConfig));
        if (getButtonView() != null)
            getButtonView().setOnClickListener(new CancelClickListener(tooltipConfig));
    }

    /**
     * Each of these getters looks the child up by id on every call and returns null when no layout
     * was inflated.
     */
    private View getSubtitleView() {
        return contentView != null ? contentView.findViewById(R.id.tooltip_subtitle) : null;
    }

    private View getTitleView() {
        return contentView != null? contentView.findViewById(R.id.tooltip_title) : null;
    }

    private TextView getButtonView() {
        return contentView != null ? (TextView) contentView.findViewById(R.id.modal_button) : null;
    }

    private View getIconView() {
        return contentView != null? contentView.findViewById(R.id.tooltip_action_e_icon) : null;
    }

    private static int getEdgeMargin() {
        return ViewHighlighter.dpToPixelsInt(SIDE_MARGIN);
    }

    /**
     * Minimum distance from the view edge to the arrow's center: the edge margin plus ARROW_INSET.
     * This keeps the arrow at least ARROW_INSET inside the bubble's outer bounds.
     */
    private static int getArrowInset() {
        return getEdgeMargin() + ViewHighlighter.dpToPixelsInt(ARROW_INSET);
    }

    private int[] getScreenLocation() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location;
    }

    /**
     * Converts the anchor's screen x to a view-local x and clamps it to [inset, width - inset].
     * Example: with the view at screen x 100, width 600 and inset 90, an anchor center of 150
     * gives 90, 800 gives 510, and 400 gives 300.
     */
    public final int computeArrowX(RectF anchor) {
        int arrowX;
        if (anchor.centerX() > getScreenLocation()[0] + getWidth() - getArrowInset()) {
            arrowX = getWidth() - getArrowInset();
        } else if (anchor.centerX() < getScreenLocation()[0] + getArrowInset()) {
            arrowX = getArrowInset();
        } else {
            arrowX = Math.round(anchor.centerX() - getScreenLocation()[0]);
        }
        return arrowX;
    }

    /**
     * Paints the bubble and the arrow with one fill paint. The arrow is a filled diamond centered
     * on a bubble edge, so its inner half merges with the bubble and its outer half shows as the
     * point.
     */
    public final void drawBubble(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.bubbleColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((float) 4);
        RectF roundRect = new RectF((float) getEdgeMargin(), (float) getEdgeMargin(), (float) (getWidth() - getEdgeMargin()), (float) (getHeight() - getEdgeMargin()));
        canvas.drawRoundRect(roundRect, this.cornerRadius, this.cornerRadius, paint);
        int arrowX;
        int arrowY;
        // Direction 3 puts the arrow on the left bubble edge, 4 on the right, 1 on the top, and
        // any other value on the bottom.
        if (ResponseStatusMapper.matches(this.arrowDirection, 3)) {
            arrowX = getEdgeMargin();
            // Without an anchor, the arrow sits at the vertical middle of the edge.
            if (this.anchorRect == null) {
                arrowY = getHeight() / 2;
            } else {
                RectF anchor = this.anchorRect;
                // This is the same clamp as computeArrowX, but vertical. The status bar height is
                // added to the anchor's y before the view's screen y is subtracted, and both
                // bounds are shifted by that same amount.
                if (anchor.centerY() > ((float) ((getScreenLocation()[1] + getHeight()) - getArrowInset())) - ((float) ViewHighlighter.getStatusBarHeight(this))) {
                    arrowY = getHeight() - getArrowInset();
                } else if (anchor.centerY() < ((float) (getScreenLocation()[1] + getArrowInset())) - ((float) ViewHighlighter.getStatusBarHeight(this))) {
                    arrowY = getArrowInset();
                } else {
                    arrowY = Math.round((anchor.centerY() + ((float) ViewHighlighter.getStatusBarHeight(this))) - ((float) getScreenLocation()[1]));
                }
            }
        } else if (ResponseStatusMapper.matches(this.arrowDirection, 4)) {
            arrowX = getWidth() - getEdgeMargin();
            if (this.anchorRect == null) {
                arrowY = getHeight() / 2;
            } else {
                RectF anchor3 = this.anchorRect;
                if (anchor3.centerY() > ((float) ((getScreenLocation()[1] + getHeight()) - getArrowInset())) - ((float) ViewHighlighter.getStatusBarHeight(this))) {
                    arrowY = getHeight() - getArrowInset();
                } else if (anchor3.centerY() < ((float) (getScreenLocation()[1] + getArrowInset())) - ((float) ViewHighlighter.getStatusBarHeight(this))) {
                    arrowY = getArrowInset();
                } else {
                    arrowY = Math.round((anchor3.centerY() + ((float) ViewHighlighter.getStatusBarHeight(this))) - ((float) getScreenLocation()[1]));
                }
            }
        } else if (ResponseStatusMapper.matches(this.arrowDirection, 1)) {
            // Top and bottom arrows take x from computeArrowX, or the horizontal middle when there
            // is no anchor.
            arrowX = this.anchorRect == null ? getWidth() / 2 : computeArrowX(this.anchorRect);
            arrowY = getEdgeMargin();
        } else {
            arrowX = this.anchorRect == null ? getWidth() / 2 : computeArrowX(this.anchorRect);
            arrowY = getHeight() - getEdgeMargin();
        }
        // Diamond half-width. For example, if dpToPixelsInt(ARROW_SIZE) returns 40, the diamond
        // spans 40 px across and 80 px vertically. Sideways arrows then stick out 20 px past the
        // edge, while top and bottom ones stick out 40 px.
        int halfArrowSize = ViewHighlighter.dpToPixelsInt(ARROW_SIZE) / 2;
        Path path = new Path();
        float f = (float) arrowX;
        float f2 = (float) arrowY;
        path.moveTo(f, f2 + ((float) ViewHighlighter.dpToPixelsInt(ARROW_SIZE)));
        path.lineTo(f - ((float) halfArrowSize), f2);
        path.lineTo(f, f2 - ((float) ViewHighlighter.dpToPixelsInt(ARROW_SIZE)));
        path.lineTo(((float) halfArrowSize) + f, f2);
        path.lineTo(f, f2 + ((float) ViewHighlighter.dpToPixelsInt(ARROW_SIZE)));
        path.close();
        canvas.drawPath(path, paint);

        // For the image style, the bundled image is decoded on every draw, its corners are rounded
        // into a new bitmap, and the result is set on the tooltip_image view.
        if (style == MODAL_WITH_IMAGE_STYLE) {

            // Get original image
            Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.voice_coach_mark_modal_default);

            // Create a new bitmap for rounded corners
            Bitmap roundedBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);

            // Create canvas to draw rounded bitmap
            Canvas canvasRounded = new Canvas(roundedBitmap);

            // Create paint to draw rounded bitmap
            Paint paintRounded = new Paint();
            paintRounded.setAntiAlias(true);

            // Draw a rounded rectangle on the canvas
            RectF rect = new RectF(0, 0, image.getWidth(), image.getHeight());
            canvasRounded.drawRoundRect(rect, arrowRadius, arrowRadius, paintRounded);

            // Create Bitmap Shader and set it as paint's shader
            BitmapShader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The shader paints the image at its own size, so the second round-rect draw copies
            // the image into the rounded shape.
            paintRounded.setShader(shader);

            // Draw bitmap with rounded corners onto canvas
            canvasRounded.drawRoundRect(rect, arrowRadius, arrowRadius, paintRounded);
            ((ImageView) contentView.findViewById(R.id.tooltip_image)).setImageBitmap(roundedBitmap);
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any exception from drawBubble is reported under the tag p2 instead of crashing the draw.
        // Whatever was painted before the failure, such as the bubble without its arrow, stays on
        // the canvas.
        try {
            drawBubble(canvas);
        } catch (Exception e) {
            ErrorReporter.report(e, "p2", e.getLocalizedMessage());
        }
    }

    /**
     * Settings handed to the TooltipView constructor. Colors left at zero mean no override, and
     * the context is held only weakly.
     */
    public static final class TooltipConfig {
        public int arrowDirection;
        public RectF anchorRect;
        public WeakReference<Context> contextRef;
        public String titleText;
        public String subtitleText;
        public int titleColorOverride;
        public int bubbleColorOverride;
        public int buttonTextColor;
        public int subtitleColor;
        public boolean darkIcon;
        public SessionHolder session;
        public Typeface typeface;
        public int style;

        public TooltipConfig(Context context) {
            contextRef = new WeakReference<>(context);
            anchorRect = null;
            titleText = null;
            subtitleText = null;
            ContextCompat.getColor(context, R.color.contentColor) ;
            titleColorOverride = 0;
            // The subtitle color defaults to contentColor and style defaults to MODAL_STYLE, while
            // darkIcon and typeface keep their Java defaults of false and null.
            subtitleColor = ContextCompat.getColor(context, R.color.contentColor);
            bubbleColorOverride = 0;
            buttonTextColor = 0;
            arrowDirection = 0;
            session = null;
            style = MODAL_STYLE;
        }

    }
}
