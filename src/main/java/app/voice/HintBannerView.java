/*
 * Builds a banner from a BannerConfig. It inflates a layout and shows the title, message and
 * primary button only where the config supplies values, then applies light or dark colours. The
 * primary button gets a DialogDismissListener and the secondary button a BannerClickListener; both
 * hold this view and read its action when tapped. dismiss slides the banner down while fading the
 * overlay, and removes the overlay from the window's view tree once the fade ends.
 */
package app.voice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.VoiceView;

public final class HintBannerView extends RelativeLayout {
    /**
     * inflate with this view as root attaches the layout and returns this view, so every child
     * lookup searches the banner's own hierarchy.
     */
    public View rootView;
    /**
     * dismiss fades this view, removes it from the window and sets the field to null.
     */
    public RelativeLayout overlay;

    /**
     * Copied from the config at the end of the constructor; BannerClickListener reads it when the
     * secondary button is tapped.
     */
    public ScreenContext action;

    public HintBannerView(Context context, BannerConfig config) {
        super(context);

        rootView = inflate(getContext(), R.layout.voice_hint_banner_layout, this);

        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }

        if (config.title != null && getTitleView() != null) {
            getTitleView().setVisibility(View.VISIBLE);
            getTitleView().setText(config.title);
        }

        // Zero leaves the button with its layout background. Any other value recolours that
        // background, which must be a GradientDrawable for the cast to work.
        if (config.backgroundColor != 0 && getPrimaryButton() != null) {
            ((GradientDrawable) getPrimaryButton().getBackground()).setColor(
                    config.backgroundColor);
            getPrimaryButton().setVisibility(View.VISIBLE);
        }
        if (config.message != null &&
                (rootView != null ? (TextView) rootView.findViewById(R.id.message) : null) != null) {
            (rootView != null ? (TextView) rootView.findViewById(R.id.message) : null).setVisibility(
                    View.VISIBLE);
            (rootView != null ? (TextView) rootView.findViewById(R.id.message) : null).setText(
                    config.message);
        }

        // This branch runs whenever the config has a theme, but the light or dark choice follows
        // UiConfig.theme.
        if (config.theme != null) {

            // Light gives a white background with black and dark-ink icon tints. Otherwise the
            // background is UiConfig.lightBackground, with white and grey tints.
            if (UiConfig.theme == VoiceView.ThemeMode.LIGHT) {

                applyBackgroundColor(Color.WHITE);
                applyCloseIconTheme(true);
                applyIconTheme(true);

            } else {

                applyBackgroundColor(UiConfig.lightBackground);
                applyCloseIconTheme(false);
                applyIconTheme(false);

            }

            if (getTitleView() != null) {

                int accentColor = UiConfig.accentColor;
                // When TTS highlighting is on and its accent colour is non-zero, that colour is
                // used; otherwise the title falls back to the accentColor field.
                if (UiConfig.isTtsHighlightEnabled() && UiConfig.getAccentColor() != 0) {
                    getTitleView().setTextColor(UiConfig.getAccentColor());
                } else {
                    getTitleView().setTextColor(accentColor);
                }
            }
        }

        // Without this flag the secondary button keeps the visibility it was inflated with.
        if (UiConfig.asrPermissionDeniedCloseButtonEnabled.getBoolean()) {
            getSecondaryButton().setVisibility(View.VISIBLE);
        }

        this.action = config.action;

        if (this.getPrimaryButton() != null)
            this.getPrimaryButton().setOnClickListener(new DialogDismissListener(this));

        if (this.getSecondaryButton() != null)
            this.getSecondaryButton().setOnClickListener(new BannerClickListener(this));
    }

    private View getSecondaryButton() {
        return rootView != null ? rootView.findViewById(R.id.view_close_button) : null;
    }

    private View getPrimaryButton() {
        return rootView != null ? rootView.findViewById(R.id.view_close) : null;
    }

    private View getBackgroundView() {
        return rootView != null ? rootView.findViewById(R.id.bannerRoot) : null;
    }

    private TextView getTitleView() {
        return rootView != null ? rootView.findViewById(R.id.heading) : null;
    }

    /**
     * Tints an existing background with SRC_ATOP, keeping its shape, or installs a plain
     * ColorDrawable when there is none. The view is then clipped to a rounded outline.
     */
    public final void applyBackgroundColor(int colorInt) {

        if (rootView == null)
            return;

        Drawable bg = this.getBackgroundView().getBackground();

        if (bg == null) {
            bg = new ColorDrawable(colorInt);
            this.getBackgroundView().setBackground(bg);
        } else {
            bg.setColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP);
        }

        this.getBackgroundView().setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public final void getOutline(View view, Outline outline) {

                // The radius is read again each time the outline is computed.
                final float radius =
                        rootView.getResources().getDimensionPixelSize(R.dimen.round_corner_radius);

                // Extend the outline below the view so only the top corners are rounded
                Rect roundRect = new Rect(0, 0, view.getWidth(),
                        (int) (view.getHeight() + radius));

                // Example: a view 200 px high with a 16 px radius gets a 216 px rectangle, so the
                // bottom corners fall outside the view.
                outline.setRoundRect(roundRect, radius);
            }
        });
        this.getBackgroundView().setClipToOutline(true);
    }

    /**
     * Both animations last 500 ms and start together. The banner moves down by its own height, and
     * only the fade's end removes the overlay from the parent of the content view's parent.
     */
    public final void dismiss(final Activity activity) {
        final ObjectAnimator fadeOut =
                ObjectAnimator.ofFloat(overlay, View.ALPHA, new float[]{1.0F, 0.0F});
        fadeOut.setDuration(500L);

        final ObjectAnimator slideDown =
                ObjectAnimator.ofFloat(rootView, "translationY", new float[]{0.0F, rootView.getHeight()});
        slideDown.setDuration(500L);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                ((ViewGroup) activity.findViewById(android.R.id.content).getParent().getParent())
                        .removeView(overlay);
                overlay = null;
            }
        });
        slideDown.start();
        fadeOut.start();
    }


    /**
     * Tints the message icon black for the light theme and white otherwise.
     */
    public final void applyIconTheme(boolean isLightTheme) {
        View icon = rootView != null ? (ImageView) rootView.findViewById(R.id.message_icon) : null;
        ((ImageView) icon).setImageDrawable(
                ViewUtils.tintDrawable(rootView.getContext(), 2131231082, ContextCompat.getColor(
                        isLightTheme ? rootView.getContext() :
                                rootView.getContext(), isLightTheme ? R.color.black : R.color.white)));
    }

    /**
     * The close icon is the secondary button, so that view must be an ImageView.
     */
    public final void applyCloseIconTheme(boolean isLightTheme) {
        ImageView icon = (ImageView) getSecondaryButton();
        Drawable drawable = ViewUtils.tintDrawable(rootView.getContext(), 2131231077,
                ContextCompat.getColor(
                        isLightTheme ? rootView.getContext() : rootView.getContext(),
                        isLightTheme ? R.color.dark_attribution_ink : R.color.grey));

        icon.setImageDrawable(drawable);
    }


    /**
     * Defaults: no title, message or action, a LIGHT theme, and a backgroundColor of 0, which
     * leaves the primary button's colour unchanged. Because the theme starts non-null, the
     * constructor's theme block runs unless a caller sets it to null.
     */
    public static final class BannerConfig {
        public int backgroundColor;
        public ScreenContext action;
        public VoiceView.ThemeMode theme;
        public String title;
        public String message;

        public BannerConfig() {
            this.title = null;
            this.message = null;
            this.action = null;
            this.theme = VoiceView.ThemeMode.LIGHT;
        }
    }
}
