/*
 * Bridges a voice-session state machine and its event bus to the on-screen voice UI. One shared
 * instance receives state enter/exit callbacks and discrete events. It turns them into calls on
 * the built-in OnboardingController, its surface and trigger, and the coachmark and permission
 * dialogs. getUi() decides on each call whether the built-in controller is in charge or whether
 * built-in-only work is skipped because a custom VoiceView is installed. A few instance fields
 * carry state between callbacks: the locale baseline, a pending restart and query, a pending
 * spoken result, whether a spoken reply is under way, and whether the app is backgrounded.
 * Handshake events feed suggestion data into the shared IntentResponseRegistry, which
 * onUserReadyExited later reads to build hint lists.
 */
package app.voice;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.Entity;
import app.config.Modes;
import app.config.ProviderConfig;
import app.util.ArrowFlags;
import app.debug.StateLogger;
import app.statement.LocalizedMessage;
import app.ui.LayoutSnapshot;
import app.ui.RecognitionResult;
import app.ui.VoiceConfig;
import app.ui.VoiceView;

import in.sydatia.internal.subsystems.ui.common.SettingsActivity;
import in.sydatia.thirdparty.wave.MultiWaveHeader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Each state callback first hands its state, the neighbouring state and the triggering event to
 * the inherited handleEnter or handleExit, and only then adjusts the UI. Most plain event
 * callbacks begin by logging the event under the class's simple name. Many handlers cast
 * UiConfig.getProvider() to OnboardingController directly. Others go through getUi() and do
 * nothing when it returns null.
 */
public final class SlangEventHandler extends HashCombiner implements UninitializedState.UninitializedStateVisitor,
        DisabledState.DisabledStateListener, ReadyTransition.ReadyListener, UserReadyEvent.UserReadyVisitor, PausedState.PausedStateVisitor,
        TextReadyEvent.TextReadyVisitor, RoutedEvent.RoutedListener, SuspendedEvent.Listener, IntentCompleteState.IntentCompleteStateListener,
        ActivityStartedEvent.ActivityStartedListener, ActivityPausedEvent.ActivityPausedListener, ActivityResumedEvent.ActivityResumedListener,
        ActivityStoppedEvent.ActivityStoppedListener, PartialTextEvent.PartialTextListener, NotificationEvent.NotificationListener,
        TtsOutputBeginEvent.TtsOutputBeginListener, TtsOutputEndEvent.TtsOutputEndListener, UserHelpRequestedEvent.UserHelpListener,
        LocaleChangedEvent.Listener, UserCanceledEvent.UserCanceledVisitor, ASRPermissionDeniedEvent.ASRPermissionDeniedVisitor,
        OrientationChangedEvent.OrientationChangedListener, ActionFailureEvent.ActionFailureListener, ActionSuccessEvent.ActionSuccessVisitor,
        VoiceAssistEvent.VoiceAssistVisitor, AppForegroundedEvent.AppForegroundedListener, AppBackgroundedEvent.Listener,
        HandshakeRefreshEvent.HandshakeRefreshListener, SlowNetworkEvent.SlowNetworkListener, NetworkReachabilityEvent.Listener,
        OnboardingBeginEvent.OnboardingBeginVisitor, RemoteConfigSuccessEvent.RemoteConfigSuccessListener, RemoteConfigFailureEvent.RemoteConfigFailureVisitor,
        RemoteConfigResetEvent.Listener, TTSOutputRangeEvent.TTSOutputRangeVisitor, ConfigUpdatedEvent.Listener,
        PermissionDeniedEvent.PermissionDeniedListener, DevModeOpenEvent.DevModeListener {
    // Tag for the controller-state trace lines and the error reports below; per-event log lines
    // use the class's simple name instead.
    private static final String LOG_TAG = "mb";
    // Shared handler created at class load. The flags below are plain instance fields read and
    // written across callbacks, so they stay consistent only when events reach this one instance.
    public static SlangEventHandler instance = new SlangEventHandler();

    /**
     * The locale last applied to the surface. onEnter(ReadyTransition) refreshes the surface only when
     * the current locale differs.
     */
    public Locale locale;

    // Set from LocaleChangedEvent.restart in onLocaleChanged. When the ready state is next entered
    // with a changed locale and recording is allowed, true makes onEnter(ReadyTransition) start a
    // session, either from pendingQuery or as a fresh listening session.
    public boolean pendingStart;

    // Set true by onRemoteConfigFailure and false by onRemoteConfigReset. onRemoteConfigSuccess
    // reads it: true stores the current onboarding bubble count under
    // onboarding_coachmark_threshold, and false restores a previously stored count into UiConfig.
    public boolean saveThresholdOnStop;

    /**
     * True while the app is in the background, and onUserReadyExited(UserReadyEvent) returns early while it
     * is set.
     */
    public boolean suppressed;

    // Marks that a speakable reply was just shown and will be spoken. Set by onUserNotification
    // and by onEnter(ReadyTransition) for a speakable assistant text. When output ends in the
    // ready state, onTtsOutputEnd clears the session state and this flag. Also cleared on cancel
    // and at the start of each ready entry.
    public boolean wasReady;

    /**
     * Query to start a session with once the ready state is entered again.
     */
    public String pendingQuery;

    // Assistant text captured from an Assistable event in onUserReadyExited and shown there. It is
    // cleared only on entering the ready state, so a later user-ready exit without an Assistable
    // event shows the same text again.
    public SpokenText pendingResult;

    // Developer provider config, copied from UiConfig.providerConfig when a ConfigUpdatedEvent
    // reaches onEnter(UninitializedState). onForward and onRemoteConfigSuccess read its fields
    // without a null check, so they rely on that config update having happened first.
    public ProviderConfig uiProvider = null;

    // Copies the handshake's suggestion data for the current locale into the shared
    // IntentResponseRegistry. For each intent definition, its ranked intents become a per-intent
    // map stored with putItemMap under the intent name. Afterwards the groups of all intents are
    // stored one by one with putItem, keyed by intent name. An entry is kept only when its
    // IntentSnapshot has a non-empty name and at least one argument, and it is wrapped as a
    // RecognitionResult of that name and argument list. A null handshake does nothing.
    public static void applyLocaleSuggestions(AppHandshake handshake) {
        if (handshake == null) {
            return;
        }

        // Intent name to that intent's group snapshot, filled across all intents and written to
        // the registry after the loop.
        HashMap<String, IntentSnapshot> groupLookup = new HashMap<>();
        // Ranked-intent key to options for the intent being processed; reused and cleared for each
        // intent. A key repeated within one intent keeps its last options.
        HashMap<String, IntentSnapshot> intentMapLookup = new HashMap<>();
        Locale currentLocale = AppContext.getInstance().currentLocale;

        // Walks every feature adapter of the current locale's config snapshot. The map lookup
        // result is cast and dereferenced directly, so the handshake is expected to hold metadata
        // for that locale.
        for (IntentDefinition intent : (Collection<IntentDefinition>) ((ConfigSnapshot) handshake.appMetadataByLocale.get(currentLocale)).featureAdapters.values()) {
            groupLookup.put(intent.name, intent.group);

            for (RankedIntent ranked : intent.rankedIntents) {
                intentMapLookup.put(ranked.key, ranked.options);
            }

            String intentKey = intent.name;
            // An intent with no ranked intents writes nothing. One whose ranked entries all fail
            // the filter below still stores an empty map under its name.
            if (intentMapLookup.size() != 0) {
                HashMap<String, RecognitionResult> suggestions = new HashMap<>();
                for (String key : intentMapLookup.keySet()) {
                    IntentSnapshot options = intentMapLookup.get(key);
                    if (options != null) {
                        String name = options.name;
                        // Example: options named "search" with arguments ["item"] are kept; an
                        // empty name, a null argument list or an empty one drops that key.
                        if (name != null && !name.equals("")) {
                            List<String> arguments = options.arguments;
                            if (arguments != null && arguments.size() != 0) {
                                suggestions.put(key, new RecognitionResult(options.name, (List) options.arguments));
                            }
                        }
                    }
                }

                // Stored keyed by the intent's name, the same key onUserReadyExited uses when it
                // asks the registry for an intent's items.
                UiConfig.getSharedInstance().putItemMap(intentKey, suggestions);
            }

            // Emptied so the next intent's map holds only its own ranked intents; without this,
            // entries would carry over into every later intent's suggestions.
            intentMapLookup.clear();
        }

        // Second pass, over the collected groups, with the same name-and-argument filter as the
        // per-intent pass.
        if (groupLookup.size() != 0) {
            HashMap<String, RecognitionResult> suggestions = new HashMap<>();
            for (String key : groupLookup.keySet()) {
                IntentSnapshot options = groupLookup.get(key);
                if (options == null) {
                    continue;
                }
                String name = options.name;
                if (name != null && !name.equals("")) {
                    List<String> arguments = options.arguments;
                    if (arguments != null && arguments.size() != 0) {
                        suggestions.put(key, new RecognitionResult(options.name, (List) options.arguments));
                    }
                }
            }

            IntentResponseRegistry registry = UiConfig.getSharedInstance();
            // Group entries are written under the registry lock, which readers in
            // onUserReadyExited(UserReadyEvent) also take.
            synchronized (registry) {
                // All group entries of this pass go in while the lock is held, so a reader that
                // also locks sees either none of them or all of them.
                if (suggestions.size() != 0) {
                    for (String key : suggestions.keySet()) {
                        registry.putItem(key, suggestions.get(key));
                    }
                }
            }
        }
    }

    /**
     * Returns the built-in controller, created on first use, only when no custom provider is
     * installed. Null means a custom VoiceView is active, and handlers that check for null then
     * skip built-in-only work.
     */
    public static OnboardingController getUi() {
        // Callers often call getUi() twice in a row. Each call reads UiConfig.provider afresh, so
        // both return the same result only while the provider is not changed in between.
        if (UiConfig.provider == null) {
            if (OnboardingController.instance == null) {
                OnboardingController.instance = new OnboardingController();
            }
            return OnboardingController.instance;
        }

        return null;
    }

    // Resets the surface after the user cancels. Code 17 also resets the layout and shows an empty
    // result before resetting the controller; any other code hides suggestions and shows the idle
    // surface. Codes 1, 2 and 21 additionally dismiss the built-in trigger. Every path ends by
    // clearing session state and wasReady.
    @Override
    public final void onUserCanceled(UserCanceledEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        // Example: event.code 17 takes this branch. Code 1 takes the else branch here and then
        // also the dismiss block below.
        if (event.code == 17) {
            OnboardingController controller = (OnboardingController) UiConfig.getProvider();
            VoiceAssistOverlay surface = controller.surface;
            surface.stopAnimation();
            surface.clearText();
            controller.surface.resetLayout();
            // An empty result string replaces whatever reply text the surface was showing.
            controller.showResult("", true);
            controller.updateView(false);
            // With a custom provider, the reset goes to the provider cast to OnboardingController
            // instead of to the built-in controller.
            if (getUi() != null) {
                getUi().reset();
            } else {
                ((OnboardingController) UiConfig.getProvider()).reset();
            }
        } else {
            // Other codes keep the layout; they only stop the animation, clear the text and hide
            // the suggestions before the idle surface is shown.
            OnboardingController controller = (OnboardingController) UiConfig.getProvider();
            VoiceAssistOverlay surface = controller.surface;
            surface.stopAnimation();
            surface.clearText();
            controller.updateView(false);
            OnboardingController current = (OnboardingController) UiConfig.getProvider();
            current.surface.hideSuggestions();
            current.updateView(false);
            ((OnboardingController) UiConfig.getProvider()).surface.showIdle();
        }

        int code = event.code;
        // With the built-in UI, codes 1, 2 and 21 also call trigger.dismiss() before the reset;
        // with a custom provider only reset runs.
        if (code == 1 || code == 2 || code == 21) {
            if (getUi() != null) {
                OnboardingController controller = getUi();
                controller.trigger.dismiss();
                controller.reset();
            } else {
                ((OnboardingController) UiConfig.getProvider()).reset();
            }
        }

        ((OnboardingController) UiConfig.getProvider()).clearSessionState();
        // Cleared so that a later onTtsOutputEnd in the ready state does not clear session state
        // on behalf of a reply that was cancelled.
        wasReady = false;
    }

    @Override
    public final void onExit(UninitializedState state, EventHandler2 to, BaseEvent via) {
        handleExit(state, to, via);
    }

    // Leaving the paused state. A move to ready needs nothing more. Any other target restarts
    // listening and signals onboarding readiness, and with the built-in UI the idle surface is
    // shown.
    @Override
    public final void onExit(PausedState state, EventHandler2 to, BaseEvent via) {
        handleExit(state, to, via);
        if (to instanceof ReadyTransition) {
            return;
        }

        ((OnboardingController) UiConfig.getProvider()).onListeningStarted();
        ((OnboardingController) UiConfig.getProvider()).signalOnboardingReadiness();
        if (getUi() != null) {
            SpeechView surface = getUi().surface;
            if (surface != null) {
                surface.showIdle();
            }
        }
    }

    // Highlights the part of the query already spoken. It runs only with the built-in UI and a
    // non-null queryText, and only when the event's text is null, no device id is known, or the
    // text equals the device id. The highlight end is the range start plus one, clamped to the
    // query length.
    @Override
    public final void onTTSOutputRange(TTSOutputRangeEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        if (getUi() != null) {
            OnboardingController controller = getUi();
            // Despite its name, this starts as the event's rangeStart and becomes the exclusive
            // end of the highlighted span.
            int rangeEnd = event.rangeStart;
            String text = event.text;
            if (controller.queryText != null && (text == null || AppContext.getInstance().deviceId == null
                    || text.equals(AppContext.getInstance().deviceId))) {
                SpannableString spannableString = new SpannableString(controller.queryText);
                // Worked cases for queryText "hello" (length 5): rangeStart -1 gives end 5;
                // rangeStart 2 gives 3, highlighting "hel"; rangeStart 10 is clamped to 5 and,
                // since 6 exceeds 5, stays 5.
                if (rangeEnd == -1) {
                    rangeEnd = controller.queryText.length();
                } else {
                    if (rangeEnd > controller.queryText.length()) {
                        rangeEnd = controller.queryText.length();
                    }
                    // Adding one makes the character at the range start part of the highlight. The
                    // check keeps the end within the string, because setSpan rejects an end beyond
                    // the text length.
                    int next = rangeEnd + 1;
                    if (next <= controller.queryText.length()) {
                        rangeEnd = next;
                    }
                }

                // Without the highlight flag the text stays uncoloured, but highlightText is still
                // called with the computed end.
                if (UiConfig.isTtsHighlightEnabled()) {
                    spannableString.setSpan(new ForegroundColorSpan(UiConfig.getAccentColor()), 0, rangeEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Passes the span text, the end of the spoken part and the total length to the
                // surface.
                controller.surface.highlightText(spannableString, rangeEnd, controller.queryText.length());
            }
        }
    }

    // Handles a denied microphone permission. The permission string with the .dialog.denied suffix
    // only clears session state. Plain RECORD_AUDIO, when retryable and with the built-in UI
    // active, replaces any open coachmark content with a full-screen banner that asks again. Other
    // permission strings do nothing.
    @Override
    public final void onPermissionDenied(PermissionDeniedEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        if (event.permission.equals("android.permission.RECORD_AUDIO.dialog.denied")) {
            if (getUi() != null) {
                getUi().clearSessionState();
            }
        } else if (event.permission.equals("android.permission.RECORD_AUDIO") && event.retryable
                && getUi() != null) {
            OnboardingController controller = getUi();
            // Without a coachmark, nothing is shown.
            OnboardingCoachmark coachmark = controller.bubble;
            if (coachmark != null) {
                // The current tooltip is cancelled through its own callback first, so the banner
                // does not appear over an open hint bubble.
                OnboardingStepListener stepListener = coachmark.tooltipCallback;
                if (stepListener != null) {
                    HintOverlay mainBubble = coachmark.mainBubble;
                    if (mainBubble != null) {
                        stepListener.onCancel(mainBubble);
                    }
                }

                OnboardingCoachmark bubble = controller.bubble;
                Activity activity = NavigationHost.getInstance().getCurrentActivity();

                // A configured text wins; otherwise a built-in one for the current locale
                String title = (String) UiConfig.asrPermissionDeniedTitle.value;
                if (title == null) {
                    // Locales other than en-IN, en-US and hi-IN fall through to the default
                    // literal.
                    switch (LocaleUtils.localeKey(AppContext.getInstance().currentLocale)) {
                        case "en-IN":
                        case "en-US":
                            title = "Voice is faster!";
                            break;
                        case "hi-IN":
                            title = "\u092c\u093e\u0924 \u0915\u0930\u0915\u0947 \u0916\u094b\u091c\u0928\u093e \u092c\u0947\u0939\u0926 \u0906\u0938\u093e\u0928 \u0939\u0948!";
                            break;
                        default:
                            title = "'";
                            break;
                    }
                }

                // Starts from the same default literal as the title, so an unlisted locale with no
                // configured description keeps it.
                String subtitle = "'";
                String configuredSubtitle = (String) UiConfig.asrPermissionDeniedDescription.value;
                if (configuredSubtitle != null) {
                    subtitle = configuredSubtitle;
                } else {
                    switch (LocaleUtils.localeKey(AppContext.getInstance().currentLocale)) {
                        case "en-IN":
                        case "en-US":
                            subtitle = "...but needs your permission";
                            break;
                        case "hi-IN":
                            subtitle = "...\u0907\u0938\u0915\u0947 \u0932\u093f\u090f \u0906\u092a\u0915\u0940 \u0905\u0928\u0941\u092e\u0924\u093f \u091a\u093e\u0939\u093f\u090f";
                            break;
                        default:
                            break;
                    }
                }

                // A fresh ScreenContext for this bubble and activity is stored on the bubble and
                // then handed to the banner as options.action.
                bubble.stateMachine = new ScreenContext(bubble, activity);
                // Any banner from an earlier denial is dismissed first, together with the hint
                // bubble and the dialog, so only one prompt is on screen.
                HintBannerView previousOverlay = bubble.progressHelper;
                if (previousOverlay != null) {
                    previousOverlay.dismiss(activity);
                }
                HintOverlay hintBubble = bubble.hintBubble;
                if (hintBubble != null) {
                    hintBubble.dismiss();
                }
                bubble.dismissDialog();
                activity.getApplicationContext();

                // Colours and theme are read from UiConfig now, at display time, so a later config
                // change does not restyle the open banner.
                HintBannerView.BannerConfig options = new HintBannerView.BannerConfig();
                options.title = title;
                options.action = bubble.stateMachine;
                options.backgroundColor = UiConfig.getPrimaryColor();
                options.message = subtitle;
                options.theme = UiConfig.theme;
                Context applicationContext = activity.getApplicationContext();
                HintBannerView permissionOverlay = new HintBannerView(applicationContext, options);

                RelativeLayout layout;
                // A dimming layer with this id is reused if the activity already has one, so
                // repeated denials do not stack layers. Otherwise a full-size, clickable
                // RelativeLayout is created. Being clickable, it consumes taps instead of passing
                // them to the views beneath.
                if (activity.findViewById(731) != null) {
                    layout = (RelativeLayout) activity.findViewById(731);
                } else {
                    layout = new RelativeLayout(activity);
                    layout.setId(731);
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height.
                    layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    layout.setBackgroundColor(ContextCompat.getColor(activity, 2131100349));
                    layout.setClickable(true);
                }
                permissionOverlay.overlay = layout;
                // Tapping the dimmed layer dismisses the banner through DialogDismissListener.
                if (layout != null) {
                    layout.setOnClickListener(new DialogDismissListener(permissionOverlay));
                }

                ViewGroup container = permissionOverlay.overlay;
                if (container != null) {
                    // Full width and wrap-content height (-1, -2) for the banner inside the layer.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
                    permissionOverlay.rootView.setId(View.generateViewId());
                    // A view can have only one parent, so the banner root is detached from any
                    // earlier parent first; addView would otherwise throw.
                    if (permissionOverlay.rootView.getParent() != null) {
                        ((ViewGroup) permissionOverlay.rootView.getParent()).removeView(permissionOverlay.rootView);
                    }
                    Context animationContext = activity.getApplicationContext();
                    View content = permissionOverlay.rootView;
                    // The banner slides up with voice_slide_up as it is added.
                    content.startAnimation(AnimationUtils.loadAnimation(animationContext.getApplicationContext(),
                            R.anim.voice_slide_up));
                    container.addView(content, params);
                    if (permissionOverlay.overlay != null) {
                        AlphaAnimation animation = ViewHighlighter.createFadeInAnimation(500);
                        // The layer is added to the grandparent of the android.R.id.content view,
                        // not to the content view itself.
                        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content).getParent()
                                .getParent();
                        // The same single-parent rule applies to the layer: a reused layer is
                        // removed from where it sits, then re-added with a 500 ms fade-in.
                        if (permissionOverlay.overlay.getParent() != null) {
                            ((ViewGroup) permissionOverlay.overlay.getParent())
                                    .removeView(permissionOverlay.overlay);
                        }
                        View overlayContainer = permissionOverlay.overlay;
                        overlayContainer.startAnimation(animation);
                        parent.addView(overlayContainer);
                    }
                }
                // The banner is remembered on the bubble so the next denial can dismiss it first.
                // The prompt counter in SettingsStore goes up once for each banner shown.
                bubble.progressHelper = permissionOverlay;
                SettingsStore.getInstance().permissionPromptCount++;
            }
        }
    }

    @Override
    public final void onSuspendedEnd(SuspendedEvent state, EventHandler2 to, BaseEvent via) {
        handleExit(state, to, via);
    }

    // After the shared enter handling, the built-in view is refreshed with updateView(false); with
    // a custom provider nothing else happens.
    @Override
    public final void onEnter(IntentCompleteState state, EventHandler2 from, BaseEvent via) {
        handleEnter(state, from, via);
        if (getUi() != null) {
            getUi().updateView(false);
        }
    }

    // Entering the routed state. On a HandshakeSuccessEvent it loads suggestions, then either
    // merges server UI settings into the built-in controller or, with a custom provider,
    // initialises that provider with the current activity and the shared helper.
    // ViewUtils.postStatus(7) runs on every entry, handshake or not.
    @Override
    public final void onForward(RoutedEvent state, EventHandler2 from, BaseEvent via) {
        handleEnter(state, from, via);
        if (via instanceof HandshakeSuccessEvent) {
            HandshakeSuccessEvent handshakeEvent = (HandshakeSuccessEvent) via;
            applyLocaleSuggestions(handshakeEvent.payload);
            // Server values fill only gaps: on uiProvider, a brand colour of 0, a surface type of
            // 0 or a null display mode counts as unset.
            if (getUi() != null) {
                // Server settings apply only where the developer did not configure a value
                LayoutSnapshot settings = handshakeEvent.payload
                        .getAppMetadata(AppContext.getInstance().currentLocale).theme;
                if (settings != null) {
                    // Example: a developer brandColor of 0 and a non-zero server brandColor stores
                    // the server colour in UiConfig.cachedBrandColor and refreshes the trigger. A
                    // developer colour other than 0 keeps the server colour from being applied.
                    if (uiProvider.brandColor == 0) {
                        int brandColor = settings.brandColor;
                        if (brandColor != 0) {
                            OnboardingController controller = getUi();
                            UiConfig.cachedBrandColor = brandColor;
                            VoiceAssistOverlay surface = controller.surface;
                            VoiceView.ThemeMode style = surface.theme;
                            // Theme colours are re-applied only to a surface that already has a
                            // theme set.
                            if (style != null) {
                                surface.applyThemeColors();
                            }
                            controller.trigger.refresh();
                        }
                    }

                    if (uiProvider.surfaceType == 0) {
                        int surfaceType = settings.surfaceType;
                        if (surfaceType != 0) {
                            getUi().setSurfaceType(surfaceType);
                        }
                    }

                    if (uiProvider.displayMode == null) {
                        VoiceView.DisplayMode displayMode = settings.displayMode;
                        if (displayMode != null) {
                            getUi().applyStaticMode(displayMode);
                        }
                    }

                    // The server theme is applied only when debug mode is off, regardless of what
                    // the developer set.
                    if (!UiConfig.debugEnabled) {
                        VoiceView.ThemeMode theme = settings.theme;
                        if (theme != null) {
                            getUi().setTheme(theme);
                        }
                    }

                    // A developer autoDismiss value, when present, is re-applied here after the
                    // server settings.
                    if (uiProvider.autoDismiss != null) {
                        getUi().setAutoDismiss(uiProvider.autoDismiss);
                    }

                    OnboardingController controller = getUi();
                    // Onboarding texts are rebuilt when none exist yet or when the last ones came
                    // from the server. A non-null config with configFromServer false is left
                    // alone.
                    if (controller.onboardingConfig == null || controller.configFromServer) {
                        // Reset first, then set again below by any server-provided field. If the
                        // server now supplies none, the flag stays false, the old config is kept,
                        // and later handshakes no longer rebuild it.
                        controller.configFromServer = false;
                        LinkedHashMap localesByKey = LocaleUtils.localesByKey;

                        // Built-in fallback titles, one per supported locale, used when the server
                        // gives no title/subtitle pair. Locales missing from the switch get the
                        // default literal.
                        HashMap<Locale, String> welcomeMessages = new HashMap<>();
                        for (Locale supportedLocale : (HashSet<Locale>) LocaleUtils.getSupportedLocales()) {
                            String message;
                            switch (LocaleUtils.localeKey(supportedLocale)) {
                                case "en-IN":
                                case "en-US":
                                    message = "You can now talk to your app!";
                                    break;
                                case "es-US":
                                    message = "\u00a1Ya puedes hablar con tu aplicaci\u00f3n!";
                                    break;
                                case "hi-IN":
                                    message = "\u0905\u092c \u0906\u092a \u0905\u092a\u0928\u0947 \u0910\u092a \u0915\u0947 \u0938\u093e\u0925 \u092c\u093e\u0924 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902!";
                                    break;
                                case "kn-IN":
                                    message = "\u0c88\u0c97 \u0ca8\u0cc0\u0cb5\u0cc1 \u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0c85\u0caa\u0ccd \u0c9c\u0cca\u0ca4\u0cc6 \u0cae\u0cbe\u0ca4\u0ca8\u0cbe\u0ca1\u0cac\u0cb9\u0cc1\u0ca6\u0cc1!";
                                    break;
                                case "ml-IN":
                                    message = "";
                                    break;
                                case "ta-IN":
                                    message = "\u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0ba9\u0bbf \u0b87\u0ba8\u0bcd\u0ba4 app \u0b95\u0bc2\u0b9f \u0baa\u0bc7\u0b9a\u0bb2\u0bbe\u0bae\u0bcd";
                                    break;
                                case "vi-VN":
                                    message = "Gi\u1edd b\u1ea1n c\u00f3 th\u1ec3 n\u00f3i v\u1edbi \u1ee9ng d\u1ee5ng r\u1ed3i!";
                                    break;
                                default:
                                    message = "'";
                                    break;
                            }
                            welcomeMessages.put(supportedLocale, message);
                        }
                        LocalizedMessage welcome = LocalizedMessage.fromTranslations(welcomeMessages);

                        // Second fallback set, used as the subtitle when the server gives no
                        // title/subtitle pair.
                        HashMap<Locale, String> beginMessages = new HashMap<>();
                        for (Locale supportedLocale : (HashSet<Locale>) LocaleUtils.getSupportedLocales()) {
                            String message;
                            switch (LocaleUtils.localeKey(supportedLocale)) {
                                case "en-IN":
                                case "en-US":
                                    message = "Click here to begin...";
                                    break;
                                case "es-US":
                                    message = "Haga clic aqu\u00ed para comenzar...";
                                    break;
                                case "hi-IN":
                                    message = "\u0936\u0941\u0930\u0942 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0902 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902...";
                                    break;
                                case "kn-IN":
                                    message = "\u0caa\u0ccd\u0cb0\u0cbe\u0cb0\u0c82\u0cad\u0cbf\u0cb8\u0cb2\u0cc1 \u0c87\u0cb2\u0ccd\u0cb2\u0cbf \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf...";
                                    break;
                                case "ml-IN":
                                    message = "";
                                    break;
                                case "ta-IN":
                                    message = "\u0ba4\u0bca\u0b9f\u0b99\u0bcd\u0b95 \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95...";
                                    break;
                                case "vi-VN":
                                    message = "B\u1ea5m v\u00e0o \u0111\u00e2y \u0111\u1ec3 b\u1eaft \u0111\u1ea7u...";
                                    break;
                                default:
                                    message = "'";
                                    break;
                            }
                            beginMessages.put(supportedLocale, message);
                        }
                        LocalizedMessage clickToBegin = LocalizedMessage.fromTranslations(beginMessages);

                        // Language-switch hint. Unlike the title and subtitle, it is always the
                        // built-in text, with no server override.
                        HashMap<Locale, String> languageMessages = new HashMap<>();
                        for (Locale supportedLocale : (HashSet<Locale>) LocaleUtils.getSupportedLocales()) {
                            String message;
                            switch (LocaleUtils.localeKey(supportedLocale)) {
                                case "en-IN":
                                case "en-US":
                                    message = "You can change the language by clicking here";
                                    break;
                                case "es-US":
                                    message = "Puede cambiar el idioma haciendo clic aqu\u00ed";
                                    break;
                                case "hi-IN":
                                    message = "\u0906\u092a \u092f\u0939\u093e\u0902 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0915\u0947 \u092d\u093e\u0937\u093e\u090f\u0902 \u092c\u0926\u0932 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902";
                                    break;
                                case "kn-IN":
                                    message = "\u0c87\u0cb2\u0ccd\u0cb2\u0cbf \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf \u0ca8\u0cc0\u0cb5\u0cc1 \u0cad\u0cbe\u0cb7\u0cc6\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0cac\u0ca6\u0cb2\u0cbe\u0caf\u0cbf\u0cb8 \u0cac\u0cb9\u0cc1\u0ca6\u0cc1";
                                    break;
                                case "ml-IN":
                                    message = "";
                                    break;
                                case "ta-IN":
                                    message = "\u0baa\u0bc7\u0b9a\u0bc1\u0bae\u0bcd \u0bae\u0bca\u0bb4\u0bbf\u0baf\u0bc8 \u0bae\u0bbe\u0ba4\u0bcd\u0ba4 \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd";
                                    break;
                                case "vi-VN":
                                    message = "B\u1ea1n c\u00f3 th\u1ec3 thay \u0111\u1ed5i ng\u00f4n ng\u1eef b\u1eb1ng c\u00e1ch nh\u1ea5n v\u00e0o \u0111\u00e2y";
                                    break;
                                default:
                                    message = "'";
                                    break;
                            }
                            languageMessages.put(supportedLocale, message);
                        }
                        LocalizedMessage languageHint = LocalizedMessage.fromTranslations(languageMessages);

                        LocalizedMessage title = settings.titleMessage;
                        LocalizedMessage subtitle;
                        // Server title and subtitle are taken only as a pair. If either is
                        // missing, both fall back to the built-in welcome and click-to-begin
                        // texts.
                        if (title != null && (subtitle = settings.subtitleMessage) != null) {
                            controller.configFromServer = true;
                        } else {
                            title = welcome;
                            subtitle = clickToBegin;
                        }

                        LocalizedMessage secondTitle = settings.secondTitle;
                        LocalizedMessage secondSubtitle;
                        // The second title/subtitle pair likewise counts only when both are
                        // present; otherwise both are passed as null.
                        if (secondTitle != null && (secondSubtitle = settings.secondSubtitle) != null) {
                            controller.configFromServer = true;
                        } else {
                            secondTitle = null;
                            secondSubtitle = null;
                        }

                        int startIndex = settings.startIndex;
                        // Example: a startIndex of 0 or more marks the config as server-provided
                        // and is passed through; any negative value is normalised to -1.
                        if (startIndex >= 0) {
                            controller.configFromServer = true;
                        } else {
                            startIndex = -1;
                        }

                        // A new VoiceConfig is built only if at least one server field was found.
                        // Example: a server that gives only startIndex 2 gets a config with the
                        // built-in welcome texts and start index 2.
                        if (controller.configFromServer) {
                            try {
                                controller.onboardingConfig = new VoiceConfig(title, subtitle, languageHint,
                                        secondTitle, secondSubtitle, null, null, null, 0.0F, 0.0F, startIndex,
                                        "slang-lib", 0, 0, 0, 0, 0, 0, false, false, false, 0);
                            } catch (VoiceConfig.MissingIdentifierException e) {
                                // A failure to construct the VoiceConfig is only logged;
                                // onboardingConfig then keeps its previous value.
                                SlangLogger.logWarning(LOG_TAG, e.getLocalizedMessage(), null);
                            }
                        }
                    }
                }
            } else {
                // Custom-provider branch. The provider is still cast to OnboardingController, then
                // initialised with the current activity and the shared RecognitionLauncher.
                VoiceView provider = UiConfig.getProvider();
                Activity activity = NavigationHost.getInstance().getCurrentActivity();
                RecognitionLauncher helper = UiConfig.getSharedHelper();
                ((OnboardingController) provider).init(activity, helper);
            }
        }
        ViewUtils.postStatus(7);
    }

    // Undoes onAppBackgrounded, so onUserReadyExited handles events again.
    @Override
    public final void onAppForegrounded(AppForegroundedEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        suppressed = false;
    }

    // Entering the text-ready state. Coming straight from ready, the surface switches to
    // processing and listening starts. A TextAvailableEvent puts its text on the status line.
    // Readiness is signalled on every entry.
    @Override
    public final void onTextReadyStart(TextReadyEvent state, EventHandler2 from, BaseEvent via) {
        handleEnter(state, from, via);
        if (from instanceof ReadyTransition) {
            ((OnboardingController) UiConfig.getProvider()).surface.showProcessing();
            ((OnboardingController) UiConfig.getProvider()).onListeningStarted();
        }

        if (via instanceof TextAvailableEvent) {
            String query = ((TextAvailableEvent) via).text;
            Locale currentLocale = AppContext.getInstance().currentLocale;
            ((OnboardingController) UiConfig.getProvider()).showStatus(query);
        }

        ((OnboardingController) UiConfig.getProvider()).signalOnboardingReadiness();
    }

    // Runs the inherited exit handling with the target state. Unless the move was caused by a user
    // cancel or a session restart, it then stops the surface animation, clears its text and
    // refreshes the view. onUserCanceled does its own surface reset for the cancel case.
    @Override
    public final void onUserReadyEntered(UserReadyEvent state, EventHandler2 to, BaseEvent via) {
        handleExit(state, to, via);
        if (!(via instanceof UserCanceledEvent) && !(via instanceof SessionRestartEvent)) {
            OnboardingController controller = (OnboardingController) UiConfig.getProvider();
            VoiceAssistOverlay surface = controller.surface;
            surface.stopAnimation();
            surface.clearText();
            controller.updateView(false);
        }
    }

    // Clears the flag set by a remote config failure, so the next success restores the stored
    // threshold rather than saving it.
    @Override
    public final void onRemoteConfigReset(RemoteConfigResetEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        saveThresholdOnStop = false;
    }

    @Override
    public final void onBackward(RoutedEvent state, EventHandler2 to, BaseEvent via) {
        handleExit(state, to, via);
    }

    // Opens this package's SettingsActivity, but only with the built-in UI and a known current
    // activity. The intent is started from the application context, which is why
    // FLAG_ACTIVITY_NEW_TASK is added: Android requires that flag when an activity is started from
    // a non-activity context.
    @Override
    public final void onDevModeOpen(DevModeOpenEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        if (getUi() != null) {
            Activity activity = NavigationHost.getInstance().getCurrentActivity();
            if (activity != null) {
                Intent intent = new Intent();
                String name = SettingsActivity.class.getName();
                intent.setClassName(activity.getPackageName(), name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.getApplication().getApplicationContext().startActivity(intent);
            }
        }
    }

    // With the built-in UI, stops the trigger animation, removes the onboarding views and tells
    // each visibility listener it stopped. Failures are reported through ErrorReporter instead of
    // escaping the lifecycle callback.
    @Override
    public final void onActivityPaused(ActivityPausedEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        if (getUi() != null) {
            OnboardingController controller = getUi();
            Activity activity = event.activity.get();
            try {
                // A null activity, already collected from the weak reference, is logged as "NULL";
                // the teardown below runs either way.
                String activityName = activity != null ? activity.getLocalClassName() : "NULL";
                SlangLogger.logDebug(LOG_TAG, "onActivityPaused[N], activity: " + activityName + " " + controller.describeState());
                controller.trigger.stopAnimation();
                controller.removeOnBoarding();

                for (VoiceView.VoiceListener voiceListener : controller.visibilityListeners) {
                    voiceListener.onStopped();
                }
                SlangLogger.logDebug(LOG_TAG, "onActivityPaused[X] " + controller.describeState());
            } catch (Exception e) {
                ErrorReporter.report(e, LOG_TAG, e.getLocalizedMessage());
            }
        }
    }

    // Reacts to the end of speech output, branching on ArrowFlags.classify(outputIndex). Most
    // branches update the surface for the current state and return. Only two breaks reach the
    // whole-query highlight at the end, both with the built-in UI: in the first group when
    // outputIndex is 8, and in the 5/8 group when outputIndex is 9.
    @Override
    public final void onTtsOutputEnd(TtsOutputEndEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        // The switch uses the classified index, while the break checks below compare the raw
        // outputIndex.
        switch (ArrowFlags.classify(event.outputIndex)) {
            case 0:
            case 7:
            case 9: {
                BaseEvent output = event.output;
                // An entity prompt of type 1 leaves the surface untouched and also skips the
                // state-specific handling below.
                if (output instanceof EntityPromptEvent) {
                    int promptType = ((EntityPromptEvent) output).index;
                    // A promptType of 0 counts as 2, so only an explicit 1 returns here and keeps
                    // the current surface. The same mapping is used in onUserReadyExited(UserReadyEvent).
                    if ((promptType == 0 ? 2 : promptType) == 1) {
                        return;
                    }
                }

                ((OnboardingController) UiConfig.getProvider()).surface.showIdle();

                // Handling by state: in user-ready, suggestions are hidden and the default surface
                // is shown; in ready, the session is cleared only if wasReady marks a pending
                // reply; in text-ready, the session is always cleared.
                if (StateMachine.getInstance().getCurrentState().equals(StateMachine.States.userReady)) {
                    OnboardingController controller = (OnboardingController) UiConfig.getProvider();
                    controller.surface.hideSuggestions();
                    controller.surface.showDefault();
                    controller.updateView(false);
                } else if (StateMachine.getInstance().getCurrentState().equals(StateMachine.States.ready)) {
                    // wasReady is consumed here, so a second output end in the ready state does
                    // not clear the session again.
                    if (wasReady) {
                        ((OnboardingController) UiConfig.getProvider()).clearSessionState();
                        wasReady = false;
                    }
                } else if (StateMachine.getInstance().getCurrentState().equals(StateMachine.States.textReady)) {
                    ((OnboardingController) UiConfig.getProvider()).clearSessionState();
                } else if (StateMachine.getInstance().getCurrentState().equals(StateMachine.States.userReady)) {
                    ((OnboardingController) UiConfig.getProvider()).signalOnboardingReadiness();
                }

                if (getUi() != null && event.outputIndex == 8) {
                    break;
                }
                return;
            }

            // In the ready state, cases 1, 2, 4 and 6 all clear the session state; in any other
            // state they do nothing.
            case 1:
                if (StateMachine.getInstance().getCurrentState().equals(StateMachine.States.ready)) {
                    ((OnboardingController) UiConfig.getProvider()).clearSessionState();
                }
                return;

            case 2:
            case 4:
            case 6:
                if (StateMachine.getInstance().getCurrentState().equals(StateMachine.States.ready)) {
                    ((OnboardingController) UiConfig.getProvider()).clearSessionState();
                }
                return;

            // Voice-assist output has finished. The mode goes back to 1, the surface idles, and
            // each live observer registered under the assistant's label is stopped; cleared weak
            // references are skipped.
            case 3: {
                if (event.output instanceof VoiceAssistEvent) {
                    VoiceView provider = UiConfig.getProvider();
                    String label = ((VoiceAssistEvent) event.output).assistant.label;
                    OnboardingController controller = (OnboardingController) provider;
                    if (controller.mode != 1) {
                        controller.setMode(1);
                    }
                    controller.surface.showIdle();
                    if (controller.weakObservers.containsKey(label)) {
                        for (WeakReference<LifecycleCallbacks> reference : controller.weakObservers.get(label)) {
                            if (reference.get() != null) {
                                reference.get().stop();
                            }
                        }
                    }
                }
                return;
            }

            // Built-in UI only: returns to mode 1 with an idle surface.
            case 5:
            case 8: {
                if (getUi() != null) {
                    OnboardingController controller = getUi();
                    if (controller.mode != 1) {
                        controller.setMode(1);
                    }
                    controller.surface.showIdle();
                    if (event.outputIndex == 9) {
                        break;
                    }
                }
                return;
            }

            // Text-ready state only. With the built-in UI the listening state is shown first;
            // then, in this order, the surface idles and readiness is signalled.
            case 10:
                if (StateMachine.getInstance().getCurrentState().equals(StateMachine.States.textReady)) {
                    if (getUi() != null) {
                        SpeechView surface = getUi().surface;
                        if (surface != null) {
                            surface.showListening();
                        }
                    }

                    ((OnboardingController) UiConfig.getProvider()).surface.showIdle();
                    ((OnboardingController) UiConfig.getProvider()).signalOnboardingReadiness();
                    return;
                }
                return;

            default:
                return;
        }

        // Highlight the whole query once the speech output is done
        OnboardingController controller = getUi();
        SpannableString spannableString = new SpannableString(controller.queryText);
        spannableString.setSpan(new ForegroundColorSpan(UiConfig.getAccentColor()), 0,
                controller.queryText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        controller.surface.highlightText(spannableString, 0, controller.queryText.length());
    }

    // Starts an onboarding step for the built-in UI, choosing by the flags in stepIndex. Flag 1 or
    // 6 opens the coachmark's onboarding dialog. Otherwise, flag 7 builds the microphone coachmark
    // dialog plus a hint bubble anchored on the trigger. Any other combination does nothing.
    @Override
    public final void onOnboardingBegin(OnboardingBeginEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        if (getUi() != null) {
            int stepIndex = event.stepIndex;
            boolean allowed = true;
            // Example: a stepIndex with flag 7 set and neither 1 nor 6 reaches the coachmark
            // branch. One with flag 1 or 6 set goes to the else branch, whether or not flag 7 is
            // set.
            if (!ArrowFlags.hasFlag(stepIndex, 1) && !ArrowFlags.hasFlag(event.stepIndex, 6)) {
                if (ArrowFlags.hasFlag(event.stepIndex, 7)) {
                    OnboardingController controller = getUi();
                    OnboardingCoachmark coachmark = controller.bubble;
                    if (coachmark != null) {
                        Activity activity = NavigationHost.getInstance().getCurrentActivity();
                        View triggerView = controller.trigger.getView();
                        // When resetIfIdentifierChanged() returns true, the coachmark is left
                        // alone and no dialog is built.
                        if (!coachmark.resetIfIdentifierChanged()) {
                            HintOverlay mainBubble = coachmark.mainBubble;
                            if (mainBubble != null) {
                                View bubbleView = mainBubble.hintLayout;
                                // Dismissing a bubble the user can see is reported as a
                                // UserCoachMarkDismissedEvent before the bubble is closed.
                                if (bubbleView != null && bubbleView.getVisibility() == View.VISIBLE) {
                                    UserCoachMarkDismissedEvent tooltipEvent = new UserCoachMarkDismissedEvent(1, 5);
                                    StateMachine.getInstance().postEvent(tooltipEvent);
                                }
                                coachmark.mainBubble.dismiss();
                            }

                            // The trigger keeps its running ObjectAnimator in its view tag. It is
                            // cancelled and the scale reset to 1, so the trigger is not left
                            // mid-pulse under the dialog.
                            Animator animator = (ObjectAnimator) triggerView.getTag();
                            if (animator != null) {
                                animator.cancel();
                                triggerView.setScaleX(1.0f);
                                triggerView.setScaleY(1.0f);
                            }

                            // Static flag, shared by all coachmarks, set before the dialog
                            // appears.
                            OnboardingCoachmark.coachmarkShowing = true;
                            // Without RECORD_AUDIO granted, allowed becomes false; it is passed to
                            // the dialog's listeners as their last argument.
                            if (AppContext.getInstance().application.checkCallingOrSelfPermission(
                                    "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                                allowed = false;
                            }

                            LayoutInflater layoutInflater = activity.getLayoutInflater();
                            String descText = null;
                            View dialogView = layoutInflater.inflate(2131493051, null);
                            // Only one coachmark dialog exists at a time: any previous one is
                            // dismissed and dropped first.
                            Dialog previousDialog = coachmark.dialog;
                            if (previousDialog != null) {
                                previousDialog.dismiss();
                                coachmark.dialog = null;
                            }

                            coachmark.dialog = new Dialog(activity, 2131952783);
                            coachmark.dialog.setContentView(dialogView);
                            WeakReference<Activity> reference = new WeakReference<>(activity);
                            DialogActionListener actionListener = new DialogActionListener(activity, coachmark, allowed);
                            HintOverlay bubble = new HintOverlay(reference, null, null, false, false, 0, 0, 0, 0, null,
                                    null, actionListener, 0);

                            // A trigger with zero width or height has not been laid out yet. In
                            // that case the bubble is shown later from a global layout listener,
                            // held in the static HintOverlay.layoutListener.
                            if (triggerView.getHeight() != 0 && triggerView.getWidth() != 0) {
                                bubble.show(triggerView);
                            } else {
                                // Show once the trigger view has been measured
                                HintOverlay.layoutListener = new LayoutPassListener(bubble, triggerView);
                                triggerView.getViewTreeObserver().addOnGlobalLayoutListener(HintOverlay.layoutListener);
                            }

                            TextView title = (TextView) dialogView.findViewById(2131296966);
                            TextView description = (TextView) dialogView.findViewById(2131296965);
                            TextView positiveButton = (TextView) dialogView.findViewById(2131296958);
                            TextView negativeButton = (TextView) dialogView.findViewById(2131296962);
                            ((ImageView) dialogView.findViewById(2131296963)).setVisibility(View.GONE);
                            UiConfig config = UiConfig.instance;

                            // A text colour of zero or a non-positive size means not configured,
                            // so the layout defaults stay.
                            int textColor = coachmark.config.textColor;
                            if (textColor != 0) {
                                title.setTextColor(textColor);
                                description.setTextColor(textColor);
                            }

                            float titleSize = coachmark.config.titleTextSize;
                            if (titleSize > 0.0F) {
                                title.setTextSize(titleSize);
                            }
                            float descriptionSize = coachmark.config.bodyTextSize;
                            if (descriptionSize > 0.0F) {
                                description.setTextSize(descriptionSize);
                            }

                            ImageView icon = (ImageView) dialogView.findViewById(2131296961);
                            // The icon view is shown only for a non-zero resource id; otherwise it
                            // is hidden.
                            int iconRes = coachmark.config.iconRes;
                            if (iconRes != 0) {
                                icon.setImageResource(iconRes);
                                icon.setVisibility(View.VISIBLE);
                            } else {
                                icon.setVisibility(View.GONE);
                            }

                            LocalizedMessage titleMessage = coachmark.config.title;
                            String titleText;
                            if (titleMessage != null) {
                                titleText = titleMessage.getMessage();
                            } else {
                                titleText = null;
                            }
                            LocalizedMessage descriptionMessage = coachmark.config.description;
                            if (descriptionMessage != null) {
                                descText = descriptionMessage.getMessage();
                            }

                            // Title and description are replaced together. If either configured
                            // text is missing, both come from string resources in the coachmark's
                            // locale, so a configured title is never paired with a default
                            // description.
                            if (titleText == null || descText == null) {
                                titleText = LocaleUtils.getLocalizedString(
                                        ((RecognitionLauncher) coachmark.localeManager).getLocale(), 2131886349, activity);
                                descText = LocaleUtils.getLocalizedString(
                                        ((RecognitionLauncher) coachmark.localeManager).getLocale(), 2131886348, activity);
                            }

                            title.setText(titleText);
                            description.setText(descText);

                            positiveButton.setText(LocaleUtils.getLocalizedString(
                                    ((RecognitionLauncher) coachmark.localeManager).getLocale(), 2131886351, activity));
                            // The positive button and the back-key listener both receive the
                            // allowed flag; the negative button does not.
                            positiveButton.setOnClickListener(new DismissClickListener3(activity, coachmark, bubble, allowed));

                            negativeButton.setText(LocaleUtils.getLocalizedString(
                                    ((RecognitionLauncher) coachmark.localeManager).getLocale(), 2131886383, activity));
                            if (UiConfig.getPrimaryColor() != 0) {
                                negativeButton.setTextColor(UiConfig.getPrimaryColor());
                            }
                            negativeButton.setOnClickListener(new DismissClickListener(coachmark, activity, bubble));

                            coachmark.dialog.setOnKeyListener(new DialogBackKeyListener(activity, coachmark, bubble, allowed));

                            // The window is transparent and does not dim the activity. With
                            // FLAG_NOT_TOUCH_MODAL, touches outside the dialog reach the windows
                            // behind it.
                            if (coachmark.dialog.getWindow() != null) {
                                coachmark.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                coachmark.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                coachmark.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                            }

                            coachmark.dialog.show();
                        }
                    }
                }
            } else {
                OnboardingController controller = getUi();
                // The trace lines before and after record the controller state around the dialog
                // call.
                StateLogger.log(controller, new StringBuilder("onOnboardingBegin[N] "), LOG_TAG);
                OnboardingCoachmark coachmark = controller.bubble;
                if (coachmark != null) {
                    coachmark.showOnboardingDialog(NavigationHost.getInstance().getCurrentActivity(),
                            UiConfig.skipInfoDialogFromOnboardingCm.getBoolean());
                }
                StateLogger.log(controller, new StringBuilder("onOnboardingBegin[X] "), LOG_TAG);
            }
        }
    }

    @Override
    public final void onAnimationFinished() {}

    @Override
    public final void onTextReadyEnd(TextReadyEvent state, EventHandler2 to, BaseEvent via) {
        handleExit(state, to, via);
    }

    // Clears suppressed and, with the built-in UI, calls its onStart().
    @Override
    public final void onAnimationReset() {
        suppressed = false;
        if (getUi() != null) {
            getUi().onStart();
        }
    }

    @Override
    public final void onDisabledExit(DisabledState state, EventHandler2 to, BaseEvent via) {
        handleExit(state, to, via);
    }

    // Detaches per-activity state when an activity stops. The scroll listener on the activity's
    // cached view is removed and the cache entry dropped; then the surface and trigger are taken
    // off the activity. The cache is keyed by getLocalClassName(), so two instances of the same
    // activity class share one entry.
    @Override
    public final void onActivityStopped(ActivityStoppedEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        if (getUi() != null) {
            OnboardingController controller = getUi();
            Activity activity = event.activity.get();
            try {
                String activityName;
                if (activity != null) {
                    activityName = activity.getLocalClassName();
                } else {
                    activityName = "NULL";
                }
                SlangLogger.logDebug(LOG_TAG, "onActivityStopped[N], activity: " + activityName + " " + controller.describeState());

                // Remove cached view and its scroll listener
                View cached = controller.viewCache.get(activityName);
                if (cached != null) {
                    // A RecyclerView loses controller.scrollListener; any other view loses
                    // scrollChangedListener from its ViewTreeObserver.
                    if (cached instanceof RecyclerView) {
                        ((RecyclerView) cached).removeOnScrollListener(controller.scrollListener);
                    } else {
                        cached.getViewTreeObserver().removeOnScrollChangedListener(controller.scrollChangedListener);
                    }
                    controller.viewCache.remove(activityName);
                }

                // Also called when the weak reference has been cleared, in which case a null
                // activity is passed.
                controller.removeSurfaceAndTrigger(activity);
                SlangLogger.logDebug(LOG_TAG, "onActivityStopped[X] " + controller.describeState());
            } catch (Exception e) {
                ErrorReporter.report(e, LOG_TAG, e.getLocalizedMessage());
            }
        }
    }

    public final void onAnimationStarted() {}

    // If the user has hidden the UI, a help request only clears session state; otherwise help is
    // shown and mode 3 is set.
    @Override
    public final void onUserHelpRequested(UserHelpRequestedEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        OnboardingController controller = (OnboardingController) UiConfig.getProvider();
        if (controller.hiddenByUser) {
            controller.clearSessionState();
        } else {
            controller.surface.showHelp();
            controller.setMode(3);
        }
    }

    // Runs after remote config loads, with the built-in UI only. For each setting the developer
    // left unset, 0 or null is passed on. Then the trigger is refreshed, the onboarding threshold
    // is saved or restored, and the controller is re-initialised.
    @Override
    public final void onRemoteConfigSuccess(RemoteConfigSuccessEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        if (getUi() != null) {
            // Unlike onForward, which passes server values, this passes 0 or null for each setting
            // whose developer value is 0 or null.
            if (uiProvider.surfaceType == 0) {
                getUi().setSurfaceType(0);
            }

            if (uiProvider.displayMode == null) {
                getUi().applyStaticMode(null);
            }

            if (uiProvider.style == null) {
                getUi().setStyle(null);
            }

            if (uiProvider.autoDismiss == null) {
                getUi().setAutoDismiss(null);
            }

            OnboardingController controller = getUi();
            boolean persist = saveThresholdOnStop;
            controller.trigger.refresh();
            // Example: a failure sets the flag, so the next success writes a bubble count of 3
            // under onboarding_coachmark_threshold. Once onRemoteConfigReset has cleared the flag,
            // a later success reads that 3 back into onboardingBubbleCount. A missing key reads as
            // -1 and leaves the config alone.
            if (persist) {
                SettingsStore settingsStore = SettingsStore.getInstance();
                int threshold = UiConfig.onboardingBubbleCount.getInt();
                SharedPreferences.Editor editor = settingsStore.prefs.edit();
                editor.putInt("onboarding_coachmark_threshold", threshold);
                editor.apply();
            } else if (SettingsStore.getInstance().prefs.getInt("onboarding_coachmark_threshold", -1) != -1) {
                UiConfig config = UiConfig.instance;
                int threshold = SettingsStore.getInstance().prefs.getInt("onboarding_coachmark_threshold", -1);
                UiConfig.onboardingBubbleCount.value = threshold;
            }

            // Prefers the developer's host activity; without one, the activity tracked by
            // NavigationHost is used.
            if (uiProvider.getHostActivity() != null) {
                VoiceView provider = UiConfig.getProvider();
                Activity activity = uiProvider.getHostActivity();
                RecognitionLauncher helper = UiConfig.getSharedHelper();
                ((OnboardingController) provider).init(activity, helper);
            } else {
                getUi().init(NavigationHost.getInstance().getCurrentActivity(), UiConfig.getSharedHelper());
            }
        }
    }

    // Handles a speech-recognition permission denial, with the built-in UI and a coachmark
    // present. The open tooltip is cancelled through its callback. A permanent denial only sets
    // mode 1; a non-permanent one shows a dialog with a dismiss action and an action that opens
    // app settings.
    @Override
    public final void onPermissionDenied(ASRPermissionDeniedEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        if (getUi() != null) {
            OnboardingController controller = getUi();
            boolean isPermanent = event.isPermanent;
            OnboardingCoachmark coachmark = controller.bubble;
            if (coachmark != null) {
                OnboardingStepListener stepListener = coachmark.tooltipCallback;
                if (stepListener != null) {
                    HintOverlay mainBubble = coachmark.mainBubble;
                    if (mainBubble != null) {
                        stepListener.onCancel(mainBubble);
                    }
                }

                if (isPermanent) {
                    if (controller.mode != 1) {
                        controller.setMode(1);
                    }
                } else {
                    OnboardingCoachmark bubble = controller.bubble;
                    Activity activity = NavigationHost.getInstance().getCurrentActivity();
                    if (activity != null) {
                        // Any earlier coachmark dialog is dismissed and dropped, so the new one
                        // replaces it.
                        View view = activity.getLayoutInflater().inflate(2131493052, null);
                        Dialog previousDialog = bubble.dialog;
                        if (previousDialog != null) {
                            previousDialog.dismiss();
                            bubble.dialog = null;
                        }

                        bubble.dialog = new Dialog(activity);
                        bubble.dialog.setContentView(view);
                        // Cancelling the dialog, for example with the back key, is handled by
                        // RecordAudioCancelListener.
                        bubble.dialog.setOnCancelListener(new RecordAudioCancelListener(bubble));
                        TextView titleView = (TextView) view.findViewById(2131297014);
                        View dismissView = (TextView) view.findViewById(2131297011);
                        TextView settingsView = (TextView) view.findViewById(2131297013);
                        // The settings action takes the primary colour only when one is
                        // configured, that is, non-zero.
                        if (UiConfig.getPrimaryColor() != 0) {
                            settingsView.setTextColor(UiConfig.getPrimaryColor());
                        }
                        dismissView.setOnClickListener(new RecordPermissionClickListener(bubble));
                        settingsView.setOnClickListener(new OpenAppSettingsClickListener(bubble, activity));
                        if (bubble.dialog.getWindow() != null) {
                            bubble.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        bubble.dialog.show();
                    }
                }
            }
        }
    }

    // Shows a notification text. With the built-in UI the status line is cleared first; then the
    // text goes to showResult with its speakable flag. A non-empty, speakable notification sets
    // wasReady, so when its speech output ends in the ready state the session is cleared.
    @Override
    public final void onUserNotification(NotificationEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        SpokenText spokenText = event.notification;
        if (getUi() != null) {
            OnboardingController controller = getUi();
            Locale messageLocale = spokenText.locale;
            controller.showStatus("");
        }

        VoiceView provider = UiConfig.getProvider();
        String text = spokenText.text;
        boolean speakable = spokenText.isSpeakable();
        ((OnboardingController) provider).showResult(text, speakable);

        if (!spokenText.isEmpty() && spokenText.isSpeakable()) {
            wasReady = true;
        }
    }

    // A non-empty, speakable failure message is shown. Any other failure, including a null result
    // or a silent message, resets the provider instead.
    @Override
    public final void onActionFailure(ActionFailureEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        SpokenText message = event.result;
        if (message != null && !message.isEmpty() && message.isSpeakable()) {
            VoiceView provider = UiConfig.getProvider();
            String text = message.text;
            boolean speakable = message.isSpeakable();
            ((OnboardingController) provider).showResult(text, speakable);
        } else {
            ((OnboardingController) UiConfig.getProvider()).reset();
        }
    }

    // Entering the ready state, in order: clears wasReady and pendingResult. After an
    // InitSuccessEvent, marks the controller ready and wakes the trigger and observers. Unless the
    // user cancelled, refreshes the surface if the locale changed and may start a pending session.
    // For an ErrorEvent, shows the error message and returns. Otherwise, shows an assistant text
    // or marks the view visible after a TriggerEvent.
    @Override
    public final void onEnter(ReadyTransition state, EventHandler2 from, BaseEvent via) {
        handleEnter(state, from, via);
        wasReady = false;
        pendingResult = null;

        if (via instanceof InitSuccessEvent) {
            OnboardingController controller = (OnboardingController) UiConfig.getProvider();
            StateLogger.log(controller, new StringBuilder("onSlangReady[N] "), LOG_TAG);
            // The ready flag gates work in other handlers, such as the observer resume in
            // onReachabilityChanged and the teardown in onEnter(UninitializedState).
            controller.ready = true;
            controller.trigger.setInteractive(true);
            controller.trigger.onResume();
            // Every live observer in every label's list is resumed; cleared weak references are
            // skipped.
            if (controller.weakObservers.size() != 0) {
                for (List<WeakReference<LifecycleCallbacks>> list : controller.weakObservers.values()) {
                    for (WeakReference<LifecycleCallbacks> reference : list) {
                        if (reference.get() != null) {
                            reference.get().resume();
                        }
                    }
                }
            }

            VoiceAssistOverlay surface = controller.surface;
            // The layout is applied now only if the surface has both a container and an anchor;
            // otherwise pendingLayout asks for it to be applied later.
            if (surface.container != null && surface.anchor != null) {
                surface.applyLayout();
            } else {
                surface.pendingLayout = true;
            }
            controller.setTriggerReady(true);
            StateLogger.log(controller, new StringBuilder("onSlangReady[X] "), LOG_TAG);
        }

        if (!(via instanceof UserCanceledEvent)) {
            Locale currentLocale = AppContext.getInstance().currentLocale;
            // locale must already hold the baseline set by onEnter(UninitializedState), so a
            // ConfigUpdatedEvent has to arrive first; a null value here would throw. Example: a
            // baseline of en-US with a current locale of hi-IN refreshes the surface and stores
            // hi-IN. An equal locale skips the whole block, including any pending start.
            if (!locale.equals(currentLocale)) {
                locale = currentLocale;
                OnboardingController controller = (OnboardingController) UiConfig.getProvider();
                Locale newLocale = locale;
                controller.surface.clearText();
                // Suggestions are reset to the hints for the new locale before the typeface and
                // locale change.
                controller.surface.setSuggestions(controller.getHintsForLocale());

                VoiceAssistOverlay surface = controller.surface;
                // A cached typeface for the new locale is applied only when one exists; otherwise
                // the current typeface stays.
                if ((Typeface) UiConfig.typefaceCache.get(newLocale) != null) {
                    surface.setTypeface((Typeface) UiConfig.typefaceCache.get(newLocale));
                }
                controller.surface.setLocale(newLocale);

                VoiceAssistOverlay overlay = controller.surface;
                // Suggestions that were showing are refreshed in place when the panel exists and
                // the overlay was not dismissed. The mode goes to 3 either way.
                if (overlay.suggestionsVisible) {
                    SuggestionPanel panel = overlay.suggestionPanel;
                    if (panel != null && !overlay.dismissed) {
                        overlay.suggestionsVisible = true;
                        panel.refresh();
                        panel.show();
                    }
                    controller.setMode(3);
                }

                String hintText = controller.hintText;
                if (hintText != null) {
                    controller.surface.setHintText(hintText);
                }

                String queryText = controller.queryText;
                if (queryText != null) {
                    controller.surface.showText(queryText, controller.forceShow);
                }

                controller.trigger.refresh();

                // The beta message appears at most once per controller, the first time the ready
                // state is entered with the configured beta locale.
                if (!controller.betaMessageShown) {
                    ConfigFlagSet.ConfigFlag betaLocale = UiConfig.buddyBetaLocale;
                    // An empty buddyBetaLocale turns this check off. Example: "hi-IN" splits into
                    // "hi" and "IN" and matches new Locale("hi", "IN"). A non-empty value must
                    // contain a dash, since parts[1] is read unconditionally.
                    if (!((String) betaLocale.value).isEmpty()) {
                        // The value has the form "language-country"
                        String[] parts = ((String) betaLocale.value).split("-", -1);
                        String language = parts[0];
                        String country = parts[1];
                        if (new Locale(language, country).equals(newLocale)) {
                            controller.surface.showStatusMessage((String) UiConfig.buddyBetaLocaleText.value);
                            controller.betaMessageShown = true;
                        }
                    }
                }

                // With a custom provider this block always runs. With the built-in UI it needs
                // RECORD_AUDIO, so without microphone access neither the ready message nor a
                // pending session starts.
                if (getUi() == null || AppContext.getInstance().application.checkCallingOrSelfPermission(
                        "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    ConfigSnapshot loadedAppConfig = AppContext.getInstance().getLocaleConfig(locale);
                    if (loadedAppConfig != null) {
                        // The locale config's secondary message is shown as the ready message,
                        // with its own speakable flag.
                        LocalizedMessage readyMessage = loadedAppConfig.secondary;
                        if (readyMessage != null) {
                            VoiceView provider = UiConfig.getProvider();
                            String message = readyMessage.getMessage();
                            boolean speakable = readyMessage.speakable;
                            ((OnboardingController) provider).showResult(message, speakable);
                        }
                    }

                    // A restart requested by the last locale change. A non-empty pendingQuery is
                    // sent as text through a TextAvailableEvent, with a fresh random request id,
                    // the session id as client id and SYNCHRONOUS mode. Otherwise the shared
                    // helper starts a voice session.
                    if (pendingStart) {
                        String query = pendingQuery;
                        Modes.Mode mode = Modes.Mode.SYNCHRONOUS;
                        if (query != null && !query.isEmpty()) {
                            RecognitionLauncher helper = UiConfig.getSharedHelper();
                            String sessionQuery = pendingQuery;
                            StateMachine stateMachine = StateMachine.getInstance();
                            AppContext.getInstance();
                            ArrayList list = new ArrayList<>();
                            String requestId = UUID.randomUUID().toString();
                            String clientId = AppContext.getInstance().sessionId;
                            Locale requestLocale = AppContext.getInstance().currentLocale;
                            SessionSnapshot request = new SessionSnapshot(2, requestId, clientId, null, list,
                                    sessionQuery, requestLocale, null, mode);
                            stateMachine.postEvent(new TextAvailableEvent(sessionQuery, request, false));
                        } else {
                            UiConfig.getSharedHelper().startSession(true, mode, 0L);
                        }
                    }
                }
            }
        }

        // Errors are shown as a speakable result, with cleanup that depends on the state being
        // left: from user-ready, the animation stops and the text clears; from text-ready,
        // suggestions are hidden. Either way the method returns here, so the Assistable and
        // TriggerEvent handling below does not run.
        if (via instanceof ErrorEvent) {
            if (from.equals(StateMachine.States.userReady)) {
                VoiceView provider = UiConfig.getProvider();
                String text = ((ErrorEvent) via).error.message;
                OnboardingController controller = (OnboardingController) provider;
                VoiceAssistOverlay surface = controller.surface;
                surface.stopAnimation();
                surface.clearText();
                controller.surface.resetLayout();
                controller.showResult(text, true);
                controller.updateView(false);
            } else if (from.equals(StateMachine.States.textReady)) {
                VoiceView provider = UiConfig.getProvider();
                String text = ((ErrorEvent) via).error.message;
                OnboardingController controller = (OnboardingController) provider;
                controller.surface.hideSuggestions();
                controller.surface.resetLayout();
                controller.showResult(text, true);
                controller.updateView(false);
            }
            return;
        }

        // A speakable assistant text sets wasReady and returns. A silent one is shown but falls
        // through to the TriggerEvent check.
        if (via instanceof Assistable) {
            SpokenText assistant = ((Assistable) via).getAssistant();
            if (assistant != null && !assistant.isEmpty()) {
                VoiceView provider = UiConfig.getProvider();
                String text = assistant.text;
                boolean speakable = assistant.isSpeakable();
                ((OnboardingController) provider).showResult(text, speakable);
                if (assistant.isSpeakable()) {
                    wasReady = true;
                    return;
                }
            }
        }

        // A trigger that leads back to ready while the machine is not in user-ready marks the view
        // visible.
        if (via instanceof TriggerEvent
                && !StateMachine.getInstance().getCurrentState().equals(StateMachine.States.userReady)) {
            ((OnboardingController) UiConfig.getProvider()).setVisibleFlag(true);
        }
    }

    // When speech output starts for a voice-assist event with a speakable assistant text, the
    // controller switches to mode 5 if enableVoiceAssistUi is on, otherwise to mode 2. It shows
    // the text and hints and starts each live observer registered under the assistant's label.
    // Hints are shown again at the end for every output begin, whatever its source.
    @Override
    public final void onTtsOutputBegin(TtsOutputBeginEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        BaseEvent output = event.source;
        if (output instanceof VoiceAssistEvent) {
            SpokenText assistant = ((VoiceAssistEvent) output).assistant;
            if (assistant != null && assistant.isSpeakable()) {
                VoiceView provider = UiConfig.getProvider();
                String message = assistant.text;
                String label = assistant.label;
                OnboardingController controller = (OnboardingController) provider;
                controller.setMode(UiConfig.enableVoiceAssistUi.getBoolean() ? 5 : 2);
                controller.showResult(message, true);
                controller.showHints(true);
                if (controller.weakObservers.containsKey(label)) {
                    for (WeakReference<LifecycleCallbacks> reference : controller.weakObservers.get(label)) {
                        if (reference.get() != null) {
                            reference.get().start();
                        }
                    }
                }
            }
        }
        ((OnboardingController) UiConfig.getProvider()).showHints(true);
    }

    // Built-in UI only: a speakable assistant prompt is shown with hints and mode 2. Unlike
    // onTtsOutputBegin, this handler never chooses mode 5.
    @Override
    public final void visitVoiceAssist(VoiceAssistEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        if (getUi() == null) {
            return;
        }

        SpokenText prompt = event.assistant;
        if (prompt != null && prompt.isSpeakable()) {
            OnboardingController controller = getUi();
            controller.showResult(prompt.text, true);
            controller.showHints(true);
            controller.setMode(2);
        }
    }

    // Tracks network reachability. On a change from unreachable to reachable, a ready controller
    // with more than two failures is re-initialised, and in mode 2 or 4 status 11 is posted. The
    // new flag is then stored. The trigger and observers are resumed when the network is reachable
    // and the controller ready, and paused otherwise.
    @Override
    public final void onReachabilityChanged(NetworkReachabilityEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        if (UiConfig.getProvider() != null) {
            VoiceView provider = UiConfig.getProvider();
            boolean reachable = event.reachable;
            OnboardingController controller = (OnboardingController) provider;
            boolean wasReachable = controller.isReachable();
            // wasReachable is read before the new value is stored below, so this detects only the
            // unreachable-to-reachable change. Example: getFailureCount(0) of 3 with ready true
            // re-initialises; 2 does not.
            if (!wasReachable && reachable) {
                if (controller.getFailureCount(0) > 2 && controller.ready) {
                    controller.init(NavigationHost.getInstance().getCurrentActivity(), (RecognitionLauncher) controller.config);
                }
                if (controller.ready) {
                    int mode = controller.mode;
                    if (mode == 2 || mode == 4) {
                        ViewUtils.postStatus(11);
                    }
                }
            }

            // Written under the controller's lock, the same lock that guards failureCount in
            // onDisabledEnter and triggerVisible in onActivityResumed.
            synchronized (controller) {
                controller.reachable = reachable;
            }

            if (reachable && controller.ready) {
                controller.trigger.onResume();
                if (controller.weakObservers.size() != 0) {
                    for (List<WeakReference<LifecycleCallbacks>> list : controller.weakObservers.values()) {
                        for (WeakReference<LifecycleCallbacks> reference : list) {
                            if (reference.get() != null) {
                                reference.get().resume();
                            }
                        }
                    }
                }
            } else {
                // This branch also runs when the network is reachable but the controller is not
                // ready, so an uninitialised controller keeps its trigger paused.
                controller.trigger.onPause();
                if (controller.weakObservers.size() != 0) {
                    for (List<WeakReference<LifecycleCallbacks>> list : controller.weakObservers.values()) {
                        for (WeakReference<LifecycleCallbacks> reference : list) {
                            if (reference.get() != null) {
                                reference.get().pause();
                            }
                        }
                    }
                }

                VoiceAssistOverlay surface = controller.surface;
                // Only a surface in display state 2 has its text replaced with the localized
                // resource message; in other states it keeps its content.
                if (surface.displayState == 2) {
                    surface.stopAnimation();
                    surface.clearText();
                    controller.surface.showText(LocaleUtils.getLocalizedString(
                            AppContext.getInstance().currentLocale, 2131886347, NavigationHost.getInstance().context), true);
                }
            }
        }
    }

    // Shows a non-empty success message with its speakable flag. Unlike onActionFailure, a null or
    // empty message leaves the UI unchanged.
    @Override
    public final void onActionSuccess(ActionSuccessEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        SpokenText action = event.action;
        if (action != null && !action.isEmpty()) {
            VoiceView provider = UiConfig.getProvider();
            String text = action.text;
            boolean speakable = action.isSpeakable();
            ((OnboardingController) provider).showResult(text, speakable);
        }
    }

    // Reloads suggestions from the refreshed handshake, the same way onForward does after a
    // successful handshake.
    @Override
    public final void onHandshakeRefresh(HandshakeRefreshEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        applyLocaleSuggestions(event.handshake);
    }

    /** Subscribed to config updates (as ClientEventHandler): applied as onEnter(UninitializedState) applies one. */
    @Override
    public final void onConfigUpdated(ConfigUpdatedEvent event) {
        onEnter(StateMachine.States.uninitialized, StateMachine.getInstance().getCurrentState(), event);
    }

    // Entering the uninitialized state. A ConfigUpdatedEvent installs the provider config and, for
    // the built-in UI, pushes all of it onto the controller. With the built-in UI, a
    // LocaleChangedEvent disables and pauses the trigger and observers. If the controller was
    // ready, its views are removed and it is marked not ready, so the next InitSuccessEvent sets
    // it up again.
    @Override
    public final void onEnter(UninitializedState state, EventHandler2 from, BaseEvent via) {
        handleEnter(state, from, via);
        // A config update stores the provider config and sets the locale baseline used by
        // onEnter(ReadyTransition). A supplied custom provider makes getUi() return null from here on.
        if (via instanceof ConfigUpdatedEvent) {
            uiProvider = UiConfig.providerConfig;
            locale = AppContext.getInstance().currentLocale;
            ProviderConfig config = uiProvider;
            ApiTracker.trackEvent(ProviderConfig.class.getSimpleName(), "getUIProvider");
            VoiceView provider = config.provider;
            // A null provider leaves UiConfig.provider as it was, so an earlier custom provider
            // stays installed.
            if (provider != null) {
                UiConfig.provider = provider;
            }

            if (getUi() != null) {
                OnboardingController controller = getUi();
                // Unlike in onForward, every developer value is applied as it is, including a
                // brand colour of 0 and null modes.
                int brandColor = uiProvider.brandColor;
                UiConfig.cachedBrandColor = brandColor;
                VoiceAssistOverlay surface = controller.surface;
                VoiceView.ThemeMode style = surface.theme;
                if (style != null) {
                    surface.applyThemeColors();
                }
                controller.trigger.refresh();
                getUi().setSurfaceType(uiProvider.surfaceType);
                getUi().applyStaticMode(uiProvider.displayMode);
                getUi().setAutoDismiss(uiProvider.autoDismiss);
                getUi().setStyle(uiProvider.style);
                OnboardingController current = getUi();
                boolean loading = uiProvider.loading;
                current.trigger.setLoading(loading);
            }
        } else if (via instanceof LocaleChangedEvent && getUi() != null) {
            OnboardingController controller = getUi();
            controller.trigger.setInteractive(false);
            controller.trigger.onPause();
            if (controller.weakObservers.size() != 0) {
                for (List<WeakReference<LifecycleCallbacks>> list : controller.weakObservers.values()) {
                    for (WeakReference<LifecycleCallbacks> reference : list) {
                        if (reference.get() != null) {
                            reference.get().pause();
                        }
                    }
                }
            }
            if (controller.ready) {
                controller.removeOnBoarding();
                controller.removeSurfaceAndTrigger(NavigationHost.getInstance().getCurrentActivity());
                controller.ready = false;
            }
        }
    }

    @Override
    public final void onOrientationChanged(OrientationChangedEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        if (getUi() != null) {
            getUi().trigger.refresh();
        }
    }

    // Each started activity initialises the built-in controller with that activity and the shared
    // helper, then binds it. If the weak reference has already been cleared, null is passed.
    @Override
    public final void onActivityStarted(ActivityStartedEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        if (getUi() != null) {
            OnboardingController controller = getUi();
            Activity activity = event.activityRef.get();
            controller.init(activity, UiConfig.getSharedHelper());
            controller.bindActivity(activity);
        }
    }

    // Entering the paused state after a SessionPausedEvent. With no session text, readiness is
    // signalled. A speakable text is shown with hints. A silent text is shown; then, with the
    // built-in UI, the surface shows listening if the event says paused, and otherwise the session
    // state is cleared.
    @Override
    public final void onEnter(PausedState state, EventHandler2 from, BaseEvent via) {
        handleEnter(state, from, via);
        if (via instanceof SessionPausedEvent) {
            SessionPausedEvent pausedEvent = (SessionPausedEvent) via;
            SpokenText spokenText = pausedEvent.session;
            if (spokenText == null) {
                ((OnboardingController) UiConfig.getProvider()).signalOnboardingReadiness();
            } else {
                VoiceView provider = UiConfig.getProvider();
                String message = spokenText.text;
                boolean speakable = spokenText.isSpeakable();
                ((OnboardingController) provider).showResult(message, speakable);
                if (spokenText.isSpeakable()) {
                    ((OnboardingController) UiConfig.getProvider()).showHints(true);
                } else if (getUi() != null) {
                    if (pausedEvent.paused) {
                        SpeechView surface = getUi().surface;
                        if (surface != null) {
                            surface.showListening();
                        }
                    } else {
                        getUi().clearSessionState();
                    }
                }
            }
        }
    }

    // Entering the suspended state hides the view through setVisibleFlag(false);
    // onEnter(ReadyTransition) sets it back after a trigger.
    @Override
    public final void onSuspendedBegin(SuspendedEvent state, EventHandler2 from, BaseEvent via) {
        handleEnter(state, from, via);
        ((OnboardingController) UiConfig.getProvider()).setVisibleFlag(false);
    }

    // Entering the disabled state. After an init failure, the controller is reset, marked not
    // ready and config-failed, and its failure count is set to 0 under its lock. After a handshake
    // failure, handleConfigError takes over. Other causes run only the shared enter handling.
    @Override
    public final void onDisabledEnter(DisabledState state, EventHandler2 from, BaseEvent via) {
        handleEnter(state, from, via);
        if (via instanceof InitFailureEvent) {
            InitFailureEvent errorEvent = (InitFailureEvent) via;
            VoiceView provider = UiConfig.getProvider();
            OnboardingController controller = (OnboardingController) provider;
            controller.reset();
            controller.ready = false;
            controller.configFailed = true;
            synchronized (controller) {
                controller.failureCount = 0;
            }
        } else if (via instanceof HandshakeFailureEvent) {
            HandshakeFailureEvent failureEvent = (HandshakeFailureEvent) via;
            VoiceView provider = UiConfig.getProvider();
            ((OnboardingController) provider).handleConfigError();
        }
    }

    // Despite its name, this runs the inherited enter handling. Unless the app is backgrounded, it
    // counts trigger-started sessions and refreshes the built-in view. It fills suggestions for an
    // entity prompt or the default hints, then shows any pending assistant text. When no text was
    // shown and no prompt list was built, the surface falls back to hidden suggestions and the
    // default view.
    @Override
    public final void onUserReadyExited(UserReadyEvent state, EventHandler2 from, BaseEvent via) {
        handleEnter(state, from, via);
        // suppressed is set in onAppBackgrounded; returning here skips all UI work, including the
        // session count.
        if (suppressed) {
            return;
        }

        boolean readyExit = via instanceof TriggerEvent;
        boolean showText = true;
        // A TriggerEvent counts as a user start. user_ready_state_count goes up by one; an absent
        // key reads as 0, so the first write is 1. The surface then shows processing and listening
        // starts.
        if (readyExit) {
            SettingsStore settingsStore = SettingsStore.getInstance();
            int count = settingsStore.prefs.getInt("user_ready_state_count", 0) + 1;
            SharedPreferences.Editor editor = settingsStore.prefs.edit();
            editor.putInt("user_ready_state_count", count);
            editor.apply();
            ((OnboardingController) UiConfig.getProvider()).surface.showProcessing();
            ((OnboardingController) UiConfig.getProvider()).onListeningStarted();
        }

        if (getUi() != null) {
            getUi().updateView(false);
        }
        boolean suggestionsShown;
        if (getUi() != null) {
            if (via instanceof EntityPromptEvent) {
                EntityPromptEvent promptEvent = (EntityPromptEvent) via;
                // First entity that still needs a value
                Iterator<Entity> iterator = promptEvent.entity.primaryItem.entities.iterator();
                Entity entity;
                do {
                    if (!iterator.hasNext()) {
                        entity = null;
                        break;
                    }
                    entity = iterator.next();
                } while (entity.isResolved());

                OnboardingController controller = getUi();
                String intentName = promptEvent.entity.primaryItem.getName();
                String entityName = entity.getName();
                int mode = controller.mode;
                if (mode != 2) {
                    controller.setMode(2);
                }

                SpeechView surface = controller.surface;
                // Locale-specific hints on the controller, for the config's locale, take
                // precedence over registry suggestions.
                HashMap localizedHints = controller.localizedHints;
                List hints;
                if (localizedHints != null && localizedHints.containsKey(((RecognitionLauncher) controller.config).getLocale())) {
                    hints = (List) controller.localizedHints.get(((RecognitionLauncher) controller.config).getLocale());
                } else {
                    ArrayList utterances = new ArrayList<>();
                    IntentResponseRegistry registry = UiConfig.getSharedInstance();
                    Collection results;
                    // The registry is read under its own lock, matching the writer in
                    // applyLocaleSuggestions.
                    synchronized (registry) {
                        // Lookup order: an empty intent name takes every item or the default.
                        // Otherwise, an item stored in setsByKey for this intent and entity is
                        // used on its own. Failing that, all items for the intent name are used.
                        if (intentName.isEmpty()) {
                            results = registry.getAllItemsOrDefault();
                        } else {
                            HashSet allowed = new HashSet<>(1);
                            allowed.add(intentName);
                            if (!entityName.isEmpty() && registry.setsByKey.containsKey(intentName)
                                    && ((Map) registry.setsByKey.get(intentName)).containsKey(entityName)) {
                                ArrayList single = new ArrayList<>();
                                single.add(((Map) registry.setsByKey.get(intentName)).get(entityName));
                                results = single;
                            } else {
                                results = registry.getItems(allowed);
                            }
                        }
                    }
                    // The hint list is every utterance of every matched result, in collection
                    // order.
                    for (RecognitionResult result : (Collection<RecognitionResult>) results) {
                        utterances.addAll(result.getUtterances());
                    }
                    hints = utterances;
                }
                surface.setSuggestions(hints);

                int promptType = promptEvent.index;
                // Same mapping as in onTtsOutputEnd: 0 counts as 2, so only an explicit 1 shows
                // the prompt list. Example: index 0 maps to 2 and keeps the plain suggestions;
                // index 1 builds the full list below.
                if ((promptType != 0 ? promptType : 2) == 1) {
                    OnboardingController current = getUi();
                    SpeechView speechView = current.surface;
                    if (speechView != null) {
                        // For type 1, the list shows the locale hints, replacing the
                        // prompt-specific suggestions set just above.
                        speechView.setSuggestions(current.getHintsForLocale());
                        VoiceAssistOverlay overlay = current.surface;
                        View listRoot = overlay.rootView;
                        RecyclerView recyclerView;
                        if (listRoot != null) {
                            recyclerView = (RecyclerView) listRoot.findViewById(2131297058);
                        } else {
                            recyclerView = null;
                        }
                        View progressRoot = overlay.rootView;
                        (progressRoot != null ? progressRoot.findViewById(2131297056) : null).setVisibility(View.GONE);
                        View alphaRoot = overlay.rootView;
                        (alphaRoot != null ? (RecyclerView) alphaRoot.findViewById(2131297058) : null).setAlpha(1.0F);
                        recyclerView.setLayoutManager(new LinearLayoutManager(overlay.rootView.getContext()));
                        List<String> suggestions = overlay.suggestions;
                        // The adapter wraps the overlay's current suggestions, with hint text size
                        // and stroke colour taken from UiConfig; taps go to
                        // SuggestionClickListener.
                        ChipAdapter adapter = new ChipAdapter(suggestions);
                        adapter.textSize = UiConfig.surfaceListHintTextSize.getInt();
                        View indicatorRoot = overlay.rootView;
                        ((ProgressBar) (indicatorRoot != null ? indicatorRoot.findViewById(2131297056) : null))
                                .getIndeterminateDrawable()
                                .setColorFilter(UiConfig.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
                        adapter.strokeColor = UiConfig.getPrimaryColor();
                        SuggestionClickListener clickListener = new SuggestionClickListener(overlay);
                        adapter.listener = clickListener;
                        recyclerView.setAdapter(adapter);
                        // The swap from message view to suggestion list happens once per overlay,
                        // and suggestionsReady stops it repeating. A failure during the swap is
                        // only logged under "sc".
                        if (!overlay.suggestionsReady) {
                            try {
                                if (overlay.getSuggestionList() != null) {
                                    overlay.getSuggestionList().setVisibility(View.VISIBLE);
                                    overlay.getMessageView().setVisibility(View.GONE);
                                    overlay.suggestionsReady = true;
                                }
                            } catch (Exception e) {
                                SlangLogger.logWarning("sc", e.getLocalizedMessage(), null);
                            }
                        }
                        current.updateView(false);
                    }
                    suggestionsShown = true;
                } else {
                    suggestionsShown = false;
                }
            } else {
                OnboardingController controller = getUi();
                controller.surface.setSuggestions(controller.getHintsForLocale());
                // A retry records its attempt number in UiConfig.retryCount before the view is
                // refreshed.
                if (via instanceof RetryEvent) {
                    UiConfig.retryCount = ((RetryEvent) via).attempt;
                    getUi().updateView(false);
                }
                suggestionsShown = false;
            }
        } else {
            suggestionsShown = false;
        }

        // The assistant text is kept in pendingResult. An event that is not Assistable reuses the
        // value from an earlier exit until onEnter(ReadyTransition) clears it.
        if (via instanceof Assistable) {
            pendingResult = ((Assistable) via).getAssistant();
        }

        SpokenText pending = pendingResult;
        if (pending != null) {
            // Text counts as shown only when it is speakable and not silent; a silent text still
            // goes to showResult, with false. Example: a speakable text with isSilent set gives
            // showResult(text, false) and no hints.
            if (!pending.isSpeakable() || pendingResult.isSilent) {
                showText = false;
            }
            VoiceView provider = UiConfig.getProvider();
            String text = pendingResult.text;
            ((OnboardingController) provider).showResult(text, showText);
            if (showText) {
                ((OnboardingController) UiConfig.getProvider()).showHints(true);
            }
        } else {
            showText = false;
        }

        // Fallback when neither a spoken text nor a prompt list is on screen.
        if (!showText && !suggestionsShown) {
            OnboardingController controller = (OnboardingController) UiConfig.getProvider();
            controller.surface.hideSuggestions();
            controller.surface.showDefault();
            controller.updateView(false);
        }
    }

    public final void onTextReadyEnd() {}

    @Override
    public final void onExit(IntentCompleteState state, EventHandler2 to, BaseEvent via) {
        handleExit(state, to, via);
    }

    @Override
    public final void onRemoteConfigFailure(RemoteConfigFailureEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        saveThresholdOnStop = true;
    }

    // On a slow network, the wave header's i value is scaled by the configured multiplier, and a
    // fixed status message is always shown. The multiplier string must parse as a float, since
    // Float.parseFloat throws NumberFormatException otherwise.
    @Override
    public final void onSlowNetwork(SlowNetworkEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        OnboardingController controller = (OnboardingController) UiConfig.getProvider();
        VoiceAssistOverlay surface = controller.surface;
        MultiWaveHeader header = (MultiWaveHeader) surface.getWaveHeader();
        if (header != null) {
            // Example: an i of 2.0 with a multiplier of "1.5" becomes 3.0. Each further
            // slow-network event multiplies again, so three events give 2.0 × 1.5³ = 6.75.
            float velocity = header.i;
            header.i = Float.parseFloat((String) UiConfig.slowNetworkWaveVelocityMultiplier.value) * velocity;
            // slowNetwork is set on the surface only when a header exists.
            surface.slowNetwork = true;
        }

        controller.surface.showStatusMessage("We've detected a slow network. This will take a bit longer than usual...");
    }

    // Only records the restart flag and query. The session itself is started by
    // onEnter(ReadyTransition) when the ready state is entered with a changed locale.
    @Override
    public final void onLocaleChanged(LocaleChangedEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));
        pendingStart = event.restart;
        pendingQuery = event.query;
    }

    // Re-attaches the built-in UI to a resumed activity. If the controller is created and visible,
    // views are removed from the tracked activity and fragment. Then either only the trigger is
    // recreated, because this activity already contains the overlay view, or the surface is
    // rebuilt for this activity and a nudge is shown. Visibility listeners hear about the resume
    // in both branches. Exceptions are reported, not thrown.
    @Override
    public final void onActivityResumed(ActivityResumedEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        if (getUi() != null) {
            OnboardingController controller = getUi();
            Activity activity = event.activity.get();
            try {
                String activityName = activity != null ? activity.getLocalClassName() : "NULL";
                SlangLogger.logDebug(LOG_TAG, "onActivityResumed[N], activity: " + activityName + " " + controller.describeState());

                // A controller that is not yet created or not visible skips all view work and only
                // notifies listeners.
                if (controller.created && controller.isVisible()) {
                    Activity visibleActivity = NavigationHost.getInstance().getCurrentActivity();
                    if (visibleActivity != null) {
                        // The views come off the activity and fragment that NavigationHost still
                        // tracks, before this activity is handled.
                        controller.removeSurfaceAndTrigger(visibleActivity);
                        controller.resetSurface();
                    }

                    Fragment currentFragment = NavigationHost.getInstance().getFragment();
                    if (currentFragment != null) {
                        controller.removeSurfaceAndTriggerFragment(currentFragment);
                        controller.resetSurface();
                    }

                    // The overlay is still attached to this activity: only the trigger may need recreating
                    boolean overlayAttached = false;
                    if (visibleActivity != null) {
                        // The overlay counts as still attached when this activity contains that
                        // view. The trigger is recreated only if the controller is not ready or
                        // the trigger is not attached here, and never for a TriggerController.
                        if (activity.findViewById(2131297051) != null
                                && (!controller.ready || !controller.trigger.isAttached(activity))) {
                            if (!(controller.trigger instanceof TriggerController)) {
                                controller.removeTriggerFromActivity(activity);
                                controller.createTrigger(activity);
                            }
                            overlayAttached = true;
                        }
                    }

                    // Full rebuild: this activity becomes NavigationHost's current activity before
                    // createSurface, and the trigger is recreated only if it was visible.
                    if (!overlayAttached) {
                        controller.removeSurfaceAndTrigger(activity);
                        controller.resetSurface();
                        NavigationHost.getInstance().setActivity(activity);
                        controller.createSurface(activity);

                        OnboardingView trigger = controller.trigger;
                        if (trigger instanceof TriggerController || trigger.isAttached(activity)) {
                            boolean triggerVisible;
                            // triggerVisible is read under the controller's lock, the same lock
                            // that guards reachable and failureCount.
                            synchronized (controller) {
                                triggerVisible = controller.triggerVisible;
                            }

                            if (triggerVisible) {
                                controller.removeTriggerFromActivity(activity);
                                controller.createTrigger(activity);
                            }
                        }

                        controller.showNudge();
                    }

                    for (VoiceView.VoiceListener voiceListener : controller.visibilityListeners) {
                        voiceListener.onActivityResumed(activity);
                    }

                    SlangLogger.logDebug(LOG_TAG, "onActivityResumed[X] " + controller.describeState());
                } else {
                    for (VoiceView.VoiceListener voiceListener : controller.visibilityListeners) {
                        voiceListener.onActivityResumed(activity);
                    }
                }
            } catch (Exception e) {
                ErrorReporter.report(e, LOG_TAG, e.getLocalizedMessage());
            }
        }
    }

    @Override
    public final void onExit(ReadyTransition state, EventHandler2 to, BaseEvent via) {
        handleExit(state, to, via);
    }

    // Going to the background tells the built-in visibility listeners they stopped, or resets a
    // custom provider. It then sets suppressed, so onUserReadyExited ignores events until
    // onAppForegrounded or onAnimationReset clears the flag.
    @Override
    public final void onAppBackgrounded(AppBackgroundedEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        if (getUi() != null) {
            for (VoiceView.VoiceListener voiceListener : getUi().visibilityListeners) {
                voiceListener.onStopped();
            }
        } else {
            ((OnboardingController) UiConfig.getProvider()).reset();
        }

        suppressed = true;
    }

    // Shows each partial recognition result on the status line as it arrives.
    @Override
    public final void onPartialText(PartialTextEvent event) {
        SlangLogger.logDebug(SlangEventHandler.class.getSimpleName(), SlangLogger.describeEvent(event));

        VoiceView provider = UiConfig.getProvider();
        String partialText = event.text;
        Locale requestLocale = event.request.locale;
        ((OnboardingController) provider).showStatus(partialText);
    }
}
