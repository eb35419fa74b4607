/*
 * Drives a voice-assistant overlay whose views are all found by id under rootView, and changes its
 * texts, icons, colors, wave and progress indicator as numbered uiState values change. bind must
 * run after rootView is set: it reads app and UI configuration, applies theming, stores the locale
 * source, replays the saved uiState and ends by showing lastPrompt. Several state methods, such as
 * showError, hideSuggestions and showSpeaking, write uiState and then return early until attached
 * is true. A main-looper handler reposts pollTask every 5 seconds to show random suggestions while
 * the overlay is attached, active and keepPolling is true. showPanel and showDialog slide the
 * bottom sheet in and out, and transitionToDetail and transitionToPanel swap the panel and detail
 * layouts, with altLayout recording which one is showing.
 */
package app.voice;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.ui.AdContainer;
import app.ui.VoiceView;
import app.config.Modes;
import app.voice.motion.ContainerTransform;
import app.util.ResponseStatusMapper;
import app.voice.transition.TransitionHelper;
import in.sydatia.internal.subsystems.ui.components.VoiceAssistSurface;
import in.sydatia.thirdparty.wave.MultiWaveHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

public class VoiceAssistOverlay implements SpeechView {
    /**
     * -1 means no suggestion has been picked yet; pickSuggestion compares each new random index
     * against it to avoid repeats.
     */
    public int lastRandomIndex = -1;
    /**
     * Set by bind and consumed by the first setTexts call, which then resets it.
     */
    public boolean firstRender;
    public Locale currentLocale;
    public Locale fallbackLocale;
    public List<String> suggestions;
    public boolean micHidden;
    public boolean altLayout;
    public int textColor;
    public android.view.View rootView;
    public OnboardingController.HintActions callback;
    public TextView primaryText;
    public TextView secondaryText;
    public boolean expanded;
    public boolean active;
    public boolean readOnly;
    public boolean autoStart;
    /**
     * Starts at 1; the state methods write 1 to 5 (5 from hideSuggestions, 4 from clearText, 3
     * from animateIn, 2 from showError), and showPrompt, setStatusText and clearText branch on it.
     */
    public int uiState;
    public boolean hintVisible;
    public String lastPrompt;
    public VoiceView.ThemeMode theme;
    public boolean plainBackground;
    public boolean focusOnShow;
    public boolean showHeaderIcon;
    public boolean textSizeDirty;
    /**
     * Non-null from startWaveAnimation until prepareWave or hideWave cancels it and sets it to
     * null; while it is non-null, startWaveAnimation does nothing.
     */
    public ValueAnimator waveAnimator;
    public AdContainer localeSource;
    public SuggestionPanel suggestionPanel;
    public boolean boldText;
    /**
     * Checked and cleared by flushWaveUpdate, which reapplies the wave scale once per pending
     * request.
     */
    public boolean waveDirty;
    public final Handler mainHandler;
    public final FatalSafeRunnable pollTask;
    /**
     * Keeps schedulePoll from posting pollTask twice. It is cleared by showListening while
     * active, and when the loop ends because the overlay is no longer attached and active.
     */
    public boolean pollingScheduled;
    public boolean attached;
    public boolean panelOpen;
    /**
     * Defaults to true, which makes the suggestion panel methods no-ops and hides the panel toggle
     * in setupViews.
     */
    public boolean panelDisabled;
    /**
     * A Boolean, so null stops the poll loop just as false does.
     */
    public Boolean keepPolling;
    public boolean altLayoutDebugMode;
    /**
     * Defaults to true; this hides the expand button in bind and keeps it out of the hint show,
     * hide and animate methods.
     */
    public boolean hideOptions;

    /**
     * Builds the poll loop and sets defaults; rootView stays null until set elsewhere, so every
     * view getter returns null until then.
     */
    public VoiceAssistOverlay() {
        // One poll step shows a suggestion, then reposts itself after 5000 ms while keepPolling,
        // attached and active all hold; otherwise it clears pollingScheduled so a later
        // schedulePoll can start the loop again.
        Runnable pollStep = new Runnable() {
            @Override
            public final void run() {
                showNextSuggestion();
                Boolean keep = keepPolling;
                if (keep != null && keep && attached && active) {
                    // The wrapper pollTask is posted, not pollStep, so every later run goes
                    // through the same FatalSafeRunnable and removeCallbacks(pollTask) can cancel
                    // it.
                    VoiceAssistOverlay.this.mainHandler.postDelayed(VoiceAssistOverlay.this.pollTask, 5000L);
                } else {
                    pollingScheduled = false;
                }
            }
        };
        pollTask = new FatalSafeRunnable(pollStep);
        keepPolling = Boolean.TRUE;
        textColor = 0;
        hintVisible = false;
        attached = false;
        uiState = 1;
        panelOpen = false;
        suggestions = new ArrayList<>();
        // Bound to the main looper, so poll steps run on the UI thread whichever thread calls
        // schedulePoll.
        mainHandler = new Handler(Looper.getMainLooper());
        micHidden = false;
        panelDisabled = true;
        altLayout = false;
        altLayoutDebugMode = false;
        hideOptions = true;
    }

    /**
     * Each view getter below returns null while rootView is unset and otherwise runs a fresh
     * findViewById on every call; no view reference is cached.
     */
    public View getTopBar() {
        return rootView == null ? null : rootView.findViewById(2131297043);
    }

    public int getContainerId() {
        return 2131297037;
    }

    public ViewGroup getContentContainer() {
        return rootView == null ? null : rootView.findViewById(2131296944);
    }

    public LinearLayout getPrimaryLayout() {
        return rootView == null ? null : rootView.findViewById(2131296879);
    }

    public View getCloseButton() {
        return rootView == null ? null : rootView.findViewById(2131296927);
    }

    public View getCloseIcon() {
        return rootView == null ? null : rootView.findViewById(2131296926);
    }

    public View getMinimizeButton() {
        return rootView == null ? null : rootView.findViewById(2131297009);
    }

    public ImageView getMinimizeIcon() {
        return rootView == null ? null : rootView.findViewById(2131297032);
    }

    public RecyclerView getSuggestionList() {
        return rootView == null ? null : rootView.findViewById(2131297038);
    }

    public View getMicLabel() {
        return rootView == null ? null : rootView.findViewById(2131297050);
    }

    public View getProgressBar() {
        return rootView == null ? null : rootView.findViewById(2131297048);
    }

    public View getPanelToggleIcon() {
        return rootView == null ? null : rootView.findViewById(2131296942);
    }

    public View getMainPanel() {
        return rootView == null ? null : rootView.findViewById(2131297041);
    }

    public TextView getMainText() {
        return rootView == null ? null : rootView.findViewById(2131297051);
    }

    public final AppCompatImageView getListeningIcon() {
        return rootView == null ? null : rootView.findViewById(2131297016);
    }

    public TextView getSubtitleView() {
        return rootView == null ? null : rootView.findViewById(2131297039);
    }

    public View getPanelToggle() {
        return rootView == null ? null : rootView.findViewById(2131296943);
    }

    /**
     * Always null in this class, so the enableSkipTts branches in bind, clearText and reset have
     * no effect unless a subclass supplies a view.
     */
    public View getOverlayView() {
        return null;
    }

    public TextView getTranscriptView() {
        return rootView == null ? null : rootView.findViewById(2131297040);
    }

    public View getDetailLayout() {
        return rootView == null ? null : rootView.findViewById(2131297045);
    }

    public View getPanelLayout() {
        return rootView == null ? null : rootView.findViewById(2131297044);
    }

    public TextView getDetailText() {
        return rootView == null ? null : rootView.findViewById(2131297046);
    }

    public View getExpandButton() {
        return rootView == null ? null : rootView.findViewById(2131297047);
    }

    public TextView getFooterText() {
        return rootView == null ? null : rootView.findViewById(2131296918);
    }

    @Override
    public TextView getActionText() {
        return rootView == null ? null : rootView.findViewById(2131296976);
    }

    public View getLocaleSwitch() {
        return rootView == null ? null : rootView.findViewById(2131297020);
    }

    public ImageView getMicIcon() {
        return rootView == null ? null : rootView.findViewById(2131296957);
    }

    public View getExpandIcon() {
        return rootView == null ? null : rootView.findViewById(2131297010);
    }

    public final View getIdlePanel() {
        return rootView == null ? null : rootView.findViewById(2131297049);
    }

    public TextView getLanguageLabel() {
        return rootView == null ? null : rootView.findViewById(2131297017);
    }

    public TextView getLocaleLabel() {
        return rootView == null ? null : rootView.findViewById(2131297060);
    }

    public final View getBannerView() {
        return rootView == null ? null : rootView.findViewById(2131297057);
    }

    @Override
    public boolean isShowing() {
        // Reports the active flag, not whether any view is visible.
        return active;
    }

    public int getLayoutResId() {
        return 2131493060;
    }

    public View getHeaderView() {
        return rootView == null ? null : rootView.findViewById(2131296954);
    }

    public View getBottomSheet() {
        return rootView == null ? null : rootView.findViewById(2131297042);
    }

    public View getWaveHeader() {
        return rootView == null ? null : rootView.findViewById(2131297053);
    }

    public View getToastView() {
        return rootView == null ? null : rootView.findViewById(2131297052);
    }

    public final VoiceAssistSurface getAssistSurface() {
        return rootView == null ? null : rootView.findViewById(2131297064);
    }

    /**
     * Precedence: the bound source's locale, then the user's active locale, then
     * LocaleUtils.ENGLISH_INDIA.
     */
    public final Locale getActiveLocale() {
        AdContainer source = this.localeSource;
        if (source != null) {
            // localeSource is typed AdContainer but must be a RecognitionLauncher, or this cast
            // throws ClassCastException.
            return ((RecognitionLauncher) source).getLocale();
        }
        if (AppContext.getInstance().currentLocale != null) {
            return AppContext.getInstance().currentLocale;
        }
        return LocaleUtils.ENGLISH_INDIA;
    }

    /**
     * Preconditions: rootView is already set (applyMicIcon dereferences it without a check) and
     * localeSource is a RecognitionLauncher.
     */
    public void bind(final AdContainer localeSource) {
        // The app's ttsMuted flag seeds expanded, which chooses the expand icon and its toggle
        // listener; autoStart seeds readOnly, which removes the expand button's listener further
        // down.
        this.expanded = AppContext.getInstance().ttsMuted;
        this.readOnly = AppContext.getInstance().autoStart;
        this.firstRender = true;
        this.theme = UiConfig.theme;
        this.plainBackground = UiConfig.animationsEnabled;
        this.focusOnShow = UiConfig.enableSurfaceFocusRequest.getBoolean();
        // These run after theme and plainBackground are assigned above, because applyMicIcon and
        // the other appliers read them through isLightTheme; applyMicIcon also needs rootView and
        // getMicIcon to be non-null.
        applyMicIcon();
        applyGradientBackground();
        applyWaveColors();
        applyWaveScale();
        if (UiConfig.enableSkipTts.getBoolean()) {
            View i2 = getOverlayView();
            if (i2 != null) i2.setOnClickListener(new UpgradeClickListener(this));
        }
        // Stored before updateLocale, which only recomputes the locale pair while localeSource is
        // non-null.
        this.localeSource = localeSource;
        updateLocale(((RecognitionLauncher) localeSource).getLocale());
        getMicLabel().setVisibility(micHidden ? View.INVISIBLE : View.VISIBLE);
        // From here on, setTexts, applyColors, applyTextSizes and setupSuggestionList can use the
        // cached transcript and subtitle views.
        primaryText = getTranscriptView();
        secondaryText = getSubtitleView();
        // A pending text-size change is applied once, after the text views above exist.
        if (textSizeDirty) {
            textSizeDirty = false;
            applyTextSizes();
        }
        // Set before the replay below, because showError, hideSuggestions and resetToDefault do
        // less or nothing while attached is false.
        attached = true;
        // Replays the saved uiState through the state method chosen by the mapped ordinal, so
        // re-binding restores the screen that was showing before.
        switch (ResponseStatusMapper.ordinal(uiState)) {
            case 0:
                fullReset();
                break;
            case 1:
                showError();
                break;
            case 2:
            case 3:
                animateIn();
                break;
            case 4:
                hideSuggestions();
                break;
        }
        if (rootView != null) {
            // hideOptions wins over readOnly: a hidden expand button gets no icon and no listener.
            if (hideOptions) {
                if (getExpandButton() != null) getExpandButton().setVisibility(View.GONE);
            } else if (readOnly) {
                ImageView expandIcon = (ImageView) getExpandIcon();
                if (expandIcon != null) expandIcon.setImageResource(2131231076);
                // In read-only mode the icon is fixed and tapping the expand button does nothing.
                getExpandButton().setOnClickListener(null);
            } else {
                updateExpandIcon();
                setCircleColor(getExpandIcon(), UiConfig.getColorOrFallback());
            }
            /*
             * the locale switch is shown for two or more locales, except for the default pair alone
             */
            if (this.localeSource != null) {
                final RecognitionLauncher source = (RecognitionLauncher) this.localeSource;
                // Example: {en-IN, hi-IN} hides the switch, {en-IN, hi-IN, ta-IN} shows it, and a
                // single locale hides it.
                if (source.getAvailableLocales().size() >= 2 &&
                        !(source.getAvailableLocales().size() == 2 &&
                                source.getAvailableLocales().contains(LocaleUtils.ENGLISH_INDIA) &&
                                source.getAvailableLocales().contains(LocaleUtils.HINDI_INDIA))) {
                    setCircleColor(getActionText(), UiConfig.getColorOrFallback());
                    getLocaleSwitch().setVisibility(View.VISIBLE);

                    // Long press and tap get separate handlers; both receive this overlay.
                    getLocaleSwitch().setOnLongClickListener(new LongClickHandler(this));

                    getLocaleSwitch().setOnClickListener(new LocaleClickListener(this));

                } else getLocaleSwitch().setVisibility(View.GONE);
            }
        }
        // These follow the text-view caching above; applyColors writes to primaryText and
        // secondaryText without checking them when darkBackgroundColor is nonzero.
        setupViews();
        applyColors();
        adjustLayoutForNav();
        setupMicButton();
        resetSuggestionPanel();
        final Locale locale = ((RecognitionLauncher) this.localeSource).getLocale();
        // The cache lookup is keyed by the current locale; when it has no entry, the layout's
        // fonts are left as they are.
        final android.graphics.Typeface typeface = UiConfig.typefaceCache.get(locale);
        if (typeface != null) applyTypeface(UiConfig.typefaceCache.get(locale));
        // showPrompt ignores a null or empty prompt, so on the first bind, before pickSuggestion
        // has stored any lastPrompt, the texts are left unchanged.
        showPrompt(lastPrompt);
    }

    /*
     * Resets the suggestion panel to its closed state.
     */
    public final void resetSuggestionPanel() {
        // With the default panelDisabled of true this does nothing. Otherwise it hides the panel
        // view, marks it closed and shows the toggle again, undoing openSuggestionPanel.
        if (suggestionPanel != null && !panelDisabled) {
            if (suggestionPanel.view != null) suggestionPanel.view.setVisibility(View.INVISIBLE);
            panelOpen = false;
            setPanelVisible(true);
        }
    }

    public final void openSuggestionPanel() {
        final SuggestionPanel panel = this.suggestionPanel;
        if (panel != null && !panelDisabled) {
            // The panelOpen guard means repeated calls show and refresh the panel only once until
            // resetSuggestionPanel closes it.
            if (panelOpen) return;
            panelOpen = true;
            panel.show();
            panel.refresh();
            // The toggle is hidden while the panel is open.
            setPanelVisible(false);
        }
    }

    public void applyColors() {
        final int accentColor = UiConfig.accentColor;
        final int darkBackgroundColor = UiConfig.darkBackgroundColor;
        // A config color of 0 means unset and leaves the layout color; a nonzero accent is also
        // stored in textColor, so setStatusText and showResult apply it to later text.
        if (accentColor != 0) {
            getMainText().setTextColor((textColor = accentColor));
            if (getDetailText() != null) getDetailText().setTextColor(accentColor);
        }
        if (darkBackgroundColor != 0) {
            secondaryText.setTextColor(darkBackgroundColor);
            primaryText.setTextColor(darkBackgroundColor);
        }
    }

    @Override
    public void hideDialog() {
        // Only swaps to the detail layout; the sheet stays visible.
        transitionToDetail();
    }

    public final void transitionToDetail() {
        // Already in the detail layout, so there is nothing to do.
        if (altLayout) return;

        try {
            View nextView = getDetailLayout();
            if (nextView == null) return;

            // The transition is begun only if rootView sits under the activity's
            // android.R.id.content; if that walk reaches the top without finding it, nothing
            // changes and altLayout stays false.
            View parent = rootView;
            boolean rootFound = false;

            // Walk up the parents looking for the activity content view
            while (parent != null) {
                if (parent.getId() == android.R.id.content) {
                    rootFound = true;
                    break;
                }

                ViewParent ancestor = parent.getParent();
                if (ancestor instanceof View) {
                    parent = (View) ancestor;
                } else {
                    parent = null;
                }
            }

            if (rootFound) {
                // Configure the transition
                final ContainerTransform transition = new ContainerTransform();
                // Morphs from the panel layout into the detail layout; only the detail layout is a
                // target.
                transition.setStartView(getPanelLayout());
                transition.setEndView(nextView);
                transition.addTarget(nextView);
                transition.configureDuration();
                transition.configureInterpolator();

                // Apply begin delayed transition
                TransitionHelper.beginDelayedTransition((ViewGroup) rootView.findViewById(getContainerId()), transition);

                // The text and visibility changes come after the transition has been begun. The
                // main text is copied so the detail view shows the same content.
                getDetailText().setText(getMainText().getText());
                showProcessingState();
                // Set only after a successful swap; an exception from the transition or the views
                // leaves it false, and the error is logged instead.
                altLayout = true;
            }
        } catch (Exception e) {
            SlangLogger.logError("sc", e.getLocalizedMessage(), null);
        }
    }

    public final void transitionToPanel() {
        // Mirrors transitionToDetail and only runs while the detail layout is showing.
        if (!altLayout) return;

        try {
            View nextView = getDetailLayout();
            if (nextView == null) return;

            View parent = rootView;
            boolean rootFound = false;

            // Walk up the parents looking for the activity content view
            while (parent != null) {
                if (parent.getId() == android.R.id.content) {
                    rootFound = true;
                    break;
                }

                ViewParent ancestor = parent.getParent();
                if (ancestor instanceof View) {
                    parent = (View) ancestor;
                } else {
                    parent = null;
                }
            }

            if (rootFound) {
                // Configure the transition
                final ContainerTransform transition = new ContainerTransform();
                // The reverse morph, from detail to panel, targets the panel layout.
                transition.setStartView(nextView);
                transition.setEndView(getPanelLayout());
                transition.addTarget(getPanelLayout());
                transition.configureDuration();
                transition.configureInterpolator();


                // Apply begin delayed transition
                TransitionHelper.beginDelayedTransition((ViewGroup) rootView.findViewById(getContainerId()), transition);

                // The detail text is copied back so that edits made while in the detail layout
                // survive the swap.
                getMainText().setText((CharSequence) getDetailText().getText());
                showIdleState();
                altLayout = false;
            }
        } catch (Exception e) {
            SlangLogger.logError("sc", e.getLocalizedMessage(), null);
        }
    }

    /**
     * One pop animation is shared by the action text and the expand button, and its listener
     * clears it from both when it ends. Its linear interpolator is replaced with an overshoot
     * here.
     */
    public void animateOvershoot() {
        final TextView transcribeText = getActionText();
        final View panelView = getExpandButton();
        final Animation animation = createPopAnimation();
        animation.setInterpolator(new OvershootInterpolator());
        animation.setAnimationListener(new ClearTextAnimationListener(transcribeText, panelView));
        // Views hidden by micHidden or hideOptions are not animated.
        if (!micHidden) transcribeText.startAnimation(animation);
        if (!hideOptions) panelView.startAnimation(animation);
    }

    /**
     * Scales the close icon up from zero, plus the minimize and panel toggle icons when their
     * features are on, using one shared animation that ClearAnimationsListener clears from all
     * three at the end.
     */
    public void animateOut() {
        final View panelView = getCloseIcon();
        final ImageView logoHolder = getMinimizeIcon();
        final View secondButton = getPanelToggleIcon();
        final Animation animation = createPopAnimation();
        animation.setAnimationListener(new ClearAnimationsListener(panelView, logoHolder, secondButton));
        panelView.startAnimation(animation);
        if (UiConfig.surfaceMinimizeToggleEnabled.getBoolean()) logoHolder.startAnimation(animation);
        if (!panelDisabled && secondButton != null) secondButton.startAnimation(animation);
    }

    /**
     * Scale 0 to 1 on both axes, pivoting on the view's centre (type 1 is RELATIVE_TO_SELF, at
     * 0.5), over 250 ms with a linear interpolator. A new instance is made on every call.
     */
    public static ScaleAnimation createPopAnimation() {
        final ScaleAnimation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
        animation.setDuration(250L);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    public void showContent() {
        if (rootView == null) return;
        // Uses the same conditions as animateOut: the minimize icon only when its toggle is
        // enabled, and the panel toggle icon only when the panel is enabled and present.
        getCloseIcon().setVisibility(View.VISIBLE);
        if (UiConfig.surfaceMinimizeToggleEnabled.getBoolean()) {
            getMinimizeIcon().setVisibility(View.VISIBLE);
        }
        if (!panelDisabled && getPanelToggleIcon() != null) {
            getPanelToggleIcon().setVisibility(View.VISIBLE);
        }
    }

    public void hidePanelViews() {
        if (rootView == null) return;
        // INVISIBLE rather than GONE, so the icons keep their space and showContent can bring them
        // back without a layout shift.
        getCloseIcon().setVisibility(View.INVISIBLE);

        if (UiConfig.surfaceMinimizeToggleEnabled.getBoolean()) {
            getMinimizeIcon().setVisibility(View.INVISIBLE);
        }

        if (!panelDisabled && getPanelToggleIcon() != null) {
            getPanelToggleIcon().setVisibility(View.INVISIBLE);
        }

    }

    public void hideHintViews() {
        if (rootView == null) return;

        // The mic label and expand button are skipped while micHidden or hideOptions marks them as
        // hidden, so those flags keep control of them.
        if (!micHidden) getMicLabel().setVisibility(View.INVISIBLE);
        if (!hideOptions) getExpandButton().setVisibility(View.INVISIBLE);
    }

    public void showHintViews() {
        if (rootView == null) return;

        if (!micHidden) getMicLabel().setVisibility(View.VISIBLE);
        if (!hideOptions) getExpandButton().setVisibility(View.VISIBLE);
    }

    public final void showSurface() {
        if (rootView == null) return;
        // The assist surface is revealed on every call; the main panel is shown only if it is not
        // already visible.
        if (getAssistSurface() != null) getAssistSurface().reveal();
        if (getMainPanel().getVisibility() == View.VISIBLE) return;
        getMainPanel().setVisibility(View.VISIBLE);
    }

    public void startWaveAnimation() {
        // Runs only once per listening cycle: the animator is not cleared when it finishes, only
        // by prepareWave or hideWave.
        if (waveAnimator != null) return;
        if (getWaveHeader() == null) return;
        if (!(getWaveHeader() instanceof MultiWaveHeader)) return;

        final MultiWaveHeader waveHeader = (MultiWaveHeader) getWaveHeader();
        // Sets the header's h to false and calls c(20) before the header grows.
        waveHeader.h = false;
        waveHeader.c(20);
        // Animates the header height from its measured height to 38 dp; for example, after
        // prepareWave(true) has set it to 15 dp it grows from 15 dp to 38 dp. WaveUpdateListener
        // writes each value and WaveEndListener runs at the end.
        waveAnimator = ValueAnimator.ofInt(waveHeader.getMeasuredHeight(), ViewHighlighter.dpToPixels(38.0F));
        waveAnimator.addUpdateListener(new WaveUpdateListener(waveHeader));
        waveAnimator.addListener(new WaveEndListener(waveHeader));
        waveAnimator.start();

        applyThemeColors();

        // In the light theme the mic icon gets its listening tint unless the detail layout is
        // showing.
        if (isLightTheme() && !altLayout)
            getMicIcon().setImageDrawable(ViewUtils.tintDrawable(rootView.getContext(), 2131231082,
            ContextCompat.getColor(rootView.getContext(), 2131100342)));
    }

    public void prepareWave(final boolean autoStart) {
        // Cancels an unfinished growth animation and clears it, so the next startWaveAnimation can
        // run again.
        if (waveAnimator != null) {
            waveAnimator.cancel();
            waveAnimator = null;
        }
        if (getWaveHeader() == null) return;

        if (getWaveHeader() instanceof MultiWaveHeader) {
            final MultiWaveHeader waveHeader = (MultiWaveHeader) getWaveHeader();
            // Uses the same step as WaveEndListener: h is set to true, l to the current time and
            // the header is redrawn, but only if h was false.
            if (!waveHeader.h) {
                waveHeader.h = true;
                waveHeader.l = System.currentTimeMillis();
                waveHeader.invalidate();
            }

            // In auto-start mode the header calls c(8) and shrinks to 15 dp, which
            // startWaveAnimation later grows to 38 dp.
            if (autoStart) {
                waveHeader.c(8);
                android.view.ViewGroup.LayoutParams waveHeaderParams = waveHeader.getLayoutParams();
                waveHeaderParams.height = ViewHighlighter.dpToPixels(15.0F);
                waveHeader.setLayoutParams(waveHeaderParams);
            }
        }
        getWaveHeader().setVisibility(View.VISIBLE);
    }

    public void hideWave() {
        // Undoes prepareWave and startWaveAnimation: the header is hidden, h is set to false and
        // the animator is cancelled and cleared, so a new cycle can start.
        final View waveHeader = getWaveHeader();
        if (waveHeader != null) {
            waveHeader.setVisibility(View.INVISIBLE);
        }
        if (waveHeader instanceof MultiWaveHeader) {
            ((MultiWaveHeader) getWaveHeader()).h = false;
        }
        if (waveAnimator != null) {
            waveAnimator.cancel();
            waveAnimator = null;
        }
    }

    public void applyGradientBackground() {
        if (rootView == null) return;
        // A gradient needs at least two palette colors; with fewer, the sheet keeps its layout
        // background.
        if (UiConfig.palette.length < 2) return;
        // BOTTOM_TOP puts palette[0] at the bottom edge and the last palette color at the top.
        android.graphics.drawable.GradientDrawable gradientDrawable =
                new android.graphics.drawable.GradientDrawable(
                        android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP, UiConfig.palette);
        gradientDrawable.setGradientType(android.graphics.drawable.GradientDrawable.LINEAR_GRADIENT);
        getBottomSheet().setBackground(gradientDrawable);
    }

    public void applyTextSizes() {
        // A configured size of 0 keeps the layout's size; other values are sp units, as
        // setTextSize(float) takes. Both text views must already be cached by bind.
        if (UiConfig.surfaceHRowTitleTextSize.getInt() != 0) {
            primaryText.setTextSize((float) UiConfig.surfaceHRowTitleTextSize.getInt());
        }
        if (UiConfig.surfaceHRowHeadlineTextSize.getInt() != 0) {
            secondaryText.setTextSize(((float) UiConfig.surfaceHRowHeadlineTextSize.getInt()));
        }
    }

    /*
     * Applies the gradient colors to the wave header and the progress bar
     */
    public void applyWaveColors() {
        if (rootView == null) return;
        // The first gradient color goes to e and the last to f; for {A, B, C} that is e = A and f
        // = C, and the progress bar is tinted A. The array must hold at least one color, and with
        // one color e and f are the same.
        int gradientColor[] = UiConfig.getGradientColors();
        int position = 0;
        if (getWaveHeader() instanceof MultiWaveHeader) {
            final MultiWaveHeader waveHeader = (MultiWaveHeader) getWaveHeader();
            waveHeader.e = gradientColor[position];
            // a(width, height) is called again after each color change, but only while c is
            // non-empty.
            if (!waveHeader.c.isEmpty()) {
                waveHeader.a(waveHeader.getWidth(), waveHeader.getHeight());
            }
            position = gradientColor.length - 1;
            waveHeader.f = gradientColor[position];
            if (!waveHeader.c.isEmpty()) {
                waveHeader.a(waveHeader.getWidth(), waveHeader.getHeight());
            }
        }
        if (getProgressBar() != null) {
            ((ProgressBar) getProgressBar()).getIndeterminateDrawable().setColorFilter(gradientColor[0],
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    public void applyLargePadding() {
        // 100 dp of top padding goes with showIdleState; applySmallPadding's 24 dp goes with
        // showProcessingState.
        getBottomSheet().setPadding(0, ViewUtils.dpToPx(100), 0, 0);
    }

    public void applySmallPadding() {
        getBottomSheet().setPadding(0, ViewUtils.dpToPx(24), 0, 0);
    }

    /**
     * Apply current theme mode to mic button icon
     */
    public final void applyMicIcon() {

        // Same icon drawable in both themes; only the tint color depends on isLightTheme.
        final ImageView imageView = getMicIcon();
        imageView.setImageDrawable(ViewUtils.tintDrawable(rootView.getContext(), 2131231082,
                isLightTheme() ? ContextCompat.getColor(rootView.getContext(), 2131100343) :
                ContextCompat.getColor(rootView.getContext(), 2131100342)));
    }

    /**
     * Apply the palette to the expand icon and the action text
     */
    public final void applyThemeColors() {
        // The circles are filled with palette[0] while the icon and text use getColorOrFallback;
        // resetToDefault reverses this. palette must be non-empty.
        setCircleColor(getExpandIcon(), UiConfig.palette[0]);
        ((AppCompatImageView) getExpandIcon()).setColorFilter(UiConfig.getColorOrFallback(),
                android.graphics.PorterDuff.Mode.SRC_IN);
        setCircleColor(getActionText(), UiConfig.palette[0]);
        getActionText().setTextColor(UiConfig.getColorOrFallback());
    }

    /**
     * v must be an ImageView; its image is replaced with a theme-tinted drawable.
     */
    public final void applyCloseIcon(View v) {
        ((ImageView) v).setImageDrawable(ViewUtils.tintDrawable(rootView.getContext(), 2131231077,
                isLightTheme() ? ContextCompat.getColor(rootView.getContext(), 2131100341) :
                                    ContextCompat.getColor(rootView.getContext(), 2131100373)));
    }

    public final void setupViews() {
        if (rootView == null) return;
        // The close button is shown and wired only when plainBackground or showHeaderIcon is set;
        // otherwise it keeps its layout visibility.
        if (plainBackground || showHeaderIcon) {
            getCloseIcon().setVisibility(View.VISIBLE);
            final View backButton = getCloseButton();
            final View closeButton = getCloseIcon();
            if (closeButton != null && backButton != null) {
                backButton.setOnClickListener(new SettingsClickListener(this));
                applyCloseIcon(closeButton);
            }
        }
        // A second button pair is looked up by id directly; it is wired only when both views
        // exist.
        final View leftButton = rootView == null ? null : rootView.findViewById(2131297055);
        final View rightButton = rootView == null ? null : rootView.findViewById(2131297054);
        if (rightButton != null && leftButton != null) {
            leftButton.setOnClickListener(new ClickHandler(this));
            applyCloseIcon(rightButton);
        }
        final VoiceAssistSurface voiceAssistSurface = getAssistSurface();
        if (voiceAssistSurface != null) {
            // -1 is opaque white as an ARGB int, used for the surface when the theme is not light.
            voiceAssistSurface.setBackgroundColor(isLightTheme() ? -14869219 : -1);
            // Durations and colors come from configuration, and applyStyle runs again after each
            // group of writes.
            voiceAssistSurface.fadeDurationMs =
                    UiConfig.voiceAssistPulseAnimationDuration.getInt();
            voiceAssistSurface.progressDurationMs =
                    UiConfig.voiceAssistProgressAnimationDuration.getInt();
            voiceAssistSurface.hideOnEnd = UiConfig.enableVoiceAssistAnimations.getBoolean();
            voiceAssistSurface.applyStyle();
            voiceAssistSurface.iconTint = UiConfig.getBrandColor();
            voiceAssistSurface.applyStyle();
            voiceAssistSurface.progressColor = UiConfig.getBrandColor();
            voiceAssistSurface.applyStyle();

            voiceAssistSurface.setOnClickListener(new ActionClickListener(this));

        }
        final View logoHolder = getMinimizeButton();
        if (logoHolder != null) {
            // When the minimize toggle is off, its button is GONE and gets no listener.
            if (UiConfig.surfaceMinimizeToggleEnabled.getBoolean()) {
                logoHolder.setVisibility(View.VISIBLE);
                logoHolder.setOnClickListener(new ToggleClickListener(this));

                setCircleColor(getMinimizeIcon(), UiConfig.lightSurface);
            } else logoHolder.setVisibility(View.GONE);
        }
        // A disabled panel hides only its toggle. An enabled panel needs suggestionPanel and its
        // view to be non-null, because the action view found in it gets a listener
        // unconditionally.
        if (panelDisabled) {
            setPanelVisible(false);
        } else {
            if (getPanelToggle() != null) {
                setCircleColor(getPanelToggleIcon(), UiConfig.lightSurface);
                ((ImageView) getPanelToggleIcon()).setImageDrawable(
                        ViewUtils.tintDrawable(rootView.getContext(), 2131231069,
                                isLightTheme() ? ContextCompat.getColor(rootView.getContext(), 2131100373)
                                        : ContextCompat.getColor(rootView.getContext(), 2131100341)));

                getPanelToggle().setOnClickListener(new RetryClickListener(this));
            }
            final View actionView = (suggestionPanel.view != null
                    ? suggestionPanel.view.findViewById(2131296949)
                    : null);
            actionView.setOnClickListener(new PanelClickListener(this));
        }
    }

    /*
     * Sets the header and the secondary text; the secondary text is italic when requested
     */
    public final void setTexts(final String headerBlock, final String secondaryBlock,
                          final boolean animate) {
        // Does nothing until bind has cached both text views.
        if (primaryText == null) return;
        if (secondaryText == null) return;
        primaryText.setText(headerBlock);
        secondaryText.setText(secondaryBlock);
        // Both styles are derived from the current typeface before any change, so a font set by
        // applyTypeface keeps its family in italic as well.
        final android.graphics.Typeface typeface = getNormalTypeface(secondaryText);
        final android.graphics.Typeface italicTypeface =
                android.graphics.Typeface.create(secondaryText.getTypeface(), android.graphics.Typeface.ITALIC);
        // On the first call after bind the secondary text ends in the normal style before the
        // per-call choice below.
        if (firstRender) {
            if (!boldText) secondaryText.setTypeface(italicTypeface);
            secondaryText.setTypeface(typeface);
            firstRender = false;
        }
        // Only showPrompt passes animate as true, so a prompt is shown in italic unless boldText
        // is set; status, processing and speaking texts stay normal.
        if (animate && !boldText) {
            secondaryText.setTypeface(italicTypeface);
        } else {
            secondaryText.setTypeface(typeface);
        }
    }

    public android.graphics.Typeface getNormalTypeface(TextView textView) {
        // Same family, with style NORMAL.
        return android.graphics.Typeface.create(textView.getTypeface(), android.graphics.Typeface.NORMAL);
    }

    public void showPrompt(final String prompt) {
        // A null or empty prompt leaves the texts unchanged.
        if (prompt == null || prompt.length() == 0) return;

        // In state 5 (set by hideSuggestions) the header reads tap-to-speak and the prompt is not
        // recorded; in any other state the header reads try-saying and the prompt is added as a
        // pending message.
        if (uiState == 5) {
            setTexts(LocaleUtils.getTapToSpeakText(getActiveLocale()), prompt, true);
        } else {
            setTexts(LocaleUtils.getTrySayingText(getActiveLocale()), prompt, true);
            AppContext.getInstance().addPendingMessage(prompt);
        }
    }

    @Override
    public void showDialog(final OnboardingCoachmark tooltip, final boolean immediate,
                           final CallbackAdapter callback) {
        if (rootView == null) return;
        // A sheet that is already INVISIBLE counts as already hidden; the callback still runs so
        // the caller is not left waiting.
        if (getBottomSheet().getVisibility() == View.INVISIBLE) {
            /* already hidden */
            if (callback != null) callback.onCallback();
            return;
        }
        if (tooltip != null) tooltip.dismissBubbles();
        // Immediate, testing or animations-off requests hide the content and sheet at once,
        // restore the idle layout and run the callback synchronously.
        if (immediate || UiConfig.testingModeEnabled.getBoolean() ||
                UiConfig.surfaceAnimationsDisabled.getBoolean()) {
            getPrimaryLayout().setVisibility(View.INVISIBLE);
            getBottomSheet().setVisibility(View.INVISIBLE);
            showIdleLayout();
            if (callback != null) callback.onCallback();
        } else {
            // The callback is wrapped and passed to the slide's end listener instead of being
            // called here.
            final ViewBackgroundCallback backgroundCallback =
                    new ViewBackgroundCallback(this, callback);
            if (rootView != null) {
                getPrimaryLayout().setVisibility(View.INVISIBLE);
                final View sheetView = getBottomSheet();
                // Slides the sheet down by its own full height (Y from 0 to 1 of itself), over 500
                // ms with an anticipate interpolator of tension 0.75.
                final Animation animation =
                        new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                                0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
                animation.setInterpolator(new AnticipateInterpolator(0.75F));
                animation.setDuration(500L);
                animation.setAnimationListener(new ViewAnimationEndListener(this, sheetView,
                        backgroundCallback));
                sheetView.startAnimation(animation);
                sheetView.setVisibility(View.INVISIBLE);
            }
        }
        // A pending wave-scale change is applied on both hide paths, but not after the early
        // return for an already hidden sheet.
        flushWaveUpdate();
    }

    public final void showIdleLayout() {
        // Unlike showIdleState, this leaves the icons, padding and altLayout as they are.
        if (getDetailLayout() == null || getPanelLayout() == null) return;

        getPanelLayout().setVisibility(View.VISIBLE);
        getDetailLayout().setVisibility(View.GONE);
    }

    @Override
    public void showIdle() {
        // Only swaps back from the detail layout, through transitionToPanel.
        transitionToPanel();
    }

    public final void updateLocale(final Locale locale) {
        // Recomputes the pair only when a locale source exists and the locale actually changed;
        // otherwise it redraws the labels with the stored pair.
        if (localeSource != null) if (currentLocale == null || !currentLocale.equals(locale)) {
            currentLocale = locale;
            final RecognitionLauncher source = (RecognitionLauncher) localeSource;
            // Same switch-worthy test as in bind; for other locale sets fallbackLocale keeps its
            // earlier value.
            if (source.getAvailableLocales().size() >= 2 &&
                    !(source.getAvailableLocales().size() == 2 &&
                            source.getAvailableLocales().contains(LocaleUtils.ENGLISH_INDIA) &&
                            source.getAvailableLocales().contains(LocaleUtils.HINDI_INDIA))) {

                // Showing a locale pair also brings the mic label back.
                micHidden = false;
                final Locale defaultLocale = AppContext.getInstance().defaultLocale;
                final Set<Locale> supportedLocales = source.getAvailableLocales();
                if (locale == null) {
                    fallbackLocale = null;
                } else {
                    /* pick a locale other than the current one */
                    Locale fallback = defaultLocale;
                    if (currentLocale != null && locale.equals(defaultLocale))
                        fallback = currentLocale;
                    if (fallback.equals(locale)) {
                        supportedLocales.remove(locale);
                        // Which entry comes first depends on the set's iteration order.
                        fallback = new ArrayList<>(supportedLocales).get(0);
                    }
                    fallbackLocale = fallback;
                }
            }
        }

        final Locale primaryLocale = currentLocale;
        final Locale secondaryLocale = fallbackLocale;

        // Without both a current and a fallback locale, neither label is drawn.
        if (primaryLocale == null || secondaryLocale == null) return;
        if (getLanguageLabel() != null) {
            // The primary color is used when it is configured, and the accent color otherwise.
            final int primaryColor = UiConfig.getPrimaryColor() != 0
                    ? UiConfig.getPrimaryColor()
                    : UiConfig.getAccentColor();
            setCircleColor(getLanguageLabel(), primaryColor);
            // This test reads the global UiConfig.theme, while the locale label below uses this
            // overlay's theme through isLightTheme.
            if (!plainBackground && UiConfig.theme == VoiceView.ThemeMode.LIGHT)
                setOutlineColor(getLanguageLabel(), -1);
            else setOutlineColor(getLanguageLabel(), UiConfig.lightBackground);
            // The language label shows the current locale's initial, and the locale label below
            // shows the fallback's.
            getLanguageLabel().setText(LocaleUtils.getLocaleInitial(primaryLocale));
        }
        if (getLocaleLabel() != null) {
            getLocaleLabel().setTextColor(
                    isLightTheme() ? ContextCompat.getColor(rootView.getContext(), 2131100341)
                            : ContextCompat.getColor(rootView.getContext(), 2131100373));

            final View localeView = getLocaleLabel();
            final int ringColor = isLightTheme() ? ContextCompat.getColor(rootView.getContext(), 2131100341)
                    : ContextCompat.getColor(rootView.getContext(), 2131100373);
            if (localeView != null) {
                // A new rounded rectangle with a 12 px radius and a 4 px stroke in the theme color
                // replaces the locale label's background each time.
                final GradientDrawable outline = new GradientDrawable();
                outline.setShape(GradientDrawable.RECTANGLE);
                outline.setCornerRadius(12.0F);
                outline.setStroke(4, ringColor);
                localeView.setBackground(outline);
            }
            getLocaleLabel().setText(LocaleUtils.getLocaleInitial(secondaryLocale));

        }
    }

    public static void setCircleColor(final View view, final int color) {
        // A null view is ignored; any other view must have a GradientDrawable background, or the
        // cast throws ClassCastException.
        if (view == null) return;
        ((GradientDrawable) view.getBackground()).setColor(color);
    }

    public void setOutlineColor(final TextView view, final int ringColor) {
        // Same requirement as setCircleColor; the stroke is 1 dp wide.
        if (view == null) return;
        ((GradientDrawable) view.getBackground()).setStroke(ViewUtils.dpToPx(1), ringColor);
    }

    public final boolean isLightTheme() {
        // Reads the theme copied by bind, so it is false before the first bind.
        return theme == VoiceView.ThemeMode.LIGHT;
    }

    public final void fullReset() {
        // reset and resetToDefault also write 1. The sequence then stops any running poll loop
        // through showListening.
        this.uiState = 1;
        reset();
        resetToDefault();
        showListening();
    }

    public final void adjustLayoutForNav() {
        // With the minimize toggle on, the layout matching altLayout is reapplied, restoring its
        // icons and padding.
        if (UiConfig.surfaceMinimizeToggleEnabled.getBoolean()) {
            if (altLayout) showProcessingState();
            else showIdleState();
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        // Posted to the main looper, so the runnable runs after the current message and reads
        // rootView's screen position then.
        handler.post(new Runnable() {
            @Override
            public void run() {
                final View wrapper = rootView;
                final int[] location = new int[2];
                wrapper.getLocationOnScreen(location);
                final int originalY = location[1];
                int navHeight = 0;
                android.widget.RelativeLayout.LayoutParams layoutParams;
                // A root at screen Y 0 gets a bottom margin of the navigation bar's height so the
                // panel sits above the bar; for example, a 48 px bar gives bottomMargin 48, while
                // a root at Y 24 gets 0. The main panel must use RelativeLayout.LayoutParams.
                if (originalY == 0) {
                    layoutParams = (android.widget.RelativeLayout.LayoutParams) getMainPanel().getLayoutParams();

                    final Context context = rootView.getContext();
                    //Get height of navigation bar
                    int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    // getIdentifier returns 0 when the dimen does not exist, which leaves the
                    // margin at 0.
                    if (id > 0) {
                        navHeight =
                                context.getResources().getDimensionPixelSize(id);
                    }
                } else {
                    layoutParams = (android.widget.RelativeLayout.LayoutParams) getMainPanel().getLayoutParams();
                }

                layoutParams.bottomMargin = navHeight;
                getMainPanel().setLayoutParams(layoutParams);
                getMainPanel().requestLayout();
                // The root is made fully opaque only after its margin is fixed.
                rootView.setAlpha(1.0F);
            }
        });
    }

    /*
     * Starts the suggestion poll loop while active, otherwise shows the suggestion list
     */
    public final void schedulePoll() {
        if (active) {
            // While a loop is scheduled, later calls post nothing, so suggestions change at most
            // once every 5 seconds.
            if (pollingScheduled) return;
            pollingScheduled = true;
            // Posted with no delay, so the first suggestion appears at once and later ones follow
            // at 5000 ms intervals.
            mainHandler.post(pollTask);
        } else setupSuggestionList();
    }

    public void showNextSuggestion() {
        // showPrompt receives null for an empty list and then does nothing.
        showPrompt(pickSuggestion(true));
    }

    public final String pickSuggestion(final boolean quoted) {
        final List<String> list = this.suggestions;
        if (list != null && list.size() != 0) {
            // With more than two items a repeat of the last index draws again; with exactly two a
            // repeat is flipped, so a last index of 0 drawing 0 becomes 1; a single item always
            // gives index 0.
            int nextIndex = new Random().nextInt(this.suggestions.size());
            if (this.suggestions.size() > 2) {
                if (nextIndex == lastRandomIndex) {
                    return pickSuggestion(true);
                }
            } else if (this.suggestions.size() == 2) {
                final int previous = lastRandomIndex;
                if (nextIndex == previous) {
                    nextIndex = 1 - previous;
                }
            }
            lastRandomIndex = nextIndex;
            // Trimmed, then quoted when asked: "  play music " becomes "\"play music\"". Stored as
            // lastPrompt, so the next bind shows it again.
            String suggestion = this.suggestions.get(nextIndex).trim();
            if (quoted) {
                suggestion = "\"" + suggestion + "\"";
            }
            lastPrompt = suggestion;
            return suggestion;
        }
        return null;
    }

    @Override
    public void setEnabledState(final boolean enabled) {
        // true hides the mic label (INVISIBLE, keeping its space) and false shows it; the flag is
        // kept so bind and the hint methods respect it.
        micHidden = enabled;
        if (getMicLabel() != null)
            getMicLabel().setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setSuggestions(final List<String> suggestions) {
        // The list is kept as given, not copied, so the optional shuffle in setupSuggestionList
        // reorders the caller's list.
        this.suggestions = suggestions;
    }

    @Override
    public void setStatusText(final String text) {
        // During processing (state 3, set by animateIn) the header text stays as it is; otherwise
        // the listening header and a per-locale continue hint are set, and polling stops through
        // showListening.
        if (uiState != 3) {
            final String listeningText = LocaleUtils.getListeningText(getActiveLocale());
            final String hintText;
            // The hint is chosen by the locale key; any key not listed gets "Unknown".
            switch (LocaleUtils.localeKey(getActiveLocale())) {
                case "en-IN":
                case "en-US":
                    hintText = "Please continue speaking...";
                    break;
                case "es-US":
                    hintText = "Por favor, contin\u00fae hablando...";
                    break;
                case "hi-IN":
                    hintText = "\u0915\u0943\u092a\u092f\u093e \u092c\u094b\u0932\u0928\u093e \u091c\u093e\u0930\u0940 \u0930\u0916\u0947\u0902 ...";
                    break;
                case "kn-IN":
                    hintText = "\u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0cae\u0cbe\u0ca4\u0ca8\u0cbe\u0ca1\u0cc1\u0cb5\u0cc1\u0ca6\u0ca8\u0ccd\u0ca8\u0cc1 \u0cae\u0cc1\u0c82\u0ca6\u0cc1\u0cb5\u0cb0\u0cbf\u0cb8\u0cbf ...";
                    break;
                case "ml-IN":
                    hintText = "\u0d38\u0d02\u0d38\u0d3e\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d4d \u0d24\u0d41\u0d1f\u0d30\u0d41\u0d15";
                    break;
                case "ta-IN":
                    hintText = "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc1 \u0baa\u0bc7\u0b9a\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd ...";
                    break;
                case "vi-VN":
                    hintText = "Xin h\u00e3y n\u00f3i ti\u1ebfp ...";
                    break;
                default:
                    hintText = "Unknown";
                    break;
            }
            setTexts(listeningText, hintText, false);
            showListening();
            // The wave grows only in auto-start mode while showError's state 2 is still current.
            if (autoStart && uiState == 2) startWaveAnimation();
        }
        final TextView target = altLayout ? getDetailText() : getMainText();
        if (target == null) return;

        // Non-empty speech is wrapped in quotes ("hi" becomes "\"hi\""); an empty string stays
        // empty. text must not be null.
        final String wrapped = text.length() > 0 ? "\"" + text + "\"" : text;
        // Partial speech is italic unless boldText is set; final results from showResult are
        // always normal.
        target.setTypeface(
                boldText ? getNormalTypeface(target) : android.graphics.Typeface.create(target.getTypeface(),
                        android.graphics.Typeface.ITALIC));
        target.setText(wrapped);
        flushWaveUpdate();
        // A textColor of 0 keeps the view's existing color.
        if (textColor != 0) target.setTextColor(textColor);
    }

    public final void setPanelVisible(final boolean visible) {
        if (getPanelToggle() != null)
            getPanelToggle().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void applyTypeface(final android.graphics.Typeface typeface) {
        if (typeface == null) return;
        // The subtitle, transcript and footer are restyled only when the main text view exists.
        if (getMainText() != null) {
            getMainText().setTypeface(typeface);
            if (getSubtitleView() != null) getSubtitleView().setTypeface(typeface);
            if (getTranscriptView() != null) getTranscriptView().setTypeface(typeface);
            if (getFooterText() != null) getFooterText().setTypeface(typeface);
        }
        if (suggestionPanel != null && suggestionPanel.view != null) {
            suggestionPanel.title.setTypeface(typeface);
            // The adapter stores the typeface and is told its data changed, so its bound items are
            // redrawn with the new font.
            suggestionPanel.adapter.typeface = typeface;
            suggestionPanel.adapter.notifyDataSetChanged();
        }
    }

    /* Applies a pending wave scale update */
    public final void flushWaveUpdate() {
        if (waveDirty) {
            applyWaveScale();
            waveDirty = false;
        }
    }

    /**
     * Apply the configured wave scale
     */
    public final void applyWaveScale() {
        if (rootView == null) return;
        if (getWaveHeader() instanceof MultiWaveHeader) {
            // Copies the configured scale into the header's i field; headers of other types are
            // left alone.
            final float originalScale = UiConfig.scale;
            ((MultiWaveHeader) getWaveHeader()).i = originalScale;
        }
    }

    public void setupMicButton() {
        if (rootView == null) return;
        getListeningIcon().setOnClickListener(new View.OnClickListener() {
            // A mic tap starts a CONTINUATION session with 0L as the last argument and false as
            // the first.
            @Override public void onClick(final View view) {
                RecognitionLauncher.startSession(false,
                        Modes.Mode.CONTINUATION, 0L);
            }
        });
        int color = UiConfig.getBrandColor();
        // The brand color is preferred, then the primary color; when both are 0 the icon keeps its
        // layout look.
        if (color == 0) color = UiConfig.getPrimaryColor();
        if (color != 0) {
            final LayerDrawable drawable = (LayerDrawable) ResourcesCompat.getDrawable(
                    NavigationHost.getInstance().context.getResources(), 2131231087, null);
            if (drawable != null) {
                // mutate() gives this drawable its own state, so changing a layer does not alter
                // other users of the same resource.
                drawable.mutate();
                final GradientDrawable whiteCircle = new GradientDrawable();
                whiteCircle.setShape(GradientDrawable.OVAL);
                whiteCircle.setColor(color);
                // The layer with that id becomes an oval of the chosen color, and the icon is
                // tinted white on top of it; without the layer drawable, the color is applied to
                // the icon as a filter instead.
                drawable.setDrawableByLayerId(2131297034, whiteCircle);
                getListeningIcon().setBackground(drawable);
                ImageViewCompat.setImageTintList(
                        getListeningIcon(), android.content.res.ColorStateList.valueOf(Color.WHITE));
            } else getListeningIcon().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    public final void setupSuggestionList() {
        // Replaces the text views with the list; secondaryText must already be cached by bind.
        secondaryText.setVisibility(View.GONE);
        getMainText().setVisibility(View.GONE);
        final RecyclerView listView = getSuggestionList();
        listView.setVisibility(View.VISIBLE);

        /* use configured value if set, otherwise respect parent container size */
        final int itemSize = UiConfig.surfaceListHintSize.getInt();
        // A configured size above 0 is taken in dp; 0 or less keeps the layout height.
        if (itemSize > 0)
            listView.getLayoutParams().height = ViewUtils.dpToPx(itemSize);
        listView.setLayoutManager(
                new androidx.recyclerview.widget.LinearLayoutManager(rootView.getContext(),
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));

        if (UiConfig.enableShuffleListHints.getBoolean())
            java.util.Collections.shuffle(suggestions);
        final ChipAdapter adapter = new ChipAdapter(suggestions);
        // With highlighting on, the first chip is selected and drawn in the brand color.
        if (UiConfig.enableHighlightListHintItem.getBoolean()) {
            adapter.selectedIndex = 0;
            adapter.highlightedTextColor = UiConfig.getBrandColor();
        }
        final int textSize = UiConfig.surfaceListHintTextSize.getInt();
        if (textSize > 0) adapter.textSize = textSize;
        adapter.defaultTextColor = UiConfig.darkTextColor;
        adapter.strokeColor = UiConfig.mutedTextColor;
        adapter.selectedFillColor = UiConfig.scrimColor;
        adapter.selectedTextColor = UiConfig.lightTextColor;

        adapter.listener = new ChipAdapter.ChipClickListener() {};

        listView.setAdapter(adapter);
    }

    @Override
    public void showListening() {
        // Only while active: clears the scheduled flag and removes any pending poll step, so
        // schedulePoll can start a fresh loop. While inactive nothing is cancelled, and a queued
        // step ends the loop itself because it also checks active.
        if (active) {
            pollingScheduled = false;
            mainHandler.removeCallbacks(pollTask);
        }
    }

    @Override
    public void hideSuggestions() {
        if (!attached) return;
        // resetToDefault writes uiState 1, so 5 must be written after it for schedulePoll and the
        // prompt header to see it.
        resetToDefault();
        uiState = 5;
        schedulePoll();
        // Listening icon shown and idle panel hidden, the reverse of showSpeaking.
        getListeningIcon().setVisibility(View.VISIBLE);
        getIdlePanel().setVisibility(View.GONE);
        showProcessing();
        if (getTranscriptView() != null)
            getTranscriptView().setText(LocaleUtils.getTapToSpeakText(getActiveLocale()));
    }

    @Override
    public void showSpeaking() {
        if (!attached) return;
        // Reverses hideSuggestions' view swap and puts the try-saying text in the transcript view.
        uiState = 1;
        getListeningIcon().setVisibility(View.GONE);
        getIdlePanel().setVisibility(View.VISIBLE);
        if (getTranscriptView() != null)
            getTranscriptView().setText(LocaleUtils.getTrySayingText(getActiveLocale()));
    }

    @Override
    public void showResult(final String result, final boolean isTranscribe) {
        // The text goes to the detail view while altLayout is true and to the main text otherwise.
        final TextView target = altLayout ? getDetailText() : getMainText();
        if (target == null) return;
        target.setTypeface(getNormalTypeface(target));
        target.setText(result);
        flushWaveUpdate();
        int colorShade;

        // Transcribed text keeps textColor when one is set. Other results prefer the configured
        // accent, then textColor. A resolved 0 leaves the current color; for example, accent 0
        // with textColor 0 changes nothing.
        if (isTranscribe) {
            colorShade = textColor;
            if (colorShade == 0) return;
        } else if (UiConfig.getAccentColor() != 0) {
            colorShade = UiConfig.getAccentColor();
        } else {
            colorShade = textColor;
            if (colorShade == 0) return;
        }

        target.setTextColor(colorShade);
    }

    @Override
    public void highlightText(final SpannableString text, final int start, final int end) {
        final TextView target = altLayout ? getDetailText() : getMainText();
        if (target == null) return;
        // The spannable is set as it is, in the normal style, on whichever text view altLayout
        // selects.
        target.setTypeface(getNormalTypeface(target));
        target.setText(text);
    }

    @Override
    public void showError() {
        // Written before the attached check so a later bind replays this state.
        this.uiState = 2;
        if (!attached) return;
        schedulePoll();
        if (!UiConfig.testingModeEnabled.getBoolean()) {
            // Testing mode skips the wave and the theme colors; in auto-start mode the method
            // returns after preparing the wave, before the theme colors and the mic tint.
            prepareWave(autoStart);
            if (autoStart) return;
            applyThemeColors();
        }
        if (isLightTheme() && !altLayout)
            getMicIcon().setImageDrawable(ViewUtils.tintDrawable(rootView.getContext(), 2131231082,
            ContextCompat.getColor(rootView.getContext(), 2131100342)));
    }

    @Override
    public void clearText() {
        // Repeat calls while already in state 4 do nothing.
        if (uiState == 4) return;
        this.uiState = 4;
        showProgressBar();
        if (UiConfig.enableSkipTts.getBoolean()) {
            final View view = getOverlayView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                secondaryText.setVisibility(View.INVISIBLE);
            }
        }
        final String speakingText = LocaleUtils.getSpeakingText(getActiveLocale());
        getActiveLocale();
        // The speaking header with an empty secondary line, in the normal style.
        setTexts(speakingText /* header */,
                "", false /* suggestion */);
    }

    public final void showPanel(final boolean immediate) {
        if (rootView == null) return;
        // The root background is replaced by a resource color unless plainBackground is set.
        if (!plainBackground)
            rootView.setBackgroundColor(
            ContextCompat.getColor(rootView.getContext(), 2131100349));
        if (focusOnShow) {
            rootView.setFocusableInTouchMode(true);
            rootView.requestFocus();
        }
        // Background and focus are applied even when the sheet is already visible; only the slide
        // is skipped.
        if (getBottomSheet().getVisibility() == View.VISIBLE) return;
        if (immediate || UiConfig.testingModeEnabled.getBoolean() ||
                UiConfig.surfaceAnimationsDisabled.getBoolean()) {
            getPrimaryLayout().setVisibility(View.VISIBLE);
            getBottomSheet().setVisibility(View.VISIBLE);
        } else {
            if (rootView != null) {
                final View sheetView = getBottomSheet();
                final LinearLayout contentLayout = getPrimaryLayout();
                // Slides the sheet up from one full height below its place (Y from 1 to 0 of
                // itself), over 500 ms with an overshoot interpolator of tension 0.75.
                final Animation animation =
                        new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                                0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
                animation.setInterpolator(new OvershootInterpolator(0.75F));
                animation.setDuration(500L);
                animation.setAnimationListener(
                        new PanelShowListener(this, sheetView, contentLayout));
                sheetView.startAnimation(animation);
                sheetView.setVisibility(View.VISIBLE);
            }
        }
        // Margins are adjusted on both paths, but not after the early return for an already
        // visible sheet.
        adjustLayoutForNav();
    }

    @Override
    public void animateIn() {
        // State 3 makes setStatusText leave this processing text alone until another state is set.
        this.uiState = 3;
        showProgressBar();
        final String processingText = LocaleUtils.getProcessingText(getActiveLocale());
        final String completingText;
        // The secondary line is chosen by the locale key; any key not listed gets "Unknown".
        switch (LocaleUtils.localeKey(getActiveLocale())) {
            case "en-IN":
            case "en-US":
                completingText = "Completing your request...";
                break;
            case "es-US":
                completingText = "Completando su solicitud";
                break;
            case "hi-IN":
                completingText = "\u0906\u092a\u0915\u0947 \u0905\u0928\u0941\u0930\u094b\u0927 \u0915\u094b \u092a\u0942\u0930\u093e \u0915\u0930 \u0930\u0939\u0947 \u0939\u0948\u0902 ...";
                break;
            case "kn-IN":
                completingText = "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0cb5\u0cbf\u0ca8\u0c82\u0ca4\u0cbf \u0caa\u0cc2\u0cb0\u0ccd\u0ca3\u0c97\u0cca\u0cb3\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6 ...";
                break;
            case "ml-IN":
                completingText = "\u0d2a\u0d42\u0d7c\u0d24\u0d4d\u0d24\u0d3f\u0d2f\u0d3e\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d41";
                break;
            case "ta-IN":
                completingText = "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0bcb\u0bb0\u0bbf\u0b95\u0bcd\u0b95\u0bc8\u0baf\u0bc8 \u0ba8\u0bbf\u0bb1\u0bc8\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0b95 ...";
                break;
            case "vi-VN":
                completingText = "\u0110ang ho\u00e0n t\u1ea5t y\u00eau c\u1ea7u c\u1ee7a b\u1ea1n ...";
                break;
            default:
                completingText = "Unknown";
                break;
        }
        setTexts(processingText, completingText, false);
    }

    public final void showProgressBar() {
        final View view = getProgressBar();
        // INVISIBLE rather than GONE, so showing or hiding the bar does not move the views around
        // it.
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public final void hideProgressBar() {
        final View view = getProgressBar();
        if (view != null) view.setVisibility(View.INVISIBLE);
    }

    public final void showIdleState() {
        //Handle visibility of contents
        if (getDetailLayout() == null) return;
        getDetailLayout().setVisibility(View.GONE);
        getPanelLayout().setVisibility(View.VISIBLE);
        getHeaderView().setVisibility(View.VISIBLE);
        if (getPanelToggleIcon() != null) {
            getPanelToggleIcon().setVisibility(View.VISIBLE);
        }

        //Tint the mic icon for the light theme
        if (uiState == 2 && isLightTheme())
            getMicIcon().setImageDrawable(ViewUtils.tintDrawable(rootView.getContext(), 2131231082,
            ContextCompat.getColor(rootView.getContext(), 2131100342)));

        final Drawable drawable =
                ViewUtils.tintDrawable(rootView.getContext(), 2131231074,
                        isLightTheme() ? ContextCompat.getColor(rootView.getContext(), 2131100373)
                                :
                                       ContextCompat.getColor(rootView.getContext(), 2131100341));
        // The minimize icon and the 100 dp padding mark the panel layout; showProcessingState uses
        // a different icon and 24 dp.
        if (drawable != null) getMinimizeIcon().setImageDrawable(drawable);
        applyLargePadding();
    }

    public final void showProcessingState() {
        // The counterpart of showIdleState: detail shown, panel and header gone, and the toggle
        // icon hidden but keeping its space.
        if (getDetailLayout() == null) return;
        getDetailLayout().setVisibility(View.VISIBLE);
        getPanelLayout().setVisibility(View.GONE);
        getHeaderView().setVisibility(View.GONE);
        if (getPanelToggleIcon() != null) {
            getPanelToggleIcon().setVisibility(View.INVISIBLE);
        }

        //Tint the mic icon for the light theme
        if (uiState == 2 && isLightTheme())
            getMicIcon().setImageDrawable(ViewUtils.tintDrawable(rootView.getContext(), 2131231082,
            ContextCompat.getColor(rootView.getContext(), 2131100343)));

        final Drawable drawable =
                ViewUtils.tintDrawable(rootView.getContext(), 2131231071,
                        isLightTheme() ? ContextCompat.getColor(rootView.getContext(), 2131100373)
                                :
                                       ContextCompat.getColor(rootView.getContext(), 2131100341));
        if (drawable != null) getMinimizeIcon().setImageDrawable(drawable);
        applySmallPadding();
    }

    public final void showMessage(final String message) {
        /* prefer the snackbar, then the inline toast view, then a system toast */
        final boolean showSnack = UiConfig.showUserNotificationSnackbar.getBoolean();
        // The snackbar is used only when it is enabled in configuration and its anchor view exists
        // in rootView.
        if (showSnack && (rootView != null ? rootView.findViewById(2131297023) : null) != null) {
            final Snackbar snackbar = Snackbar.make(
                    rootView != null ? rootView.findViewById(2131297023) : null, message, 4500);
            // Tapping the snackbar dismisses it; it stays for 4500 ms otherwise.
            snackbar.getView().setOnClickListener(new SnackbarDismissListener(snackbar));
            snackbar.setDuration(4500);
            snackbar.show();
            return;
        }
        if (getToastView() != null) {
            final TextView toastText = rootView != null ? (TextView) rootView.findViewById(2131297030) : null;
            if (toastText != null) {
                toastText.setText(message);
                getToastView().setVisibility(View.VISIBLE);
                // The inline message is hidden again 4500 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override public void run() {
                        if (getToastView() != null) getToastView().setVisibility(View.GONE);
                    }
                }, 4500L);
            }
        } else {
            // Without an inline toast view, a system toast is built from an inflated layout in the
            // current activity, which must exist.
            final Activity activity = NavigationHost.getInstance().getCurrentActivity();
            final View view = activity.getLayoutInflater().inflate(2131493058,
            (ViewGroup) activity.findViewById(2131297028), false);
            final TextView promptText = view.findViewById(2131297030);
            promptText.setText(message);
            final Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        }
    }

    @Override
    public void reset() {
        // Like showProcessing, plus restoring the secondary text in the skip-TTS case.
        hideProgressBar();
        this.uiState = 1;

        if (UiConfig.enableSkipTts.getBoolean()) {
            final View view = getOverlayView();
            if (view != null) {
                secondaryText.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            }
        }
    }

    public final void resetToDefault() {
        // uiState is reset even while detached; the views are only touched once bind has set
        // attached.
        this.uiState = 1;
        if (!attached) return;
        if (isLightTheme() && !altLayout)
            getMicIcon().setImageDrawable(ViewUtils.tintDrawable(rootView.getContext(), 2131231082,
            ContextCompat.getColor(rootView.getContext(), 2131100343)));

        // The wave is torn down so the next listening cycle starts from scratch.
        hideWave();

        // Reverses applyThemeColors: the circles are refilled with the fallback color, the icon's
        // color filter is cleared and the action text gets its resource color.
        if (getExpandIcon() != null) {
            setCircleColor(getExpandIcon(), UiConfig.getColorOrFallback());
            ((AppCompatImageView) getExpandIcon()).clearColorFilter();
        }
        setCircleColor(getActionText(), UiConfig.getColorOrFallback());
        if (getActionText() != null) getActionText().setTextColor(rootView.getContext().getResources().getColor(2131100361));
    }

    @Override
    public void showProcessing() {
        // Only hides the progress bar and returns to state 1.
        hideProgressBar();
        this.uiState = 1;
    }

    public final void updateExpandIcon() {
        // Each call installs a listener that flips expanded and calls this method again, so every
        // tap toggles the icon and swaps in the opposite listener.
        if (expanded) {
            final ImageView expandIcon = (ImageView) getExpandIcon();
            if (expandIcon != null) expandIcon.setImageResource(2131231076);
            getExpandButton().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(final View v) {
                    try {
                        expanded = false;
                        updateExpandIcon();
                        // The new state is posted only while a callback object is set; the call
                        // itself is static. Errors are reported rather than thrown.
                        if (callback != null) OnboardingController.HintActions.postHintState(false);
                    } catch (Exception e) {
                        ErrorReporter.report(e, "sc",
                        e.getLocalizedMessage());
                    }
                }
            });
        } else {
            final ImageView expandIcon = (ImageView) getExpandIcon();
            if (expandIcon != null) expandIcon.setImageResource(2131231089);
            getExpandButton().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(final View v) {
                    try {
                        expanded = true;
                        updateExpandIcon();
                        if (callback != null) OnboardingController.HintActions.postHintState(true);
                    } catch (Exception e) {
                        ErrorReporter.report(e, "sc",
                        e.getLocalizedMessage());
                    }
                }
            });
        }
    }

    // Members the surface variants (ResultCardView, CardSurface, ListeningStatusView), the
    // controller and the event handler use. The view hooks return null here; a variant whose
    // layout holds the view overrides them.
    public boolean headerHidden, suggestionsHidden, suggestionsVisible, suggestionsReady, errorShown;
    public boolean embedded, continuousMode, logoVisible = true, keepHint, keepActionButton;
    public boolean initialized, backdropEnabled, backdropForced, promptMode, transcriptMode;
    public boolean alternateResultView, textRecognizerActive, slowNetwork, plainTypeface;
    public boolean pendingLayout, dismissed, feedbackEnabled = true;
    public int highlight, displayState;
    public ViewGroup container;
    public View anchor;

    public TextView getTextView() {
        return getMainText();
    }

    public void hideOverlay() {
        hideDialog();
    }

    public Locale getLocale() {
        return getActiveLocale();
    }

    public android.content.Context getHostContext() {
        // Before rootView exists, the host's application-level context is used.
        return rootView == null ? NavigationHost.getInstance().context : rootView.getContext();
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public ViewGroup getSuggestionContainer() {
        return getContentContainer();
    }

    public View getContentView() {
        return getContentContainer();
    }

    public TextView getLanguageView() {
        return getLanguageLabel();
    }

    public View getMessageView() {
        return getToastView();
    }

    public VoiceAssistSurface getLevelIndicator() {
        return getAssistSurface();
    }

    public View getLogoView() {
        return null;
    }

    public TextView getErrorView() {
        return null;
    }

    public View getDimView() {
        return null;
    }

    public View getPanelIcon() {
        return getPanelToggleIcon();
    }

    public View getIndicatorView() {
        return null;
    }

    public ImageView getMicImageView() {
        return getMicIcon();
    }

    public View getActionButton() {
        return null;
    }

    public View getCancelButton() {
        return getCloseButton();
    }

    public LinearLayout getButtonRow() {
        return null;
    }

    public View getSecondaryPanel() {
        return null;
    }

    public View getSecondaryButton() {
        return null;
    }

    public View getDetailView() {
        return getDetailLayout();
    }

    public View getHintView() {
        return null;
    }

    public TextView getLabelView() {
        return null;
    }

    public View getBackdropView() {
        return null;
    }

    public View getAudioBar() {
        return null;
    }

    public ImageView getCenterIcon() {
        return null;
    }

    public View getInputPanel() {
        return null;
    }

    public TextView getInputText() {
        return null;
    }

    public View getCardView() {
        return null;
    }

    public TextView getSecondaryText() {
        return secondaryText;
    }

    public View getIconView() {
        return null;
    }

    public View getQueryView() {
        return null;
    }

    public View getProgressButton() {
        return null;
    }

    public TextView getTitleHeaderView() {
        return null;
    }

    public ViewGroup getOverlayContainer() {
        return getContentContainer();
    }

    public void updateLabel() {
    }

    public void clearPadding() {
    }

    public void resetPadding() {
    }

    public void refreshPrompt() {
    }

    public void hideOptionalView() {
    }

    public void showOptionalView() {
    }

    public void hideElements() {
    }

    public void showElements() {
    }

    public void animateIn2() {
        animateIn();
    }

    public void showReadyState() {
        showIdle();
    }

    public void showUserText(String text) {
        showResult(text, true);
    }

    public void updateLocaleLabel(boolean enabled) {
    }

    public void attach(OnboardingCoachmark coachmark, boolean enabled, CallbackAdapter listener) {
        showDialog(coachmark, enabled, listener);
    }
    public void showRipple() {
    }

    public void hideRipple() {
    }

    public void setTypeface(android.graphics.Typeface typeface) {
        applyTypeface(typeface);
    }

    public void setLocale(Locale locale) {
        updateLocale(locale);
    }

    public void showDefault() {
        showIdle();
    }

    public void showText(String text, boolean transcript) {
        showResult(text, transcript);
    }

    public void showStatusMessage(String message) {
        showMessage(message);
    }

    public void setHintText(String hint) {
        showPrompt(hint);
    }

    public void showHelp() {
        openSuggestionPanel();
    }

    public void stopAnimation() {
        // Cancels without clearing the reference, so startWaveAnimation keeps returning early
        // until prepareWave or hideWave resets it.
        if (waveAnimator != null) waveAnimator.cancel();
    }

    public void stopAnimations() {
        stopAnimation();
    }

    public void collapsePanel() {
        resetSuggestionPanel();
    }

    public void showCollapsedPanel(boolean immediate) {
        showPanel(immediate);
    }

    public void markDismissed() {
        dismissed = true;
    }

    public void hidePanels() {
        hidePanelViews();
    }

    public void refreshSuggestions() {
        if (suggestionPanel != null) suggestionPanel.refresh();
    }

    public void renderSuggestions() {
        refreshSuggestions();
    }

    public void setSuggestionsShown(boolean shown) {
        suggestionsVisible = shown;
    }

    public void setFeedbackEnabled(boolean enabled) {
        feedbackEnabled = enabled;
        // The feedback flag also keeps the screen on while rootView exists.
        if (rootView != null) rootView.setKeepScreenOn(enabled);
    }

    public boolean isStaticMode() {
        return panelDisabled;
    }

    public void closeResult() {
        clearText();
    }

    public void clearState() {
        uiState = 1;
    }

    public void applyTextSize() {
        applyTextSizes();
    }

    public void applyTextColors() {
        applyColors();
    }

    public void applyIcons() {
        applyMicIcon();
    }

    public void applyBackground() {
        applyGradientBackground();
    }

    public void applyHighlight(int color) {
        // 0 is ignored, so a set text color cannot be cleared through this method.
        if (color != 0) textColor = color;
    }

    public void resetLayout() {
        fullReset();
    }

    public void resetTexts() {
        clearText();
    }

    public void resetPanels() {
        hidePanelViews();
    }

    public void startListening() {
        showListening();
    }

    public void stopListening() {
        showIdle();
    }

    public void updateLayout() {
        adjustLayoutForNav();
    }

    public void applyLayout() {
        // Clears the pending flag before adjusting margins.
        pendingLayout = false;
        adjustLayoutForNav();
    }

    public void hideInput() {
        hideHintViews();
    }

    public void updateStateViews() {
    }

    public void onTextUpdated() {
    }

    public void onTextRecognized() {
    }

    public void onViewHidden() {
    }

    public void cancelTimeout() {
        // Removes a queued poll step but leaves pollingScheduled as it is.
        mainHandler.removeCallbacks(pollTask);
    }

    public void setIcon(android.graphics.drawable.Drawable icon) {
        if (getMicIcon() != null) getMicIcon().setImageDrawable(icon);
    }

    public void showCountryNotice(String notice) {
        showMessage(notice);
    }
}
