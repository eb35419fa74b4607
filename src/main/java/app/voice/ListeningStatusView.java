/*
 * Listening-state card that adds a mic or continuation icon, a ripple wave and a progress bar on
 * top of the CardSurface behavior. The base class drives state changes through the overridden
 * hooks; each override calls super where it does and then sets icon, ripple and progress
 * visibility. Icon taps either start a continuation session, restart the session or suspend it,
 * depending on uiState and on iconShown, which setStatusText sets and showError clears.
 */
package app.voice;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.config.Modes;
import app.ui.AdContainer;

import in.sydatia.thirdparty.ripple.RippleBackground;

import java.util.Map;

public final class ListeningStatusView extends CardSurface {
    /**
     * Read once when the view is constructed, so later config updates do not change this instance.
     */
    public final boolean iconEnabled = UiConfig.surfaceEnableRetryExperience.getBoolean();
    /**
     * Set when setStatusText swaps in the continuation icon and cleared by showError; while it is
     * set, a tap restarts the session.
     */
    public boolean iconShown = false;
    /**
     * Bounce started by hideSuggestions, kept so it can be cancelled before a new one starts and
     * when speaking begins.
     */
    public ObjectAnimator iconAnimator;

    public ListeningStatusView() {
        marginDp = 0;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.surface_card_listening;
    }

    @Override
    public final void setupMicButton() {
        super.setupMicButton();
        getListeningIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // State 5 is set by hideSuggestions while its prompt is shown, so a tap there
                // starts a new continuation recognition session instead of posting an event.
                if (uiState == 5) {
                    localeSource.getClass();
                    RecognitionLauncher.startSession(false,
                            Modes.Mode.CONTINUATION,
                            0);
                    return;
                }
                // The restart path needs both the continuation icon on screen and the feature
                // enabled at construction; in every other case the tap suspends the session.
                if (iconShown && iconEnabled) {
                    localeSource.getClass();
                    SessionRestartEvent event = new SessionRestartEvent();
                    StateMachine.getInstance().postEvent(event);
                } else {
                    localeSource.getClass();
                    SessionSuspendedEvent event = new SessionSuspendedEvent();
                    StateMachine.getInstance().postEvent(event);
                }
            }
        });
    }

    @Override
    public final void applyWaveColors() {
        super.applyWaveColors();

        // The last gradient color tints the ripple and the first tints the progress spinner, so a
        // one-color array uses the same color for both; an empty array throws here.
        int[] colors = UiConfig.getGradientColors();
        int color = colors[colors.length - 1];
        RippleBackground background = (RippleBackground) getWaveHeader();
        background.a = color;
        if (background.c != null) {
            background.c.setColor(color);
        }

        if (getProgressBar() != null) {
            ((ProgressBar) getProgressBar())
                    .getIndeterminateDrawable()
                    .setColorFilter(colors[0], PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public final void applyTextSizes() {
        // TruncateAt.START drops the beginning of the text, so the single line keeps the newest
        // words visible.
        if (UiConfig.limitSlangTextOutputLines.getBoolean()) {
            getTranscriptView().setMaxLines(1);
            getTranscriptView().setEllipsize(TextUtils.TruncateAt.START);
        }
    }

    @Override
    public final void clearText() {
        super.clearText();
        // INVISIBLE keeps the icon's layout space, while GONE removes the progress bar from the
        // layout.
        getListeningIcon().setVisibility(View.INVISIBLE);
        getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public final void prepareWave(boolean clearText) {
        super.prepareWave(clearText);
        // Fades the mic icon back in whenever the wave is prepared, replacing a continuation or
        // error icon.
        animateIconIn(getListeningIcon(), androidx.core.content.res.ResourcesCompat.getDrawable(rootView.getResources(), R.drawable.ic_mic, null));
        getListeningIcon().setVisibility(View.VISIBLE);

        RippleBackground background = (RippleBackground) getWaveHeader();
        if (!background.d) {
            if (background.d) {
                background.e.end();
                background.d = false;
            }
            background.a();
        }

        getWaveHeader().setVisibility(View.VISIBLE);
    }

    @Override
    public final void bind(AdContainer container) {
        super.bind(container);
    }

    @Override
    public final void configureText() {
        // A single line cut at the start, so the end of the text stays visible.
        getMainText().setMaxLines(1);
        getMainText().setEllipsize(TextUtils.TruncateAt.START);
    }

    @Override
    public final void setAutoFitText(TextView view, String text) {
        view.setText(text);
        // Starts a delayed transition on the fallback layout so that layout changes caused by the
        // new text are animated.
        androidx.transition.TransitionManager.beginDelayedTransition(getFallbackLayout());
    }

    @Override
    public final void hideSuggestions() {
        // No view updates run while attached is false.
        if (!attached) {
            return;
        }

        resetLayout();

        // Makes the next icon tap start a continuation session; see setupMicButton.
        uiState = 5;

        resetPanels();
        resetTexts();

        getListeningIcon().setVisibility(View.VISIBLE);
        getMainLayout().setVisibility(View.VISIBLE);
        getFallbackLayout().setVisibility(View.GONE);
        applyTextColor(getErrorView());

        Map<String, String> strings;
        // The localized prompt map is chosen by transcriptMode; each map is copied from its flag
        // into a UiConfig field on first use and reused afterwards, and stays null if the flag
        // holds null.
        if (transcriptMode) {
            if (UiConfig.overrides == null) {
                Object value = UiConfig.suspendedTitleText.value;
                if (value != null) {
                    UiConfig.overrides = (Map) value;
                }
            }
            strings = UiConfig.overrides;
        } else {
            if (UiConfig.fallbacks == null) {
                Object value = UiConfig.suspendedListTitleText.value;
                if (value != null) {
                    UiConfig.fallbacks = (Map) value;
                }
            }
            strings = UiConfig.fallbacks;
        }
        // Falls back to the built-in tap-to-speak text when the map is missing or has no entry
        // under the current locale's key, so a map without that key never leaves the view empty.
        if (strings == null ||
                strings.get(LocaleUtils.localeKey(getLocale())) == null) {
            getErrorView().setText(capitalize(LocaleUtils.getTapToSpeakText(getLocale())));
        } else {
            getErrorView().setText(capitalize(strings.get(LocaleUtils.localeKey(getLocale()))));
        }

        // In transcript mode the subtitle is copied into the transcript view; otherwise the
        // transcript is hidden and the fallback layout shows instead.
        if (transcriptMode) {
            getTranscriptView().setText(getSubtitleView().getText());
            getTranscriptView().setTextColor(getTranscriptView().getContext().getResources().getColor(R.color.card_text));
            getTranscriptView().setVisibility(View.VISIBLE);
            getFallbackLayout().setVisibility(View.GONE);
        } else {
            getTranscriptView().setVisibility(View.GONE);
            getFallbackLayout().setVisibility(View.VISIBLE);
        }

        Drawable d = androidx.core.content.res.ResourcesCompat.getDrawable(rootView.getResources(), R.drawable.ic_mic, null);
        animateIconIn(getListeningIcon(), d);

        // The previous bounce is cancelled first so repeated calls do not stack animators on the
        // same icon.
        if (iconAnimator != null) {
            iconAnimator.cancel();
        }
        // Moves the icon 25 pixels down and back over 1000 ms after a 350 ms delay, repeating
        // until showSpeaking or a later call cancels it.
        iconAnimator = android.animation.ObjectAnimator.ofFloat(getListeningIcon(), "translationY", 0f, 25f, 0f);
        iconAnimator.setInterpolator(new DecelerateInterpolator(2.5f));
        iconAnimator.setStartDelay(350);
        iconAnimator.setDuration(1000);
        iconAnimator.setRepeatCount(Animation.INFINITE);
        iconAnimator.start();
    }

    /**
     * Swaps in a new icon and fades it from alpha 0 to 255 while scaling from 0.75 to 1.0, with
     * all three animations running together for 350 ms. A null drawable leaves the current icon as
     * it is. The view must already hold a drawable, which is set to alpha 0 first, and the new
     * drawable is always placed on the listening icon.
     */
    public final void animateIconIn(AppCompatImageView view, Drawable drawable) {
        if (drawable == null) {
            return;
        }

        Drawable d = view.getDrawable();
        d.setAlpha(0);
        drawable.setAlpha(0);

        getListeningIcon().setImageDrawable(drawable);

        ObjectAnimator alphaAnimator = android.animation.ObjectAnimator
                .ofInt(drawable, "alpha", 0, 255);
        alphaAnimator.setDuration(350);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator scaleXAnimator = android.animation.ObjectAnimator
                .ofFloat(view, "scaleX", 0.75f, 1.0f);
        scaleXAnimator.setDuration(350);
        scaleXAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator scaleYAnimator = android.animation.ObjectAnimator
                .ofFloat(view, "scaleY", 0.75f, 1.0f);
        scaleYAnimator.setDuration(350);
        scaleYAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        set.start();
    }

    @Override
    public final void showError() {
        super.showError();

        // The icon is a drawable resource name from config, looked up by name in this app's
        // package at runtime.
        String icon = (String) UiConfig.surfaceSecondaryButtonImage.value;
        int resourceId = rootView.getContext().getResources().getIdentifier(
                icon, "drawable", rootView.getContext().getPackageName());
        Drawable d = androidx.core.content.res.ResourcesCompat.getDrawable(rootView.getResources(), resourceId, null);
        animateIconIn(getListeningIcon(), d);

        // Clearing the flag makes the next tap suspend the session and lets the next non-empty
        // status text bring the continuation icon back.
        iconShown = false;
    }

    @Override
    public final void showResult(String spokenResult, boolean suspendResume) {
        super.showResult(spokenResult, suspendResume);
        // Expands the panel icon only when height animation is enabled in config.
        if (UiConfig.enableSurfaceHeightAnimation.getBoolean()) {
            ViewUtils.expandView(getPanelIcon());
        }
    }

    @Override
    public final void setStatusText(String str) {
        super.setStatusText(str);
        if (UiConfig.enableSurfaceHeightAnimation.getBoolean()) {
            ViewUtils.expandView(getPanelIcon());
        }

        // Shows the continuation icon only on the first non-empty status text since iconShown was
        // last cleared, and only if the feature was enabled at construction; str must not be null.
        if (!iconShown && !str.isEmpty() && iconEnabled) {
            iconShown = true;
            Drawable d = androidx.core.content.res.ResourcesCompat.getDrawable(rootView.getResources(), R.drawable.ic_continuation, null);
            animateIconIn(getListeningIcon(), d);
        }
    }

    @Override
    public final void animateIn() {
        super.animateIn();
        getListeningIcon().setVisibility(View.VISIBLE);
    }

    @Override
    public final void showSpeaking() {
        super.showSpeaking();

        getListeningIcon().setVisibility(View.VISIBLE);
        // cancel alone would leave the icon wherever the bounce stopped, so its translation is
        // reset to 0.
        if (iconAnimator != null) {
            iconAnimator.cancel();
            getListeningIcon().setTranslationY(0);
        }
    }

    @Override
    public final void showProcessing() {
        super.showProcessing();

        // Hides the icon but keeps its space, and removes the spinner from the layout.
        getListeningIcon().setVisibility(View.INVISIBLE);
        getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public final void showRipple() {
        super.showRipple();
        ((RippleBackground) getWaveHeader()).a();
        getWaveHeader().setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideRipple() {
        super.hideRipple();
        RippleBackground background = (RippleBackground) getWaveHeader();
        // Hides the ripple only when the wave header view exists.
        if (background != null) {
            background.setVisibility(View.INVISIBLE);
            if (background.d) {
                background.e.end();
                background.d = false;
            }
        }
    }
}
