/*
 * Keeps a voice-assist trigger view, an overlay surface and onboarding coachmarks in step with the
 * current activity or fragment. init stores the launcher config and calls initAndShow, which
 * removes any earlier surface and trigger, builds new ones in the fragment if there is one and
 * otherwise in the activity, marks the controller visible and adds one to a readiness counter. The
 * counter is raised by signalOnboardingReadiness (from initAndShow, setTrigger and the trigger's
 * layout callbacks in AdLayoutOptions) and lowered by reduceOnboardingReadiness. Once it exceeds 2
 * while ready is set, the onboarding texts and the coachmark bubble are set up and the bubble is
 * shown. An integer mode picks how updateView shows the surface and trigger, and setMode
 * re-renders on every change. The flags visible, shown, triggerVisible and reachable and the
 * counter are read and written under the instance lock, and a notice that cannot be shown yet is
 * parked and replayed later by showNudge or onResultClosed.
 */
package app.voice;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.config.EntityMapHolder;
import app.debug.StateLogger;
import app.diagnostics.NetworkConnectionChecker;
import app.hints.HintAction;
import app.statement.LocalizedMessage;
import app.ui.AdContainer;
import app.ui.LockImageView;
import app.ui.RecognitionResult;
import app.ui.VoiceConfig;
import app.ui.VoiceHost;
import app.ui.VoiceView;
import in.sydatia.internal.subsystems.ui.components.VoiceAssistSurface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One controller serves as lifecycle callback, host and view for the voice UI. The static instance
 * field holds the process-wide handle, and destroy clears it.
 */
public final class OnboardingController implements LifecycleCallbacks2, VoiceHost, VoiceView {
    public static OnboardingController instance;
    /**
     * Copied once when the class is initialised, so later changes to the logger level are not seen
     * here. describeState builds its text only at 3 or above.
     */
    public static int verbosity = SlangLogger.logLevel;
    /**
     * Second argument passed to surface.showResult. It is stored so createSurface can replay the
     * last query with the same flag after the views are rebuilt.
     */
    public boolean forceShow;
    /**
     * A notice that could not be shown yet is parked in this field and pendingMessage. showNudge
     * and onResultClosed show it and set both fields back to null. The slot holds one notice, so a
     * newer one overwrites an older one.
     */
    public LocalizedMessage pendingTitle;
    public LocalizedMessage pendingMessage;
    /**
     * Raw map from Locale to List<String> of hint phrases. While it is null or lacks the current
     * locale, getHintsForLocale falls back to the shared UiConfig items.
     */
    public HashMap localizedHints;
    /**
     * Launcher passed to init. getHintsForLocale casts it to RecognitionLauncher, so it must have
     * come from init.
     */
    public AdContainer config;
    /**
     * Set through setTriggerReady and read under the lock by showNotice and the scroll listener. A
     * notice or scroll reaction in mode 1 needs it to be true.
     */
    public boolean triggerVisible;
    /**
     * bindActivity is the only method here that sets this. Without it, initAndShow and
     * applyActivity create the surface but never the trigger.
     */
    public boolean shown;
    /**
     * Set by init. dismiss does nothing while it is false, and applyActivity rebuilds views only
     * when it is true.
     */
    public boolean created;
    /**
     * signalOnboardingReadiness sets up onboarding only while this is true, and setTrigger
     * prepares a new trigger only then. reset and handleConfigError clear it.
     */
    public boolean ready;
    /**
     * Read through isReachable. When false, a newly created trigger is paused right after it is
     * attached.
     */
    public boolean reachable;
    /**
     * onStop and reset set this, and applyActivity then returns early. init and onStart clear it.
     */
    public boolean stopped;
    public boolean configDirty;
    /**
     * Set once onListeningStarted has compared the user's country against a non-empty configured
     * home country, so the notice appears at most once per controller.
     */
    public boolean countryChecked;
    public boolean visibleFlagUnused;
    /**
     * Boxed so that null means setKeepScreenOn was never called. setSurfaceType copies a non-null
     * value onto a replacement surface.
     */
    public Boolean lastEnabled;
    /**
     * Coachmark manager, created on the first onboarding pass in signalOnboardingReadiness. Most
     * callers check it for null first, because it stays null until then.
     */
    public OnboardingCoachmark bubble;
    /**
     * createSurface and createSurfaceF replay the status text and the last query onto a freshly
     * inflated surface, so neither is lost when views are rebuilt.
     */
    public String hintText;
    public String queryText;
    /**
     * Filled either by setConfig or by the built-in default texts in signalOnboardingReadiness
     * when it is still null at that point.
     */
    public VoiceConfig onboardingConfig;
    public boolean pendingNudge;
    public boolean hiddenByUser;
    /**
     * Guards the one-time onboarding set-up in signalOnboardingReadiness. It is written only
     * through setOnboardingShown, and nothing in this class sets it back to false.
     */
    public boolean onboardingShown;
    public final RecyclerScrollListener scrollListener = new RecyclerScrollListener();
    public final ScrollChangedListener scrollChangedListener = new ScrollChangedListener();
    /**
     * Passed to the default TriggerController and, in setTrigger, to each other trigger. Its
     * callbacks raise and lower the readiness counter and notify visibilityListeners.
     */
    public AdLayoutOptions keyboardListener = new AdLayoutOptions();
    /**
     * Display state read by updateView and by the touch, key and scroll listeners. Change it
     * through setMode so the view re-renders.
     */
    public int mode = 1;
    /**
     * Raw list of triggers pushed by setTrigger, which rejects duplicates. removeTrigger pops from
     * it and makes the last remaining entry current. The default trigger is not in this list.
     */
    public ArrayList triggerStack = new ArrayList<>();
    public OnboardingView trigger = new TriggerController(keyboardListener);
    /**
     * Default overlay. setSurfaceType may replace it with another surface type.
     */
    public VoiceAssistOverlay surface = new VoiceAssistOverlay();
    public int cachedMode = 1;
    public boolean visible;
    public HashMap<String, View> viewCache;
    /**
     * Filled by setResultListener and notified from AdLayoutOptions when a keyboard callback
     * arrives with hintRender false.
     */
    public ArrayList<VoiceView.VoiceListener> visibilityListeners;
    public HashMap<String, List<WeakReference<LifecycleCallbacks>>> weakObservers;
    /**
     * Changed only through the synchronized addReadiness, or zeroed by reset. Nothing clamps it,
     * so extra decrements can take it below zero.
     */
    public int onboardingReadiness;

    public OnboardingController() {
        // The write goes through the instance lock to match the synchronized accessors isVisible
        // and setVisibleFlag.
        synchronized (this) {
            this.visible = false;
        }
        this.viewCache = new HashMap<>();
        this.visibilityListeners = new ArrayList<>();
        this.weakObservers = new HashMap<>();
        this.onboardingReadiness = 0;
    }

    @Override
    public final void hide() {
        // Drops every per-locale hint list, so the next getHintsForLocale returns the flattened
        // shared defaults.
        this.localizedHints = null;
    }

    /**
     * Synchronized, and any failure, including a null bubble, is reported and not thrown. The
     * bubble is anchored to the current trigger's view.
     */
    public final synchronized void showOnboardingBubble(Activity activity) {
        try {
            SlangLogger.logDebug("mb", "showOnboardingBubble[N] " + this.describeState());
            this.bubble.showCoachmark(activity, this.trigger.getView());
            SlangLogger.logDebug("mb", "showOnboardingBubble[X] " + this.describeState());
        } catch (Exception e) {
            ErrorReporter.report(e, "mb", e.getLocalizedMessage());
        }
    }

    /**
     * Returns null before init has set config. Otherwise it returns the list stored for the
     * current locale (the map's own list, not a copy) or a new list holding every utterance of
     * every shared item in order. For example, items with [a, b] and [c] give [a, b, c].
     */
    public final List<String> getHintsForLocale() {
        AdContainer config = this.config;
        if (config == null) {
            return null;
        }
        HashMap hints = this.localizedHints;
        if (hints != null && hints.containsKey(((RecognitionLauncher) config).getLocale())) {
            return (List) this.localizedHints.get(((RecognitionLauncher) this.config).getLocale());
        }
        Collection<RecognitionResult> results = UiConfig.getSharedInstance().getAllItemsOrDefault();
        ArrayList<String> defaultSuggestions = new ArrayList<>();
        for (RecognitionResult result : results) {
            defaultSuggestions.addAll(result.getUtterances());
        }
        return defaultSuggestions;
    }

    @Override
    public final void setTitleResource(int titleRes) {
        UiConfig.overrideAccentColor = titleRes;
        this.trigger.onBackPressed();
    }

    // Summary of the controller state for verbose logging.
    public final String describeState() {
        if (verbosity < 3) {
            return "";
        }
        StringBuilder builder = new StringBuilder("created: ").append(this.created).append(", visible: ").append(this.visible)
                .append(", trigger_visible: ").append(this.triggerVisible).append(", ready: ").append(this.ready)
                .append(", reachable: ").append(this.reachable).append(", mode: ");
        int mode = this.mode;
        // A mode of 0 is printed as "null".
        builder.append(mode != 0 ? String.valueOf(mode) : "null").append(", obrcounter: ").append(this.onboardingReadiness)
                .append(", trigger: ");
        OnboardingView trigger = this.trigger;
        return builder.append(trigger != null ? trigger.getClass().getSimpleName() : "null").toString();
    }

    @Override
    public final void setEnabled(boolean enabled) {
        UiConfig.animationsEnabled = enabled;
    }

    /**
     * Runs again on each host start. When the views already exist, are visible and the trigger is
     * shown, it only rebinds the activity rather than rebuilding anything.
     */
    public final void init(Activity activity, RecognitionLauncher launcher) {
        StateLogger.log(this, new StringBuilder("onCreate[N] "), "mb");
        this.stopped = false;
        if (this.created && this.isVisible() && this.isShown2()) {
            this.bindActivity(activity);
            return;
        }
        this.config = launcher;
        this.created = true;
        // The hints are pushed before any view exists. The surface keeps them and uses them once
        // it is inflated.
        this.surface.setSuggestions(this.getHintsForLocale());
        // With no current activity and none supplied, it stops after marking created. A later
        // applyActivity then sees the surface not attached and calls initAndShow.
        if (NavigationHost.getInstance().getCurrentActivity() == null && activity == null) {
            return;
        }
        NavigationHost.getInstance().setActivity(activity);
        this.initAndShow();
        StateLogger.log(this, new StringBuilder("onCreate[X] "), "mb");
    }

    @Override
    public final void setIconResource(int iconResource) {
        UiConfig.iconResource = iconResource;
    }

    public final void reset() {
        // dismiss runs first while created and visible still describe the attached views. Zeroing
        // the counter afterwards discards the decrement dismiss made, so the next onboarding pass
        // starts from 0.
        this.dismiss();
        this.ready = false;
        this.stopped = true;
        synchronized (this) {
            this.onboardingReadiness = 0;
        }
    }

    @Override
    public final void setLanguages(Map<Locale, List<String>> languages) {
        // Replaces the whole map and copies each list, so later changes to the caller's lists do
        // not show here. A null list value throws NullPointerException from the ArrayList
        // constructor.
        this.localizedHints = new HashMap<>();
        for (Locale locale : languages.keySet()) {
            this.localizedHints.put(locale, new ArrayList<>(languages.get(locale)));
        }
        this.surface.setSuggestions(this.getHintsForLocale());
    }

    public final void clearSessionState() {
        // setMode re-renders before the texts are cleared. A surface built later starts with no
        // status text or query.
        this.setMode(1);
        this.hintText = null;
        this.queryText = null;
    }

    @Override
    public final void startListening() {
        this.trigger.clearState();
    }

    public final void showHints(boolean withPrompt) {
        // When the prompt is turned off in config, the suggestions are hidden and the result is
        // closed. onResultClosed then returns to mode 1 unless the mode is 3, and the method
        // leaves without pushing suggestions.
        if (withPrompt) {
            if (!UiConfig.hintPromptEnabled.getBoolean()) {
                this.surface.hideSuggestions();
                this.updateView(false);
                this.onResultClosed();
                return;
            }
            // The greeting is shown as a result with listening false, ahead of the refreshed
            // suggestions.
            this.surface.showResult(AppContext.getInstance().buildGreeting(true).text, false);
        }
        this.surface.setSuggestions(this.getHintsForLocale());
        this.surface.refreshSuggestions();
    }

    public final void dismissSurface() {
        this.surface.animateIn();
        this.queryText = null;
        // Only mode 4 steps back to mode 2. In every other mode the surface animates without a
        // re-render.
        if (this.mode == 4) {
            this.setMode(2);
        }
    }

    @Override
    public final void stopListening() {
        this.surface.continuousMode = true;
    }

    public final void prepareSurface() {
        VoiceAssistOverlay surface = this.surface;
        surface.hidePanels();
        surface.showListening();
        this.surface.clearText();
    }

    @Override
    public final void clearResults() {
        this.trigger.startAnimation();
    }

    public final void showResult(String text, boolean listening) {
        this.queryText = text;
        // The status is set to an empty string, not null, so a rebuilt surface also replays an
        // empty status.
        this.hintText = "";
        this.forceShow = listening;
        this.surface.setStatusText("");
        this.surface.showResult(this.queryText, listening);
        this.updateView(false);
    }

    @Override
    public final void resetState() {
        // The flags are set even before the surface is inflated. createSurface then skips building
        // the suggestion panel, so the choice survives a rebuild.
        this.hiddenByUser = true;
        VoiceAssistOverlay surface = this.surface;
        surface.suggestionsHidden = true;
        if (surface.rootView != null) {
            View panelView = surface.suggestionPanel.view;
            if (panelView != null) {
                panelView.setVisibility(View.INVISIBLE);
            }
            surface.suggestionsVisible = false;
            surface.setSuggestionsShown(false);
        }
    }

    public final void onResultClosed() {
        this.surface.closeResult();
        int mode = this.mode;
        // In mode 3 the surface only re-renders. In any other mode it returns to mode 1 and shows
        // the parked notice if a bubble exists. With no bubble, the notice stays parked.
        if (mode != 3) {
            if (mode != 1) {
                this.setMode(1);
            }
            if (this.pendingNudge) {
                OnboardingCoachmark bubble = this.bubble;
                if (bubble != null) {
                    // A NoOpAdController trigger shows no bubbles. The notice stays parked without
                    // being shown.
                    if (this.trigger instanceof NoOpAdController) {
                        return;
                    }
                    bubble.prepareCoachmark(this.getActivity(), this.pendingTitle, this.pendingMessage);
                    this.bubble.showActionBubble(this.trigger.getView());
                    this.pendingTitle = null;
                    this.pendingMessage = null;
                    this.pendingNudge = false;
                }
            }
        } else {
            this.updateView(false);
        }
    }

    @Override
    public final void setTextSize(float size) {
        UiConfig.textSize = size;
        this.surface.applyTextSize();
    }

    /**
     * Chooses the listening mode. Mode 3 always goes to 4. Otherwise the result is 4 only when
     * cachedMode is 2 and the stored trigger count is exactly 1, and 2 in every other case. For
     * example, cachedMode 2 with a count of 0 gives 2.
     */
    public final void onListeningStarted() {
        int newMode;
        if (this.mode != 3) {
            Locale locale = AppContext.getInstance().currentLocale;
            SettingsStore preferences = SettingsStore.getInstance();
            // The preference key joins the prefix with the locale's display name, so the stored
            // count is per locale.
            String key = "trigger_count" + locale.getDisplayName();
            int triggerCount = preferences.prefs.getInt(key, 0);
            newMode = 2;
            if (this.cachedMode == 2 && triggerCount == 1) {
                newMode = 4;
            }
        } else {
            newMode = 4;
        }
        this.setMode(newMode);
        OnboardingCoachmark bubble = this.bubble;
        if (bubble != null) {
            bubble.dismissBubbles();
        }
        this.showLanguageCoachmark();
        // When the configured home country is empty, nothing is compared and countryChecked stays
        // false, so the check runs again on the next listen.
        if (!this.countryChecked) {
            ConfigFlagSet.ConfigFlag targetCountry = UiConfig.buddyHomeCountry;
            if (!((String) targetCountry.value).isEmpty()) {
                String userCountry = (String) UserProfile.getInstance().properties.get("user_country");
                if (userCountry != null && !userCountry.equalsIgnoreCase((String) targetCountry.value)) {
                    this.surface.showCountryNotice((String) UiConfig.userLocationPerformanceWarningText.value);
                }
                this.countryChecked = true;
            }
        }
    }

    @Override
    public final void setTrigger(OnboardingView newTrigger, Activity activity) {
        StateLogger.log(this, new StringBuilder("setTrigger[N] "), "mb");
        if (this.triggerStack.contains(newTrigger)) {
            return;
        }
        this.triggerStack.add(newTrigger);
        this.trigger = newTrigger;
        NavigationHost.getInstance().setActivity(activity);
        OnboardingView current = this.trigger;
        if (!(current instanceof TriggerController)) {
            current.setListener(this.keyboardListener);
            // A trigger arriving after the controller is ready would miss the usual preparation,
            // so it is prepared and made interactive at once.
            if (this.ready) {
                this.trigger.prepareView();
                this.trigger.setInteractive(true);
            }
            this.signalOnboardingReadiness();
        }
        StateLogger.log(this, new StringBuilder("setTrigger[X] "), "mb");
    }

    public final void showStatus(String status) {
        // Stores the status so a rebuilt surface shows it, and dismisses any coachmark so it does
        // not cover the status.
        this.hintText = status;
        this.surface.setStatusText(status);
        OnboardingCoachmark bubble = this.bubble;
        if (bubble != null) {
            bubble.dismissBubbles();
        }
        this.updateView(false);
    }

    public final void initAndShow() {
        SlangLogger.logDebug("mb", "initAndShow[N] " + this.describeState());
        Activity activity = NavigationHost.getInstance().getCurrentActivity();
        Fragment fragment = NavigationHost.getInstance().getFragment();
        // If a view with the surface's fixed id is already in the fragment or activity while
        // visible, the views are already there and building them again would duplicate them.
        if (fragment != null && fragment.getView().findViewById(2131297051) != null && this.isVisible()) {
            return;
        }
        if (activity != null) {
            if (activity.findViewById(2131297051) != null && this.isVisible()) {
                return;
            }
        }
        // Removal prefers the activity when both an activity and a fragment exist, while creation
        // below prefers the fragment.
        if (activity != null) {
            this.removeSurfaceAndTrigger(activity);
        } else if (fragment != null) {
            this.removeSurfaceAndTriggerFragment(fragment);
        }

        if (fragment != null) {
            this.createSurfaceF(fragment);
            if (this.isShown2()) {
                this.createTriggerF(fragment);
            }
        } else {
            this.createSurface(activity);
            if (this.isShown2()) {
                this.createTrigger(activity);
            }
        }

        // visible is set only after both views exist, because updateView and applyActivity treat
        // it as meaning the views are attached.
        synchronized (this) {
            this.visible = true;
        }
        if (this.isShown2()) {
            this.setTriggerReady(true);
        }
        // showNudge re-renders with animation and shows any parked notice. The readiness signal
        // that follows may then complete onboarding.
        this.showNudge();
        this.signalOnboardingReadiness();
        StateLogger.log(this, new StringBuilder("initAndShow[X] "), "mb");
    }

    /**
     * Fragment version of createSurface. The root is inflated fully transparent. When the surface
     * is not embedded it is added to the grandparent of the activity's content view, so it sits
     * above the content. An embedded surface goes into the fragment's own view.
     */
    private void createSurfaceF(Fragment fragment) {
        StateLogger.log(this, new StringBuilder("createSurfaceF[N] "), "mb");
        this.surface.showHeaderIcon = UiConfig.surfaceCloseButtonEnabled.getBoolean();
        VoiceAssistOverlay surface = this.surface;
        AdContainer config = this.config;
        (surface.rootView = View.inflate(fragment.getActivity(), surface.getLayoutResId(), null)).setAlpha(0.0F);
        surface.suggestionPanel = new SuggestionPanel(config);
        if (surface.rootView != null) {
            if (!surface.embedded) {
                if (fragment.getActivity() != null) {
                    ViewGroup parent = (ViewGroup) fragment.getActivity().findViewById(android.R.id.content).getParent().getParent();
                    parent.addView(surface.rootView, ViewUtils.getLayoutParams());
                }
            } else {
                ((ViewGroup) fragment.getView()).addView(surface.rootView, ViewUtils.getLayoutParams());
            }
            // The suggestion panel is built only when resetState has not hidden the suggestions.
            if (!surface.suggestionsHidden) {
                View panelView = surface.suggestionPanel.createView(fragment.getActivity());
                ViewGroup container = surface.getSuggestionContainer();
                if (container != null) {
                    container.addView(panelView, new RelativeLayout.LayoutParams(-2, -2));
                }
            }
            if (surface.headerHidden) {
                surface.headerHidden = true;
                if (surface.getHeaderView() != null) {
                    surface.getHeaderView().setVisibility(View.INVISIBLE);
                }
            }
        }
        // bind runs even if inflation gave no root. The listeners below are installed only when a
        // root exists.
        surface.bind(config);
        SurfaceKeyListener keyListener = new SurfaceKeyListener(this.config);
        View keyRoot = this.surface.rootView;
        if (keyRoot != null) {
            keyRoot.setOnKeyListener(keyListener);
        }
        SurfaceTouchListener touchListener = new SurfaceTouchListener();
        View touchRoot = this.surface.rootView;
        if (touchRoot != null) {
            touchRoot.setOnTouchListener(touchListener);
        }
        VoiceAssistOverlay current = this.surface;
        // The hint callback is set before the texts are replayed, so a replayed surface can report
        // hint picks straight away.
        current.callback = new HintActions();
        String hintText = this.hintText;
        if (hintText != null) {
            current.setStatusText(hintText);
        }
        String queryText = this.queryText;
        if (queryText != null) {
            this.surface.showResult(queryText, this.forceShow);
        }
        SlangLogger.logDebug("mb", "createSurfaceF[X] " + this.describeState());
    }

    private void createTriggerF(Fragment fragment) {
        StateLogger.log(this, new StringBuilder("createTriggerF[N] "), "mb");
        this.trigger.showFragment(this.config, fragment);
        // Pauses the new trigger until the entity map is initialised and the controller is
        // reachable.
        if (!EntityMapHolder.isInitialized() || !this.isReachable()) {
            this.trigger.onPause();
        }
        StateLogger.log(this, new StringBuilder("createTriggerF[X] "), "mb");
    }

    public final void showNudge() {
        // The re-render is animated. A parked notice is shown only in mode 1, with a bubble
        // present and a trigger that is not NoOpAdController, and it is then cleared so it shows
        // once.
        this.updateView(true);
        if (this.mode == 1 && this.pendingNudge) {
            OnboardingCoachmark bubble = this.bubble;
            if (bubble != null) {
                if (this.trigger instanceof NoOpAdController) {
                    return;
                }
                bubble.prepareCoachmark(this.getActivity(), this.pendingTitle, this.pendingMessage);
                this.bubble.showActionBubble(this.trigger.getView());
                this.pendingTitle = null;
                this.pendingMessage = null;
                this.pendingNudge = false;
            }
        }
    }

    @Override
    public final void setLogoVisible(boolean logoVisible) {
        VoiceAssistOverlay surface = this.surface;
        // The flag is stored even before the root exists. Only an inflated logo view is updated
        // here.
        surface.logoVisible = logoVisible;
        if (surface.rootView != null && surface.getLogoView() != null) {
            surface.getLogoView().setVisibility(logoVisible ? View.VISIBLE : View.GONE);
        }
    }

    public final synchronized boolean isReachable() {
        return this.reachable;
    }

    @Override
    public final void setTheme(VoiceView.ThemeMode theme) {
        UiConfig.debugEnabled = true;
        UiConfig.theme = theme;
        if (theme == VoiceView.ThemeMode.LIGHT) {
            UiConfig.palette = UiConfig.lightPalette;
            UiConfig.lightBackground = -657931;
            UiConfig.lightSurface = -1776412;
            UiConfig.scrimColor = -16777216;
            UiConfig.mutedTextColor = -5657939;
            UiConfig.darkTextColor = -16777216;
            UiConfig.lightTextColor = -1;
            UiConfig.accentColor = -16777216;
            UiConfig.darkBackgroundColor = -16053493;
        } else {
            UiConfig.palette = UiConfig.darkPalette;
            UiConfig.lightBackground = -14869219;
            UiConfig.lightSurface = -13026240;
            UiConfig.scrimColor = -1;
            UiConfig.mutedTextColor = -5657939;
            UiConfig.darkTextColor = -5657939;
            UiConfig.lightTextColor = -16777216;
            UiConfig.accentColor = -1;
            UiConfig.darkBackgroundColor = -2236963;
        }

        VoiceAssistOverlay surface = this.surface;
        surface.theme = UiConfig.theme;
        if (surface.rootView != null) {
            surface.applyColors();
            surface.applyBackground();
            surface.applyTextColors();
            surface.applyHighlight(surface.highlight);
            surface.applyIcons();
        }
    }

    public final synchronized boolean isVisible() {
        return this.visible;
    }

    @Override
    public final void showSurface(Activity activity) {
        SlangLogger.logDebug("mb", "showSurface[N] " + this.describeState());
        NavigationHost.getInstance().setActivity(activity);
        this.applyActivity(activity);
        StateLogger.log(this, new StringBuilder("showSurface[X] "), "mb");
    }

    public final void hideError() {
        VoiceAssistOverlay surface = this.surface;
        if (surface != null) {
            // The content view is restored only when an error is marked shown and the error view
            // exists. A failure is logged as a warning, and suggestions are hidden in every case
            // where the surface is non-null.
            if (surface.errorShown) {
                try {
                    if (surface.getErrorView() != null) {
                        surface.getErrorView().setVisibility(View.GONE);
                        surface.getContentView().setVisibility(View.VISIBLE);
                        surface.errorShown = false;
                    }
                } catch (Exception e) {
                    SlangLogger.logWarning("sc", e.getLocalizedMessage(), null);
                }
            }
            this.surface.hideSuggestions();
        }
    }

    public final void reduceOnboardingReadiness() {
        SlangLogger.logDebug("mb", "reduceOnboardingReadiness[N] " + this.describeState());
        // Lowers the counter by one. addReadiness(0) then reads the current value under the lock
        // for the log line.
        this.addReadiness(-1);
        SlangLogger.logDebug("mb", "reduceOnboardingReadiness[X], counter: " + this.addReadiness(0) + " " + this.describeState());
    }

    @Override
    public final void setVolumeLevel(int audioLevel) {
        UiConfig.overrideSurfaceColor = audioLevel;
        this.trigger.onBackPressed();
    }

    public final void removeOnBoarding() {
        StateLogger.log(this, new StringBuilder("removeOnBoarding[N] "), "mb");
        OnboardingCoachmark bubble = this.bubble;
        if (bubble != null) {
            bubble.dismissBubbles();
        }
        StateLogger.log(this, new StringBuilder("removeOnBoarding[X] "), "mb");
    }

    @Override
    public final void setResultListener(VoiceView.VoiceListener listener) {
        // A null listener is ignored. Adding the same listener twice makes it notified twice.
        if (listener == null) {
            return;
        }
        this.visibilityListeners.add(listener);
    }

    @Override
    public final void setDisplayMode(VoiceView.DisplayMode mode) {
        this.applyStaticMode(mode);
    }

    @Override
    public final void setSize(int size, int smallSize) {
        UiConfig.iconSize = size;
        UiConfig.iconSizeCompact = smallSize;
    }

    @Override
    public final synchronized Activity getActivity() {
        return NavigationHost.getInstance().getCurrentActivity();
    }

    @Override
    public final void showDefaultNotice(Activity activity, int duration) {
        int mode = this.mode;
        if (mode == 3 || mode == 1) {
            VoiceConfig config = this.onboardingConfig;
            this.showNotice(config.title, config.description, activity, duration);
        }
    }

    public final void resetSurface() {
        StateLogger.log(this, new StringBuilder("resetSurfaceAndTrigger[N] "), "mb");
        // Marking the surface detached makes the next applyActivity rebuild it through
        // initAndShow.
        this.surface.attached = false;
        this.trigger.reset();
        StateLogger.log(this, new StringBuilder("resetSurfaceAndTrigger[X] "), "mb");
    }

    @Override
    public final void dismiss() {
        StateLogger.log(this, new StringBuilder("hide[N] "), "mb");
        // Does nothing before init. The readiness decrement happens once, and only while visible.
        if (!this.created) {
            return;
        }
        if (this.isVisible()) {
            this.reduceOnboardingReadiness();
        }

        this.removeOnBoarding();
        Fragment fragment = NavigationHost.getInstance().getFragment();
        // With a fragment, both trigger and surface are removed from it. With an activity, only
        // the trigger is removed. The surface view stays in place but is marked detached, and
        // initAndShow removes it before building a new one. visible itself is left unchanged.
        if (fragment != null) {
            this.resetSurface();
            if (this.isVisible()) {
                this.setTriggerReady(false);
                this.resetTrigger();
                this.removeTriggerFragment(fragment);
                this.removeSurfaceFromFragment(fragment);
                this.showNudge();
            }
        } else {
            Activity activity = NavigationHost.getInstance().getCurrentActivity();
            this.resetSurface();
            if (this.isVisible()) {
                synchronized (this) {
                    this.triggerVisible = false;
                }
                this.resetTrigger();
                this.removeTriggerFromActivity(activity);
                this.showNudge();
            }
        }

        StateLogger.log(this, new StringBuilder("hide[X] "), "mb");
    }

    public final void resetTrigger() {
        StateLogger.log(this, new StringBuilder("resetTrigger[N] "), "mb");
        this.trigger.reset();
        StateLogger.log(this, new StringBuilder("resetTrigger[X] "), "mb");
    }

    @Override
    public final void cancel() {
        ViewUtils.postStatus(10);
    }

    public final synchronized void setOnboardingShown() {
        // Synchronized writer for the flag read under the lock in signalOnboardingReadiness.
        this.onboardingShown = true;
    }

    public final synchronized boolean isShown2() {
        return this.shown;
    }

    @Override
    public final void setPosition(VoiceView.Position anchor, int x, int y, boolean remember) {
        this.trigger.showPrompt(anchor, x, y, remember);
    }

    public final void showLanguageCoachmark() {
        if (this.bubble != null) {
            UiConfig sharedConfig = UiConfig.instance;
            // Either the stored ready-state count or the session count must reach its configured
            // threshold. Beyond that, the app needs more than one supported locale and fewer shows
            // than the configured limit.
            if (SettingsStore.getInstance().prefs.getInt("user_ready_state_count", 0) >= UiConfig.localeCoachmarkTriggerThreshold.getInt()
                    || UiConfig.sessionCount >= UiConfig.localeCoachmarkIntentFailureThreshold.getInt()) {
                OnboardingCoachmark bubble = this.bubble;
                Activity activity = NavigationHost.getInstance().getCurrentActivity();
                TextView languageView = this.surface.getLanguageView();
                if (AppContext.getInstance().getSupportedLocales().size() != 1
                        && SettingsStore.getInstance().prefs.getInt("locale_coachmark_count", 0) < UiConfig.localeCoachmarkCount.getInt()) {
                    LanguageTipListener listener = new LanguageTipListener(bubble, languageView);
                    String tip = bubble.config.hint.getMessage();
                    HintOverlay actionBubble = bubble.actionBubble;
                    if (actionBubble != null) {
                        actionBubble.dismiss();
                    }
                    OnboardingCoachmark tooltipManager = bubble;
                    if (tooltipManager != null) {
                        HintOverlay coachmark = bubble.mainBubble;
                        if (coachmark != null) {
                            coachmark.dismiss();
                        }
                    }
                    // Every other bubble is dismissed first so the language tip does not overlap
                    // them.
                    bubble.dismissBubbles();
                    HintOverlay.Builder builder = new HintOverlay.Builder(activity);
                    // The anchor is held through a WeakReference, so the tooltip does not keep the
                    // language view from being collected.
                    builder.targetRef = new WeakReference<>(languageView);
                    builder.text = tip;
                    builder.callback = listener;
                    bubble.languageTooltip = builder.buildAndShow();
                    SettingsStore preferences = SettingsStore.getInstance();
                    // The count is raised after each show and written with apply, which does not
                    // block. For example, with a limit of 2, shows at counts 0 and 1 leave it at 2
                    // and stop further tips.
                    int count = preferences.prefs.getInt("locale_coachmark_count", 0) + 1;
                    SharedPreferences.Editor editor = preferences.prefs.edit();
                    editor.putInt("locale_coachmark_count", count);
                    editor.apply();
                    StateMachine.getInstance().postEvent(new UserCoachMarkShownEvent(3));
                }
            }
        }
    }

    public final void signalOnboardingReadiness() {
        SlangLogger.logDebug("mb", "signalOnboardingReadiness[N] " + this.describeState());
        this.addReadiness(1);
        // Onboarding needs a count above 2 and ready set. For example, initAndShow (+1), a custom
        // trigger in setTrigger (+1) and onGlobalLayout (+1) give 3.
        if (this.addReadiness(0) > 2 && this.ready) {
            boolean alreadyShown;
            synchronized (this) {
                alreadyShown = this.onboardingShown;
            }
            // The set-up below runs once per controller. The bubble attempt after it runs on every
            // signal above the threshold.
            if (!alreadyShown) {
                StateMachine.getInstance().postEvent(new TriggerShownEvent());
                this.setOnboardingShown();
                StateLogger.log(this, new StringBuilder("initOnboarding[N] "), "mb");
                if (this.onboardingConfig == null) {
                    try {
                        LinkedHashMap supported = LocaleUtils.localesByKey;
                        // Default onboarding texts for each supported locale.
                        HashMap<Locale, String> titles = new HashMap<>();
                        // Each supported locale whose key matches a listed case gets that case's
                        // fixed text. Any other key falls to the default branch. The hint and
                        // language-tip maps below are built the same way.
                        for (Locale locale : (HashSet<Locale>) LocaleUtils.getSupportedLocales()) {
                            String text;
                            switch (LocaleUtils.localeKey(locale)) {
                                case "en-IN":
                                case "en-US":
                                    text = "You can now talk to your app!";
                                    break;
                                case "es-US":
                                    text = "\u00a1Ya puedes hablar con tu aplicaci\u00f3n!";
                                    break;
                                case "hi-IN":
                                    text = "\u0905\u092c \u0906\u092a \u0905\u092a\u0928\u0947 \u0910\u092a \u0915\u0947 \u0938\u093e\u0925 \u092c\u093e\u0924 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902!";
                                    break;
                                case "kn-IN":
                                    text = "\u0c88\u0c97 \u0ca8\u0cc0\u0cb5\u0cc1 \u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0c85\u0caa\u0ccd \u0c9c\u0cca\u0ca4\u0cc6 \u0cae\u0cbe\u0ca4\u0ca8\u0cbe\u0ca1\u0cac\u0cb9\u0cc1\u0ca6\u0cc1!";
                                    break;
                                case "ml-IN":
                                    text = "";
                                    break;
                                case "ta-IN":
                                    text = "\u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0ba9\u0bbf \u0b87\u0ba8\u0bcd\u0ba4 app \u0b95\u0bc2\u0b9f \u0baa\u0bc7\u0b9a\u0bb2\u0bbe\u0bae\u0bcd";
                                    break;
                                case "vi-VN":
                                    text = "Gi\u1edd b\u1ea1n c\u00f3 th\u1ec3 n\u00f3i v\u1edbi \u1ee9ng d\u1ee5ng r\u1ed3i!";
                                    break;
                                default:
                                    text = "'";
                                    break;
                            }
                            titles.put(locale, text);
                        }
                        LocalizedMessage title = LocalizedMessage.fromTranslations(titles);
                        HashMap<Locale, String> hints = new HashMap<>();
                        for (Locale locale : (HashSet<Locale>) LocaleUtils.getSupportedLocales()) {
                            String text;
                            switch (LocaleUtils.localeKey(locale)) {
                                case "en-IN":
                                case "en-US":
                                    text = "Click here to begin...";
                                    break;
                                case "es-US":
                                    text = "Haga clic aqu\u00ed para comenzar...";
                                    break;
                                case "hi-IN":
                                    text = "\u0936\u0941\u0930\u0942 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0902 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902...";
                                    break;
                                case "kn-IN":
                                    text = "\u0caa\u0ccd\u0cb0\u0cbe\u0cb0\u0c82\u0cad\u0cbf\u0cb8\u0cb2\u0cc1 \u0c87\u0cb2\u0ccd\u0cb2\u0cbf \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf...";
                                    break;
                                case "ml-IN":
                                    text = "";
                                    break;
                                case "ta-IN":
                                    text = "\u0ba4\u0bca\u0b9f\u0b99\u0bcd\u0b95 \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95...";
                                    break;
                                case "vi-VN":
                                    text = "B\u1ea5m v\u00e0o \u0111\u00e2y \u0111\u1ec3 b\u1eaft \u0111\u1ea7u...";
                                    break;
                                default:
                                    text = "'";
                                    break;
                            }
                            hints.put(locale, text);
                        }
                        LocalizedMessage hint = LocalizedMessage.fromTranslations(hints);
                        HashMap<Locale, String> languageTips = new HashMap<>();
                        for (Locale locale : (HashSet<Locale>) LocaleUtils.getSupportedLocales()) {
                            String text;
                            switch (LocaleUtils.localeKey(locale)) {
                                case "en-IN":
                                case "en-US":
                                    text = "You can change the language by clicking here";
                                    break;
                                case "es-US":
                                    text = "Puede cambiar el idioma haciendo clic aqu\u00ed";
                                    break;
                                case "hi-IN":
                                    text = "\u0906\u092a \u092f\u0939\u093e\u0902 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0915\u0947 \u092d\u093e\u0937\u093e\u090f\u0902 \u092c\u0926\u0932 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902";
                                    break;
                                case "kn-IN":
                                    text = "\u0c87\u0cb2\u0ccd\u0cb2\u0cbf \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf \u0ca8\u0cc0\u0cb5\u0cc1 \u0cad\u0cbe\u0cb7\u0cc6\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0cac\u0ca6\u0cb2\u0cbe\u0caf\u0cbf\u0cb8 \u0cac\u0cb9\u0cc1\u0ca6\u0cc1";
                                    break;
                                case "ml-IN":
                                    text = "";
                                    break;
                                case "ta-IN":
                                    text = "\u0baa\u0bc7\u0b9a\u0bc1\u0bae\u0bcd \u0bae\u0bca\u0bb4\u0bbf\u0baf\u0bc8 \u0bae\u0bbe\u0ba4\u0bcd\u0ba4 \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd";
                                    break;
                                case "vi-VN":
                                    text = "B\u1ea1n c\u00f3 th\u1ec3 thay \u0111\u1ed5i ng\u00f4n ng\u1eef b\u1eb1ng c\u00e1ch nh\u1ea5n v\u00e0o \u0111\u00e2y";
                                    break;
                                default:
                                    text = "'";
                                    break;
                            }
                            languageTips.put(locale, text);
                        }
                        LocalizedMessage languageTip = LocalizedMessage.fromTranslations(languageTips);
                        // The three messages go into a VoiceConfig whose other fields are null,
                        // zero or false. If building it fails, the failure is logged and
                        // onboardingConfig stays null.
                        this.onboardingConfig = new VoiceConfig(title, hint, languageTip, null, null, null, null, null, 0.0F, 0.0F, -1,
                                "slang-lib", 0, 0, 0, 0, 0, 0, false, false, false, 0);
                    } catch (VoiceConfig.MissingIdentifierException e) {
                        SlangLogger.logWarning("mb", e.getLocalizedMessage(), null);
                    }
                }

                OnboardingCoachmark bubble = this.bubble;
                if (bubble == null) {
                    // The first pass creates the bubble. Later passes give it the config, reset it
                    // if the identifier changed and apply a non-zero primary colour, in the same
                    // steps as setConfig.
                    this.bubble = new OnboardingCoachmark(this.config, this.onboardingConfig);
                } else {
                    bubble.config = this.onboardingConfig;
                    bubble.resetIfIdentifierChanged();
                    int themeColor = bubble.config.primaryColor;
                    if (themeColor != 0) {
                        UiConfig.overridePrimaryColor = themeColor;
                    }
                }
                StateLogger.log(this, new StringBuilder("initOnboarding[X] "), "mb");
            }
            this.showBubbleIfReady(NavigationHost.getInstance().getCurrentActivity());
        }
        SlangLogger.logDebug("mb", "signalOnboardingReadiness[X], counter: " + this.addReadiness(0) + " " + this.describeState());
    }

    public final synchronized int addReadiness(int counter) {
        // Synchronized add-and-return. Passing 0 reads the counter without changing it.
        return this.onboardingReadiness += counter;
    }

    @Override
    public final void setStyleNotice(LocalizedMessage notice) {
        this.trigger.setViewModel(notice);
    }

    public final void applyStaticMode(VoiceView.DisplayMode mode) {
        // A null mode falls back to config, which makes the surface active when the hint style is
        // 1. Otherwise the surface is active only for STATIC.
        if (mode == null) {
            this.surface.active = UiConfig.surfaceUiHintStyle.getInt() == 1;
        } else {
            this.surface.active = mode == VoiceView.DisplayMode.STATIC;
        }
    }

    @Override
    public final void setVisible(boolean visible) {
        this.trigger.setVisible(visible);
    }

    public final void setStyle(VoiceView.Layout style) {
        // A null style resolves to FLAT when the configured trigger style is 2, and to DEFAULT
        // otherwise. The chosen style is stored in AppContext.errorCategory, not passed to the
        // trigger.
        if (style == null) {
            if (UiConfig.triggerViewStyle.getInt() == 2) {
                style = VoiceView.Layout.FLAT;
            } else {
                style = VoiceView.Layout.DEFAULT;
            }
        }

        this.trigger.refresh();
        // Once created with a current activity, the trigger is rebuilt in place and re-rendered.
        if (this.created && NavigationHost.getInstance().getCurrentActivity() != null) {
            this.resetTrigger();
            this.removeTriggerFromActivity(NavigationHost.getInstance().getCurrentActivity());
            this.createTrigger(NavigationHost.getInstance().getCurrentActivity());
            this.showNudge();
        }

        AppContext.getInstance().errorCategory = style;
    }

    public final void showBubbleIfReady(Activity activity) {
        StateLogger.log(this, new StringBuilder("createOnboardingBubble[N] "), "mb");
        OnboardingView trigger;
        boolean isTriggerLoading;
        // The trigger and its layoutShown flag are read together under the lock, so the check sees
        // one consistent trigger.
        synchronized (this) {
            trigger = this.trigger;
            isTriggerLoading = trigger instanceof LockImageView && ((LockImageView) trigger).layoutShown;
        }

        // A LockImageView with its layout shown, or a NoOpAdController, gets no bubble. Otherwise
        // the bubble also needs a network connection, a bubble object and a visible content view.
        if (!isTriggerLoading && !(trigger instanceof NoOpAdController)) {
            if (NetworkConnectionChecker.getInstance().isConnected() && this.bubble != null
                    && activity.findViewById(android.R.id.content).isShown()) {
                this.showOnboardingBubble(activity);
            }
            StateLogger.log(this, new StringBuilder("createOnboardingBubble[X] "), "mb");
        }
    }

    @Override
    public final void setKeepScreenOn(boolean enabled) {
        if (this.surface == null) {
            return;
        }
        // Remembered so that a surface swapped in by setSurfaceType gets the same setting.
        this.lastEnabled = enabled;
        this.surface.setFeedbackEnabled(enabled);
    }

    public final void setAutoDismiss(Boolean autoDismiss) {
        // A null value falls back to the configured reactive-wave setting.
        if (autoDismiss == null) {
            this.surface.autoStart = UiConfig.reactiveWaveAnimation.getBoolean();
        } else {
            this.surface.autoStart = autoDismiss;
        }
    }

    @Override
    public final void destroy() {
        // The activity is captured now, but teardown runs later on the main thread. instance is
        // cleared at once, before that runnable has run, and the runnable checks visible only when
        // it runs.
        final Activity activity = NavigationHost.getInstance().getCurrentActivity();
        ThreadPools.postToMain(new Runnable() {
            @Override
            public final void run() {
                OnboardingController controller = OnboardingController.this;
                if (controller.isVisible()) {
                    synchronized (controller) {
                        controller.triggerVisible = false;
                    }
                    controller.resetTrigger();
                    controller.removeTriggerFromActivity(activity);
                    controller.showNudge();
                }
            }
        });
        instance = null;
    }

    public final void setSurfaceType(int type) {
        int surfaceType = 1;
        // Type 0 resolves from config: 1 stays 1, 2 becomes 3, 4 becomes 4, and anything else
        // becomes 2.
        if (type == 0) {
            int configured = UiConfig.surfaceViewStyleParameter.getInt();
            if (configured == 1) {
                type = 1;
            } else if (configured == 2) {
                type = 3;
            } else if (configured == 4) {
                type = 4;
            } else {
                type = 2;
            }
        }
        // Under restricted mode type 3 swaps nothing and records only a retry value: 2 when the
        // current surface is a ResultCardView, and 1 for other overlays.
        if (type == 3 && UserProfile.getInstance().restrictedMode) {
            AppContext userContext;
            if (this.surface instanceof ResultCardView) {
                userContext = AppContext.getInstance();
                surfaceType = 2;
            } else {
                if (!(this.surface instanceof VoiceAssistOverlay)) {
                    return;
                }
                userContext = AppContext.getInstance();
            }
            userContext.retryCount = surfaceType;
            return;
        }
        VoiceAssistOverlay replacement;
        // A new surface is made only when the type differs. For type 1 or any other value, only a
        // CardSurface is replaced with a plain overlay, and other surfaces are kept.
        if (type == 2) {
            replacement = !(this.surface instanceof ResultCardView) ? new ResultCardView() : null;
        } else if (type == 3) {
            replacement = !(this.surface instanceof CardSurface) ? new CardSurface() : null;
        } else if (type == 4) {
            replacement = !(this.surface instanceof ListeningStatusView) ? new ListeningStatusView() : null;
        } else if (this.surface instanceof CardSurface) {
            replacement = new VoiceAssistOverlay();
        } else {
            replacement = null;
        }
        if (replacement != null) {
            Boolean lastEnabled = this.lastEnabled;
            if (lastEnabled != null) {
                replacement.setFeedbackEnabled(lastEnabled.booleanValue());
            }
            // Static mode and expanded state are read from the old surface before it is replaced,
            // and are applied to the new one afterwards.
            boolean staticMode = this.surface.isStaticMode();
            Boolean expanded = this.surface.expanded;
            // The view is swapped only after init and with an activity present. The old root is
            // removed first so the new one does not stack on top of it.
            boolean reattach = this.created && NavigationHost.getInstance().getCurrentActivity() != null;
            if (reattach) {
                StateLogger.log(this, new StringBuilder("resetSurface[N] "), "mb");
                this.surface.attached = false;
                SlangLogger.logDebug("mb", "resetSurface[X] " + this.describeState());
                this.removeSurface(NavigationHost.getInstance().getCurrentActivity());
            }
            this.surface = replacement;
            if (reattach) {
                this.createSurface(NavigationHost.getInstance().getCurrentActivity());
                this.showNudge();
            }
            VoiceAssistOverlay current = this.surface;
            current.active = staticMode;
            if (expanded != null) {
                current.expanded = expanded.booleanValue();
            }
        }
        // Records the resolved type, so a type of 0 is stored as the value chosen from config.
        AppContext.getInstance().retryCount = type;
    }

    public final void setMode(int mode) {
        // Every call re-renders without animation, even when the mode is unchanged.
        this.mode = mode;
        SlangLogger.logDebug("mb", "Setting mode to ".concat(String.valueOf(mode)));
        this.updateView(false);
    }

    public final void createSurface(Activity activity) {
        StateLogger.log(this, new StringBuilder("createSurface[N] "), "mb");
        this.surface.showHeaderIcon = UiConfig.surfaceCloseButtonEnabled.getBoolean();
        VoiceAssistOverlay surface = this.surface;
        AdContainer config = this.config;
        (surface.rootView = View.inflate(activity, surface.getLayoutResId(), null)).setAlpha(0.0F);
        surface.suggestionPanel = new SuggestionPanel(config);
        if (surface.rootView != null) {
            ViewGroup parent;
            boolean addedToDecor;
            // The surface is added above the content by its grandparent when it is not embedded.
            // If that did not happen and no view with the root's id is found, addContentView is
            // used as the fallback.
            if (!surface.embedded
                    && (parent = (ViewGroup) activity.findViewById(android.R.id.content).getParent().getParent()) != null) {
                parent.addView(surface.rootView, ViewUtils.getLayoutParams());
                addedToDecor = true;
            } else {
                addedToDecor = false;
            }
            if (ViewUtils.findViewIfExists(activity, surface.rootView.getId()) == null && !addedToDecor) {
                activity.addContentView(surface.rootView, ViewUtils.getLayoutParams());
            }
            if (!surface.suggestionsHidden) {
                View panelView = surface.suggestionPanel.createView(activity);
                ViewGroup container = surface.getSuggestionContainer();
                if (container != null) {
                    container.addView(panelView, new RelativeLayout.LayoutParams(-2, -2));
                }
            }
            if (surface.headerHidden) {
                surface.headerHidden = true;
                if (surface.getHeaderView() != null) {
                    surface.getHeaderView().setVisibility(View.INVISIBLE);
                }
            }
        }
        surface.bind(config);
        SurfaceKeyListener keyListener = new SurfaceKeyListener(this.config);
        View keyRoot = this.surface.rootView;
        if (keyRoot != null) {
            keyRoot.setOnKeyListener(keyListener);
        }
        SurfaceTouchListener touchListener = new SurfaceTouchListener();
        View touchRoot = this.surface.rootView;
        if (touchRoot != null) {
            touchRoot.setOnTouchListener(touchListener);
        }
        VoiceAssistOverlay current = this.surface;
        current.callback = new HintActions();
        String hintText = this.hintText;
        if (hintText != null) {
            current.setStatusText(hintText);
        }
        String queryText = this.queryText;
        if (queryText != null) {
            this.surface.showResult(queryText, this.forceShow);
        }
        StateLogger.log(this, new StringBuilder("createSurface[X] "), "mb");
    }

    public final void createTrigger(Activity activity) {
        StateLogger.log(this, new StringBuilder("createTrigger[N] "), "mb");
        // The trigger is paused right after attaching until the entity map is initialised and the
        // controller is reachable.
        this.trigger.attachTo(activity, this.config);
        if (!EntityMapHolder.isInitialized() || !this.isReachable()) {
            this.trigger.onPause();
        }
        StateLogger.log(this, new StringBuilder("createTrigger[X] "), "mb");
    }

    @Override
    public final void release() {
        StateLogger.log(this, new StringBuilder("setAppTrigger[N] "), "mb");
        if (NoOpAdController.instance == null) {
            NoOpAdController.instance = new NoOpAdController();
        }
        this.setTrigger(NoOpAdController.instance, this.getActivity());
        StateLogger.log(this, new StringBuilder("setAppTrigger[X] "), "mb");
    }

    public final void removeSurfaceFromFragment(Fragment fragment) {
        StateLogger.log(this, new StringBuilder("removeSurfaceF[N] "), "mb");
        VoiceAssistOverlay surface = this.surface;
        // Finds the surface container by id in the fragment's view and detaches it from its
        // parent. Nothing happens if it is not found.
        if (surface != null && fragment != null) {
            int rootId = surface.getContainerId();
            View found = ((ViewGroup) fragment.getView()).findViewById(rootId);
            View surfaceView = (ViewGroup) found;
            if (surfaceView != null) {
                ViewGroup parent = (ViewGroup) surfaceView.getParent();
                if (parent != null) {
                    parent.removeView(surfaceView);
                }
            }
            StateLogger.log(this, new StringBuilder("removeSurfaceF[X] "), "mb");
        }
    }

    @Override
    public final void bindActivity(Activity activity) {
        SlangLogger.logDebug("mb", "showA[N] " + this.describeState());
        NavigationHost.getInstance().setActivity(activity);
        // Unlike showSurface, this marks the trigger as shown before applying the activity, so a
        // trigger is created.
        synchronized (this) {
            this.shown = true;
        }
        this.applyActivity(activity);
        StateLogger.log(this, new StringBuilder("showA[X] "), "mb");
    }

    public final void removeSurfaceAndTriggerFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        SlangLogger.logDebug("mb", "removeSurfaceAndTriggerF[N], fragment: " + fragment.getClass().getSimpleName() + " " + this.describeState());
        this.removeSurfaceFromFragment(fragment);
        this.removeTriggerFragment(fragment);
        StateLogger.log(this, new StringBuilder("removeSurfaceAndTriggerF[X] "), "mb");
    }

    public final void updateView(boolean animate) {
        // When not visible, the surface is marked dismissed and shown without a callback, and the
        // trigger is readied, whatever the mode.
        if (!this.isVisible()) {
            this.surface.markDismissed();
            this.surface.showDialog(this.bubble, animate, null);
            this.trigger.onReady();
            return;
        }
        switch (this.mode) {
            // Modes 1 and 3 pass a CallbackAdapter so the trigger is readied only after the
            // surface has finished. Mode 3 also opens the suggestion panel.
            case 1: {
                CallbackAdapter callback = new CallbackAdapter(this);
                this.surface.showDialog(this.bubble, animate, callback);
                this.surface.collapsePanel();
                this.surface.markDismissed();
                break;
            }
            case 2:
                this.trigger.onReady();
                this.surface.showCollapsedPanel(animate);
                this.surface.collapsePanel();
                this.surface.markDismissed();
                break;
            case 3: {
                CallbackAdapter callback = new CallbackAdapter(this);
                this.surface.showDialog(this.bubble, animate, callback);
                this.surface.openSuggestionPanel();
                this.surface.collapsePanel();
                break;
            }
            case 5: {
                this.trigger.onReady();
                this.surface.showDialog(this.bubble, animate, null);
                VoiceAssistOverlay overlay = this.surface;
                // animatingOut guards the entrance animation, so a re-render while it plays does
                // not start it again. A repeat count of 0 plays it once.
                if (overlay.rootView != null && !overlay.getAssistSurface().animatingOut) {
                    overlay.getMainPanel().setVisibility(View.GONE);
                    VoiceAssistSurface assistSurface = overlay.getAssistSurface();
                    assistSurface.animatingOut = true;
                    assistSurface.resetAnimations();
                    assistSurface.setVisibility(View.VISIBLE);
                    if (assistSurface.hideOnEnd) {
                        SlangLogger.logDebug("VoiceAssistSurface", "animationStart - Started");
                        (assistSurface.fadeAnimation = AnimationUtils.loadAnimation(assistSurface.getContext(), R.anim.voice_surface_in))
                                .setAnimationListener(new SurfaceAnimationListener(assistSurface));
                        assistSurface.fadeAnimation.setRepeatMode(0);
                        assistSurface.fadeAnimation.setRepeatCount(0);
                        assistSurface.iconView.startAnimation(assistSurface.fadeAnimation);
                    }
                }
                this.surface.markDismissed();
                break;
            }
            // Mode 4 and any other value show the collapsed panel with suggestions open.
            default:
                this.trigger.onReady();
                this.surface.collapsePanel();
                this.surface.showCollapsedPanel(animate);
                this.surface.openSuggestionPanel();
                break;
        }
    }

    @Override
    public final void setIcon(Drawable drawable) {
        this.trigger.setBackground2(drawable);
    }

    public final void removeSurface(Activity activity) {
        StateLogger.log(this, new StringBuilder("removeSurface[N] "), "mb");
        VoiceAssistOverlay surface = this.surface;
        if (surface != null && activity != null) {
            View surfaceView = (ViewGroup) ViewUtils.findViewIfExists(activity, surface.getContainerId());
            if (surfaceView != null) {
                ViewGroup parent = (ViewGroup) surfaceView.getParent();
                if (parent != null) {
                    parent.removeView(surfaceView);
                }
            }
            StateLogger.log(this, new StringBuilder("removeSurface[X] "), "mb");
        }
    }

    @Override
    public final void removeTrigger(OnboardingView trigger, Activity activity) {
        StateLogger.log(this, new StringBuilder("removeTrigger[N] "), "mb");
        // The listener is detached only from a trigger in the stack. When the stack is empty
        // afterwards, the current trigger is left as it was.
        if (this.triggerStack.contains(trigger)) {
            trigger.setListener(null);
            this.triggerStack.remove(trigger);
        }

        if (this.triggerStack.size() > 0) {
            this.trigger = (OnboardingView) this.triggerStack.get(this.triggerStack.size() - 1);
        }

        StateLogger.log(this, new StringBuilder("removeTrigger[X] "), "mb");
    }

    public final void removeTriggerFragment(Fragment fragment) {
        StateLogger.log(this, new StringBuilder("removeTriggerF[N] "), "mb");
        OnboardingView trigger = this.trigger;
        // Delegates to the trigger's addFragment when both trigger and fragment exist.
        if (trigger != null && fragment != null) {
            trigger.addFragment(fragment);
            StateLogger.log(this, new StringBuilder("removeTriggerF[X] "), "mb");
        }
    }

    @Override
    public final int getDefaultPosition() {
        return UiConfig.defaultPosition.getInt();
    }

    public final void removeSurfaceAndTrigger(Activity activity) {
        if (activity == null) {
            return;
        }
        SlangLogger.logDebug("mb", "removeSurfaceAndTrigger[N], activity: " + activity.getLocalClassName() + " " + this.describeState());
        this.removeSurface(activity);
        this.removeTriggerFromActivity(activity);
        StateLogger.log(this, new StringBuilder("removeSurfaceAndTrigger[X] "), "mb");
    }

    public final void removeTriggerFromActivity(Activity activity) {
        StateLogger.log(this, new StringBuilder("removeTrigger[N] "), "mb");
        OnboardingView trigger = this.trigger;
        // Delegates to the trigger's onAttach with the activity.
        if (trigger != null && activity != null) {
            trigger.onAttach(activity);
            StateLogger.log(this, new StringBuilder("removeTrigger[X] "), "mb");
        }
    }

    @Override
    public final void showNotice(LocalizedMessage title, LocalizedMessage message, Activity activity, int duration) {
        StateLogger.log(this, new StringBuilder("nudgeUser[N] "), "mb");
        // A duration of 1 shows a long custom toast with title and message in the current locale.
        // The icon is set only for a TriggerController. Other durations use the coachmark.
        if (duration == 1) {
            View toastLayout = activity.getLayoutInflater().inflate(2131493059, (ViewGroup) activity.findViewById(2131297029), false);
            TextView titleView = (TextView) toastLayout.findViewById(2131297031);
            TextView messageView = (TextView) toastLayout.findViewById(2131297026);
            ImageView iconView = (ImageView) toastLayout.findViewById(2131297027);
            titleView.setText(title.getMessageFor(AppContext.getInstance().currentLocale));
            messageView.setText(message.getMessageFor(AppContext.getInstance().currentLocale));
            OnboardingView trigger = this.trigger;
            if (trigger instanceof TriggerController) {
                iconView.setImageResource(trigger.getState());
            }

            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastLayout);
            toast.show();
        } else {
            if (this.trigger instanceof NoOpAdController) {
                return;
            }

            OnboardingCoachmark bubble = this.bubble;
            if (bubble != null) {
                // The bubble is prepared before the checks, even when the notice ends up parked.
                // It shows now only in mode 1 with the trigger visible. A loaded trigger takes the
                // bubble, and otherwise the bubble is anchored to the trigger's view.
                bubble.prepareCoachmark(activity, title, message);
                if (this.mode == 1) {
                    boolean triggerVisible;
                    synchronized (this) {
                        triggerVisible = this.triggerVisible;
                    }
                    if (triggerVisible) {
                        if (this.trigger.isLoaded()) {
                            this.trigger.setController(this.bubble);
                        } else {
                            this.bubble.showActionBubble(this.trigger.getView());
                        }
                    } else {
                        // Parked for showNudge or onResultClosed because the trigger is not
                        // visible yet.
                        this.pendingTitle = title;
                        this.pendingMessage = message;
                        this.pendingNudge = true;
                    }
                } else {
                    this.pendingTitle = title;
                    this.pendingMessage = message;
                    this.pendingNudge = true;
                }
            } else {
                this.pendingTitle = title;
                this.pendingMessage = message;
                this.pendingNudge = true;
            }
        }
        StateLogger.log(this, new StringBuilder("nudgeUser[X] "), "mb");
    }

    public final synchronized void setTriggerReady(boolean ready) {
        this.triggerVisible = ready;
    }

    @Override
    public final synchronized VoiceConfig getConfig() {
        return this.onboardingConfig;
    }

    /**
     * With a fragment host, the fragment views are removed, the fragment reference is cleared and
     * visible is set false, so the activity path below builds afresh.
     */
    public final void applyActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (NavigationHost.getInstance().getFragment() != null) {
            this.resetSurface();
            this.removeSurfaceAndTriggerFragment(NavigationHost.getInstance().getFragment());
            NavigationHost appContext = NavigationHost.getInstance();
            appContext.fragmentRef = new WeakReference<>(null);
            synchronized (this) {
                this.visible = false;
            }
        }
        if (this.stopped) {
            return;
        }
        // Nothing happens when neither the entity map is initialised nor init has run, and later
        // steps still need created to be true.
        if (!EntityMapHolder.isInitialized() && !this.created) {
            return;
        }
        if (this.isVisible()) {
            OnboardingView trigger = this.trigger;
            // When visible and the trigger can attach here, only the trigger is rebuilt, and only
            // if it is shown. In mode 1 an animating trigger gets onError.
            if (trigger instanceof TriggerController || trigger.canAttach(activity)) {
                if (this.isShown2()) {
                    this.resetTrigger();
                    this.removeTriggerFromActivity(activity);
                    this.createTrigger(activity);
                    this.setTriggerReady(true);
                    this.showNudge();
                }
                if (this.mode == 1 && this.trigger.isAnimating()) {
                    this.trigger.onError();
                }
                return;
            }
        }
        if (this.created) {
            // A detached surface needs a full initAndShow. An attached one is only marked visible
            // again.
            if (!this.surface.attached) {
                this.initAndShow();
            } else {
                this.setVisibleFlag(true);
                if (this.isShown2()) {
                    this.setTriggerReady(true);
                }
                this.showNudge();
            }
        }
    }

    @Override
    public final void setConfig(VoiceConfig config) {
        this.onboardingConfig = config;
        OnboardingCoachmark bubble = this.bubble;
        if (bubble != null) {
            // The bubble takes the new config and resets if its identifier changed. A non-zero
            // primary colour becomes the global override.
            bubble.config = config;
            bubble.resetIfIdentifierChanged();
            int themeColor = bubble.config.primaryColor;
            if (themeColor != 0) {
                UiConfig.overridePrimaryColor = themeColor;
            }
        }
        this.configDirty = false;
    }

    public final synchronized void setVisibleFlag(boolean flag) {
        this.visible = flag;
    }

    @Override
    public final void detach() {
        throw null;
    }

    @Override
    public final void onStart() {
        this.stopped = false;
    }

    @Override
    public final void onStop() {
        this.stopped = true;
    }

    /**
     * Marker interface. AdLayoutOptions implements it so triggers can take the controller's layout
     * listener.
     */
    public interface OnboardingListener {
    }

    /**
     * Runs when the surface finished hiding in modes 1 and 3, where the trigger's ready state was
     * held back until then.
     */
    public final OnboardingCompletionListener completionListener = new OnboardingCompletionListener();

    public final class OnboardingCompletionListener {
        public final void onComplete() {
            // Calls onStart on whichever trigger is current when the call is made.
            OnboardingController.this.trigger.onStart();
        }
    }

    /**
     * Set as the surface's callback in createSurface, so hint picks and hint visibility reach the
     * state machine.
     */
    public final class HintActions {
        public final OnboardingController controller = OnboardingController.this;

        public static void runHintAction(String text) {
            AppConfig config = AppContext.getInstance().config;
            ApiTracker.trackEvent(AppConfig.class.getSimpleName(), "getUserHintAction");
            // The app's hint action runs when one is configured, and a failure is reported. The
            // selection event is still posted afterwards.
            HintAction action = config.userHintAction;
            if (action != null) {
                try {
                    action.execute();
                } catch (Exception e) {
                    ErrorReporter.report(e, "mb", e.getLocalizedMessage());
                }
            }
            StateMachine.getInstance().postEvent(new UserHintSelectedEvent(text));
        }

        public static void postHintState(boolean visible) {
            StateMachine uiContext;
            HintStateEvent event;
            // Visible posts hint state 1, and hidden posts state 2.
            if (visible) {
                uiContext = StateMachine.getInstance();
                event = new HintStateEvent(1);
            } else {
                uiContext = StateMachine.getInstance();
                event = new HintStateEvent(2);
            }
            uiContext.postEvent(event);
        }
    }

    public final class SurfaceTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            try {
                int action = motionEvent.getAction();
                OnboardingController controller = OnboardingController.this;
                // A press on the root outside the suggestion panel in mode 3 returns to mode 1,
                // posts an outside-tap event and consumes the touch.
                if (action == MotionEvent.ACTION_DOWN && !view.equals(controller.surface.suggestionPanel.view) && controller.mode == 3) {
                    controller.setMode(1);
                    StateMachine.getInstance().postEvent(new OutsideTapEvent());
                    return true;
                }
                // With animations enabled the touch passes through. Otherwise the background scrim
                // may post status 4, and the touch is consumed only in mode 2.
                if (UiConfig.animationsEnabled) {
                    return false;
                }
                if (UiConfig.enableBackgroundScrimDismiss.getBoolean()) {
                    ViewUtils.postStatus(4);
                }
                return controller.mode == 2;
            } catch (Exception e) {
                ErrorReporter.report(e, "mb", e.getLocalizedMessage());
                return false;
            }
        }
    }

    public final class SurfaceKeyListener implements View.OnKeyListener {
        public AdContainer config;

        public SurfaceKeyListener(AdContainer config) {
            this.config = config;
        }

        @Override
        public final boolean onKey(View view, int keyCode, KeyEvent event) {
            try {
                // Back released in any mode but 1 is consumed. It suspends the session when that
                // is enabled and the state machine is not already suspended, and cancels
                // otherwise.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && OnboardingController.this.mode != 1) {
                    StateMachine uiContext;
                    BaseEvent uiEvent;
                    if (FeatureFlags2.suspendOnBack.getBoolean() && !(StateMachine.getInstance().getCurrentState() instanceof SuspendedEvent)) {
                        uiContext = StateMachine.getInstance();
                        uiEvent = new SessionSuspendedEvent();
                    } else {
                        uiContext = StateMachine.getInstance();
                        uiEvent = new UserCanceledEvent(1);
                    }
                    uiContext.postEvent(uiEvent);
                    return true;
                }
                return false;
            } catch (Exception e) {
                ErrorReporter.report(e, "mb", e.getLocalizedMessage());
                return false;
            }
        }
    }

    final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public final void onScrollStateChanged(RecyclerView view, int newState) {
        }

        @Override
        public final void onScrolled(RecyclerView view, int deltaX, int deltaY) {
            OnboardingController controller = OnboardingController.this;
            try {
                boolean triggerVisible;
                synchronized (controller) {
                    triggerVisible = controller.triggerVisible;
                }
                // Reacts only in mode 1 with the trigger visible. A positive deltaY clears the
                // trigger state, a negative one starts its animation, and zero does nothing.
                if (triggerVisible && controller.mode == 1) {
                    if (deltaY > 0) {
                        controller.trigger.clearState();
                    } else if (deltaY < 0) {
                        controller.trigger.startAnimation();
                    }
                }
            } catch (Exception e) {
                ErrorReporter.report(e, "mb", e.getLocalizedMessage());
            }
        }
    }

    final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
        @Override
        public final void onScrollChanged() {
            try {
                OnboardingController.this.getClass();
                throw null;
            } catch (Exception e) {
                ErrorReporter.report(e, "mb", e.getLocalizedMessage());
            }
        }
    }

    /**
     * Callbacks reported by the trigger. Layout and keyboard events with hintRender true move the
     * readiness counter. With hintRender false they notify visibilityListeners.
     */
    public final class AdLayoutOptions implements OnboardingListener {
        public final OnboardingController controller = OnboardingController.this;

        /** The trigger was placed at its saved position: counts as a layout pass. */
        public final void onPositioned() {
            onGlobalLayout();
        }

        /** The trigger was moved away from its origin. */
        public final void onTriggerReset() {
            StateMachine.getInstance().postEvent(new TriggerMovedEvent());
        }

        public final void onGlobalLayout() {
            OnboardingController controller = OnboardingController.this;
            // Each layout pass adds one toward the onboarding threshold.
            // onRemoveGlobalLayoutListener takes it back.
            controller.signalOnboardingReadiness();
            StateLogger.log(controller, new StringBuilder("onGlobalLayout[X] "), "mb");
        }

        public final void onKeyboardHidden(boolean hintRender) {
            OnboardingController controller = OnboardingController.this;
            // hintRender true counts as readiness. Otherwise the action bubble is dismissed and
            // every listener gets onOpened.
            if (hintRender) {
                controller.signalOnboardingReadiness();
            } else {
                OnboardingCoachmark bubble = controller.bubble;
                if (bubble != null) {
                    HintOverlay actionBubble = bubble.actionBubble;
                    if (actionBubble != null) {
                        actionBubble.dismiss();
                    }
                }
                for (VoiceView.VoiceListener listener : controller.visibilityListeners) {
                    NavigationHost.getInstance().getCurrentActivity();
                    listener.onOpened();
                }
            }
            StateLogger.log(controller, new StringBuilder("onKeyboardHidden[X] "), "mb");
        }

        public final void onRemoveGlobalLayoutListener() {
            OnboardingController controller = OnboardingController.this;
            controller.reduceOnboardingReadiness();
            StateLogger.log(controller, new StringBuilder("onRemoveGlobalLayoutListener[X] "), "mb");
        }

        public final void onKeyboardShown(boolean hintRender) {
            OnboardingController controller = OnboardingController.this;
            SlangLogger.logDebug("mb", "onKeyboardShown[N] " + controller.describeState());
            // Bubbles are removed first, then the counter is lowered (hintRender true) or every
            // listener gets onClosed.
            controller.removeOnBoarding();
            if (hintRender) {
                controller.reduceOnboardingReadiness();
            } else {
                for (VoiceView.VoiceListener listener : controller.visibilityListeners) {
                    NavigationHost.getInstance().getCurrentActivity();
                    listener.onClosed();
                }
            }
            StateLogger.log(controller, new StringBuilder("onKeyboardShown[X] "), "mb");
        }
    }

    /**
     * State the engine-event handler keeps here: whether the onboarding texts came from the
     * server, whether the beta-locale notice was shown, whether the config failed, and how many
     * failures were counted since the last reset.
     */
    public boolean configFromServer;
    public boolean betaMessageShown;
    public boolean configFailed;
    public int failureCount;

    /** Adds delta to the failure count and returns the new count. */
    public final synchronized int getFailureCount(int delta) {
        // Synchronized so concurrent failures are all counted. A delta of 0 only reads the count.
        this.failureCount += delta;
        return this.failureCount;
    }

    /** A handshake failure: counted, and the built-in views are cleared until the next success. */
    public final void handleConfigError() {
        getFailureCount(1);
        this.configFailed = true;
        this.ready = false;
        // reset dismisses the views, zeroes readiness and sets stopped, so applyActivity returns
        // early until onStart or init clears stopped.
        this.reset();
    }
}
