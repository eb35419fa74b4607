/*
 * Drives voice onboarding on one screen: a counted coachmark bubble anchored to a view, an
 * optional user-hint bubble, an info dialog, a locale-choice dialog, and a separate locale-change
 * dialog for later use. showCoachmark shows the main bubble and records each show in
 * SharedPreferences. The user-hint callbacks built in prepareCoachmark call showOnboardingDialog,
 * which shows the info dialog or falls through to showLocaleDialog. The locale dialog hands its
 * clicks to small listener classes that dismiss the shared dialog field and finish onboarding.
 * State is shared through the static coachmarkShowing flag, the single dialog slot, and preference
 * keys that are reset whenever config.identifier changes; prepareCoachmark must run before
 * showActionBubble can show anything.
 */
package app.voice;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.config.Modes;
import app.statement.LocalizedMessage;
import app.ui.AdContainer;
import app.ui.VoiceConfig;

import java.lang.ref.WeakReference;
import java.util.Locale;

public final class OnboardingCoachmark
{
    /**
     * Simple class name, passed with every exception that the listener classes and anonymous
     * listeners report to ErrorReporter.
     */
    public final String logTag;
    /**
     * Static, so every instance shares it: once any instance shows the main bubble or the
     * onboarding dialog, showCoachmark returns early until dismissBubbles or an identifier reset
     * clears it.
     */
    public static boolean coachmarkShowing;
    /**
     * Reset to 0 each time showCoachmark shows a new bubble.
     */
    public int coachmarkStep;
    /**
     * Step listener for the current main bubble; while both it and mainBubble are set,
     * showActionBubble shows nothing.
     */
    public OnboardingStepListener tooltipCallback;
    public ScreenContext stateMachine;
    /**
     * Template from prepareCoachmark for the user-hint action bubble; null when neither a title
     * nor a text was given, which makes showActionBubble return at once.
     */
    public HintOverlay.Builder pendingBuilder;
    public HintOverlay mainBubble;
    public HintOverlay hintBubble;
    public HintOverlay actionBubble;
    /**
     * One slot shared by the info, locale and locale-change dialogs: each builder dismisses
     * whatever is here before replacing it, and the listener classes close it through
     * owner.dialog.
     */
    public Dialog dialog;
    /**
     * Set when the info dialog is built; together with localeDialogShown it makes showCoachmark
     * return at once, and nothing in this class clears either flag.
     */
    public boolean dialogShown;
    public boolean localeDialogShown;
    /**
     * True only between a show that added one to bubble_popup_count and the dismissBubbles call
     * that takes it back, so the count is undone at most once per show.
     */
    public boolean countIncremented;
    /** Caller-supplied configuration for onboarding coachmarks. Also used for identifier-based reset logic.*/
    public VoiceConfig config;
    /**
     * Every use casts this to RecognitionLauncher, so the AdContainer given to the constructor
     * must be one, or those calls throw ClassCastException.
     */
    public AdContainer localeManager;
    public HintBannerView progressHelper;

    // ---------------------------------------------------------------------------
    // Domain: Onboarding / Coachmarks
    // ---------------------------------------------------------------------------

    public OnboardingCoachmark(AdContainer AdContainer, VoiceConfig config)
    {
        // The identifier check needs config assigned first; its boolean result is unused here, and
        // only its reset of stored counters and flags matters.
        logTag = OnboardingCoachmark.class.getSimpleName();
        this.config = config;
        resetIfIdentifierChanged();
        // A primary color of 0 means unset, so the global UiConfig override is left as it is.
        if (this.config.primaryColor != 0) UiConfig.overridePrimaryColor = this.config.primaryColor;
        localeManager = AdContainer;
        ViewUtils.busy = false;
    }

    /**
     * Forwards the event to the StateMachine singleton, where every event this class posts ends
     * up.
     */
    public static void postEvent(OnboardingCoachmark ref, BaseEvent event)
    {
        StateMachine.getInstance().postEvent(event);
    }

    public static void highlightView(View v)
    {
        // Does nothing when UiConfig disables the trigger; both scale settings are stored as
        // strings and must parse as floats, or Float.parseFloat throws NumberFormatException.
        if (!UiConfig.shouldShowTrigger()) return;
        ViewHighlighter.startPulseAnimation(v,
        UiConfig.triggerPulsateDuration.getInt(),
        Float.parseFloat((String) UiConfig.triggerPulsateScaleX.value),
        Float.parseFloat((String) UiConfig.triggerPulsateScaleY.value));
    }

    /**
     * Builds the user-hint bubble template without showing it; showActionBubble shows it later,
     * and the callback below decides what each user interaction leads to.
     */
    public void prepareCoachmark(Activity activity, LocalizedMessage tooltipTitle, LocalizedMessage tooltipText)
    {
        StateListener callback = new StateListener()
        {
            @Override
            public void onOpen(HintOverlay view)
            {
                view.dismiss();
                // Opening the hint closes it and, if ViewUtils.ensureOnboarded allows, posts
                // blocking event 3 and moves to the onboarding dialog, skipping the info step when
                // UiConfig says so; the dismissed event is posted either way.
                if (ViewUtils.ensureOnboarded(localeManager))
                {
                    ViewUtils.postBlockingEvent(3);
                    boolean skipInitialDialog = UiConfig.skipInfoDialogFromUserHint.getBoolean();
                    showOnboardingDialog(activity, skipInitialDialog);
                }
                postEvent(OnboardingCoachmark.this, new UserCoachMarkDismissedEvent(2, 3));
            }

            @Override
            public void onUpdate(HintOverlay hintOverlay)
            {
                hintOverlay.dismiss();
                // Same path as onOpen, differing only in the blocking code (5) and the dismissal
                // reason (1) reported.
                if (ViewUtils.ensureOnboarded(localeManager))
                {
                    ViewUtils.postBlockingEvent(5);
                    boolean skipInitialDialog = UiConfig.skipInfoDialogFromUserHint.getBoolean();
                    showOnboardingDialog(activity, skipInitialDialog);
                }
                postEvent(OnboardingCoachmark.this, new UserCoachMarkDismissedEvent(2, 1));
            }

            @Override
            public void onError(HintOverlay hintOverlay)
            {
            }

            @Override
            public void onCancel(HintOverlay view)
            {
                // Cancelling only closes the hint and reports reason 2; no dialog follows.
                view.dismiss();
                UserCoachMarkDismissedEvent event = new UserCoachMarkDismissedEvent(2, 2);
                postEvent(OnboardingCoachmark.this, event);
            }

            @Override
            public void onClose(HintOverlay hintOverlay)
            {

            }
        };
        HintOverlay.Builder builder = new HintOverlay.Builder(activity);
        builder.callback = callback;
        // Arrow, gravity and dark-mode fields are filled from the UiConfig user-hint settings.
        builder.arrowHeight = UiConfig.userHintBackgroundColor.getInt();
        builder.arrowWidth = UiConfig.userHintTextColor.getInt();
        builder.gravity = UiConfig.userHintTextColor.getInt();
        builder.arrowVisible = UiConfig.userHintEnableDarkMode.getBoolean();
        builder.dimmed = true;
        // Stored before the text check, so a builder with at least a title or a text is kept, for
        // example a title with no text; with both null it is dropped below.
        pendingBuilder = builder;

        if (tooltipTitle != null || tooltipText != null)
        {
            if (tooltipTitle != null) builder.title = tooltipTitle.getMessage();
            if (tooltipText != null) pendingBuilder.text = tooltipText.getMessage();
        }
        else pendingBuilder = null;
    }

    public void showActionBubble(View anchorView)
    {
        // Nothing to show unless prepareCoachmark kept a builder.
        if (pendingBuilder == null) return;

        // Dismiss previous action bubble
        if (actionBubble != null) actionBubble.dismiss();

        // Only show while the main coachmark is not set up
        if (tooltipCallback == null || mainBubble == null)
        {
            // The same builder is reused for every anchor; only its target changes, and the
            // builder holds the anchor view through a weak reference.
            dismissHintBubble();
            pendingBuilder.targetRef = new WeakReference<>(anchorView);
            actionBubble = pendingBuilder.buildAndShow();

            // Log event
            UserCoachMarkShownEvent uee =
            new UserCoachMarkShownEvent(2);
            StateMachine.getInstance().postEvent(uee);
        }
    }

    public void dismissHintBubble()
    {
        if (hintBubble != null) hintBubble.dismiss();
    }

    public void showLocaleDialog(Activity activity)
    {
        // Marked before either branch, so showCoachmark is blocked even when onboarding completes
        // without any dialog.
        localeDialogShown = true;
        AppContext context = AppContext.getInstance();
        // Permission is read once here and passed to every listener, so a grant made while the
        // dialog is open does not reach them.
        boolean hasMicrophonePermission =
        context.application.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

        // Skips the list when the config disables it or exactly one locale is available, finishing
        // onboarding at once with localeChanged false.
        if (config.localeDialogDisabled || ((RecognitionLauncher) localeManager).getAvailableLocales().size() == 1)
        {
            ViewUtils.completeOnboarding(hasMicrophonePermission, false, config.identifier, activity, localeManager);
        }
        else
        {
            View dialogView = activity.getLayoutInflater().inflate(R.layout.modal_multi_locale, null);
            LocaleListAdapter localeAdapter = new LocaleListAdapter(activity, ((RecognitionLauncher) localeManager).getAvailableLocales());
            // The previous dialog in the shared slot is dismissed first, so it is not left on
            // screen under the new one.
            if (dialog != null)
            {
                dialog.dismiss();
                dialog = null;
            }

            dialog = new Dialog(activity, 2131952783);
            dialog.setContentView(dialogView);
            ListView localeListView = dialogView.findViewById(R.id.locale_list);
            localeListView.setAdapter(localeAdapter);

            // Picking a locale, cancelling, tapping the title and tapping later each end
            // onboarding through their own listener class, all with the same permission flag.
            localeListView.setOnItemClickListener(new LocaleItemClickListener(activity, OnboardingCoachmark.this, hasMicrophonePermission));
            dialog.setOnCancelListener(new DialogCancelListener(activity, OnboardingCoachmark.this, hasMicrophonePermission));

            TextView localeTitle = dialogView.findViewById(R.id.locale_title);
            TextView localeDescription = dialogView.findViewById(R.id.locale_description);
            LinearLayout later = dialogView.findViewById(R.id.later);
            TextView laterTitle = dialogView.findViewById(R.id.laterTitle);

            localeTitle.setText(LocaleUtils.getLocalizedString(((RecognitionLauncher) localeManager).getLocale(), R.string.onboardingGetStarted, activity));
            localeTitle.setOnClickListener(new PositiveClickListener(activity, OnboardingCoachmark.this, hasMicrophonePermission));

            // The description row is hidden and the later row shown; showLocaleChangeDialog
            // instead gives the description row text and a click action.
            localeDescription.setVisibility(View.GONE);
            later.setVisibility(View.VISIBLE);
            later.setOnClickListener(
            new LaterClickListener(activity, OnboardingCoachmark.this, hasMicrophonePermission));
            laterTitle.setText(
            LocaleUtils.getLocalizedString(((RecognitionLauncher) localeManager).getLocale(), R.string.onboardingLater, activity));

            // Tinting only happens when a primary color is set; mutate() gives this drawable its
            // own state, so the tint does not carry over to other uses of the cancel icon.
            if (UiConfig.getPrimaryColor() != 0)
            {
                int primaryColor = UiConfig.getPrimaryColor();
                laterTitle.setTextColor(primaryColor);
                ImageView closeButton = dialogView.findViewById(R.id.CloseButtonImageView);
                Drawable closeIcon = ContextCompat.getDrawable(activity, R.drawable.cancel);
                if (closeIcon != null)
                {
                    Drawable wrapped = DrawableCompat.wrap(closeIcon.mutate());
                    DrawableCompat.setTint(wrapped, primaryColor);
                    DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN);
                    closeButton.setBackground(wrapped);
                }
            }

            // A transparent window background leaves only the inflated layout's own background
            // visible.
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // After showing, the narration string in the recognizer's current locale is posted to
            // the StateMachine as a SessionEvent.
            String msg =
            LocaleUtils.getLocalizedString(((RecognitionLauncher) localeManager).getLocale(), R.string.onboarding_narration, AppContext.getInstance().application);
            SpokenText spokenText = new SpokenText(msg, ((RecognitionLauncher) localeManager).getLocale(), true, 0);
            SessionEvent sessionEvent = new SessionEvent(spokenText, 1);
            StateMachine.getInstance().postEvent(sessionEvent);
        }
    }

    public void showOnboardingDialog(Activity activity, boolean skipOnboardingDialog)
    {
        // Set before either branch, so showCoachmark stays blocked whichever dialog follows.
        coachmarkShowing = true;
        if (mainBubble != null)
        {
            View bubbleView = mainBubble.hintLayout;
            // Dismissal reason 5 is reported only if the main bubble's layout is still visible;
            // the bubble is dismissed in both cases.
            if (bubbleView != null && bubbleView.getVisibility() == View.VISIBLE)
                postEvent(OnboardingCoachmark.this, new UserCoachMarkDismissedEvent(1, 5));
            mainBubble.dismiss();
        }

        SettingsStore settingsStore = SettingsStore.getInstance();
        boolean alreadyOnboarded = settingsStore.prefs.getBoolean("onboarding_info_complete", false);
        boolean initialInfoEnabled = !config.skipInfoDialog;

        // The info dialog is skipped when the caller asks, when onboarding_info_complete is stored
        // as true, or when config.skipInfoDialog is set; each of these goes straight to the locale
        // dialog.
        if (skipOnboardingDialog || alreadyOnboarded || !initialInfoEnabled) showLocaleDialog(activity);
        else
        {
            dialogShown = true;
            AppContext context = AppContext.getInstance();
            boolean hasMicrophonePermission =
            context.application.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            View dialogView = activity.getLayoutInflater().inflate(R.layout.modal, null);
            if (dialog != null)
            {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new Dialog(activity, 2131952783);
            dialog.setContentView(dialogView);
            dialog.setOnCancelListener(new CancelListener(activity, OnboardingCoachmark.this, hasMicrophonePermission));

            TextView modalTitle = dialogView.findViewById(R.id.modalTitle);
            TextView modalDescription = dialogView.findViewById(R.id.modalDescription);
            TextView positive = dialogView.findViewById(R.id.positive);
            TextView later = dialogView.findViewById(2131296962);

            // A text color of 0 and sizes of 0 or less keep the layout's own values.
            if(0 != this.config.textColor) {
                modalTitle.setTextColor(this.config.textColor);
                modalDescription.setTextColor(this.config.textColor);
            }

            if(this.config.titleTextSize > 0)
                modalTitle.setTextSize((float) this.config.titleTextSize);

            if(this.config.bodyTextSize > 0)
                modalDescription.setTextSize((float) this.config.bodyTextSize);

            String titleText = this.config.title != null ? this.config.title.getMessage() : null;
            String bodyText  = this.config.description  != null ? this.config.description.getMessage()  : null;
            // Config text is used only when both title and description resolve; if either is
            // missing, both fall back to the localized defaults, so a title with no description
            // still shows the default title.
            if (titleText != null && bodyText != null)
            {
                modalTitle.setText(titleText);
                modalDescription.setText(bodyText);
            }
            else
            {
                modalTitle.setText(LocaleUtils.getLocalizedString(((RecognitionLauncher) localeManager).getLocale(), R.string.gotIt, activity));
                modalDescription.setText(
                        LocaleUtils.getLocalizedString(((RecognitionLauncher) localeManager).getLocale(), R.string.onboardingChooseLocale, activity));
            }

            positive.setText(LocaleUtils.getLocalizedString(((RecognitionLauncher) localeManager).getLocale(), R.string.onboardingGetStarted, activity));
            // Positive, later, close and cancel each get their own listener holding this coachmark
            // and the activity, and every one except later also gets the permission flag.
            positive.setOnClickListener(new DismissClickListener2(activity, OnboardingCoachmark.this, hasMicrophonePermission));
            later.setText(LocaleUtils.getLocalizedString(((RecognitionLauncher) localeManager).getLocale(), 2131886383, activity));
            ImageView closeButton = dialogView.findViewById(2131296963);
            // Same tint as the locale dialog: the later text and the close icon take the primary
            // color when one is set.
            if (UiConfig.getPrimaryColor() != 0)
            {
                int primary = UiConfig.getPrimaryColor();
                later.setTextColor(primary);
                Drawable closeIcon = ContextCompat.getDrawable(activity, R.drawable.cancel);
                if (closeIcon != null)
                {
                    Drawable wrapped = DrawableCompat.wrap(closeIcon.mutate());
                    DrawableCompat.setTint(wrapped, primary);
                    DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN);
                    closeButton.setBackground(wrapped);
                }
            }
            later.setOnClickListener(new OnboardingDismissListener(OnboardingCoachmark.this, activity));

            closeButton.setOnClickListener(new DismissClickListener3(activity, OnboardingCoachmark.this, null, hasMicrophonePermission));
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

        }
    }

    /**
     * Shows the coachmark bubble at the anchor view, or only highlights the view once the
     * configured number of bubbles has been shown.
     */
    public void showCoachmark(Activity activity, View anchorView)
    {
        // Either dialog flag stops the bubble before any preference is read or written.
        if (dialogShown || localeDialogShown) return;


        // Returns when the stored identifier matches and onboarding is already complete; a changed
        // identifier resets the counters and lets the bubble show.
        if(resetIfIdentifierChanged()) return;
        if (config.suppressed) return;
        boolean voiceEnabled = SettingsStore.getInstance().isOnboardingEnabled();
        if (!voiceEnabled) return;
        // A config count of 0 or more wins, and a negative one falls back to UiConfig, where -1
        // means no limit. For example, a limit of 3 with bubble_popup_count at 3 only pulses the
        // anchor.
        int bubbleCount = config.bubbleCount >= 0
                ? config.bubbleCount
                : UiConfig.onboardingBubbleCount.getInt();
        if (bubbleCount != -1 && bubbleCount <= SettingsStore.getInstance().prefs.getInt("bubble_popup_count", 0))
        {
            highlightView(anchorView);
            return;
        }
        // Checked after the limit, so an anchor over its limit still pulses while another bubble
        // is up.
        if (coachmarkShowing) return;

        // titleMessage and bodyMessage must be non-null, and a bubble needs at least one of the
        // two strings.
        String title = this.config.titleMessage.getMessage();
        String body  = this.config.bodyMessage.getMessage();
        if (title == null && body == null) return;

        coachmarkStep = 0;
        tooltipCallback = new OnboardingStepListener(this, activity, anchorView);

        // Clears any main, action or hint bubble, so only the new coachmark is on screen.
        if (mainBubble != null) mainBubble.dismiss();
        if (actionBubble != null) actionBubble.dismiss();
        dismissHintBubble();

        HintOverlay.Builder builder = new HintOverlay.Builder(activity);
        builder.targetRef = new WeakReference<>(anchorView);
        builder.title = title;
        builder.text = body;
        // Colors and padding come from the config, and the style comes from
        // UiConfig.coachMarkType.
        builder.arrowWidth = this.config.primaryColor;
        builder.gravity = this.config.textColor;
        builder.padding = this.config.padding;
        builder.callback = tooltipCallback;
        builder.arrowHeight = this.config.bubbleBackgroundColor;
        int coachMarkType = UiConfig.coachMarkType.getInt();
        builder.theme = coachMarkType;
        mainBubble = builder.buildAndShow();
        coachmarkShowing = true;
        // Marks that this show added to bubble_popup_count, so dismissBubbles can take it back.
        countIncremented = true;
        SharedPreferences.Editor editor = SettingsStore.getInstance().prefs.edit();
        // Each show resets locale_coachmark_count to 0 and adds one to bubble_popup_count (for
        // example, 2 becomes 3), which the limit check above reads on the next call.
        editor.putInt("locale_coachmark_count", 0);
        editor.apply();
        SettingsStore settingsStore = SettingsStore.getInstance();
        int newCount = settingsStore.prefs.getInt("bubble_popup_count", 0) + 1;
        SharedPreferences.Editor countEditor = settingsStore.prefs.edit();
        countEditor.putInt("bubble_popup_count", newCount);
        countEditor.apply();
        UserCoachMarkShownEvent uee = new UserCoachMarkShownEvent(1);
        StateMachine.getInstance().postEvent(uee);
    }

    public void dismissBubbles()
    {
        if (mainBubble != null)
        {
            mainBubble.dismiss();
            mainBubble = null;
            // Only a counted show is taken back: bubble_popup_count 3 returns to 2, so a bubble
            // removed this way does not use up the limit, and coachmarkShowing is cleared too.
            if (countIncremented)
            {
                SettingsStore settingsStore = SettingsStore.getInstance();
                int newCount = settingsStore.prefs.getInt("bubble_popup_count", 0) - 1;
                SharedPreferences.Editor editor = settingsStore.prefs.edit();
                editor.putInt("bubble_popup_count", newCount);
                editor.apply();
                countIncremented = false;
                coachmarkShowing = false;
            }
        }
        // Action and hint bubbles are dismissed and dropped as well, without touching the counter.
        if (actionBubble != null) { actionBubble.dismiss(); actionBubble = null; }
        if (hintBubble  != null) { hintBubble.dismiss();  hintBubble  = null; }
    }

    /**
     * Compares config.identifier, which must be non-null since equals is called on it, with the
     * stored one. On a mismatch it clears both counters and both completion flags, stores the new
     * id, clears coachmarkShowing and returns false; on a match it returns whether onboarding is
     * complete.
     */
    public boolean resetIfIdentifierChanged()
    {
        SettingsStore s  = SettingsStore.getInstance();
        String       id  = config.identifier;
        if (!id.equals(s.prefs.getString("onboarding_identifier", "")))
        {
            SharedPreferences.Editor editor = s.prefs.edit();
            editor.putInt("locale_coachmark_count", 0);
            editor.apply();
            SharedPreferences.Editor countEditor = s.prefs.edit();
            countEditor.putInt("bubble_popup_count", 0);
            countEditor.apply();
            s.prefs.edit().putBoolean("onboarding_complete", false).apply();
            s.prefs.edit().putBoolean("onboarding_info_complete", false).apply();
            s.prefs.edit().putString("onboarding_identifier", id).apply();
            coachmarkShowing = false;
            return false;
        }
        return s.isOnboardingComplete();
    }

    /**
     * Lets the user switch locale after onboarding, reusing the multi-locale layout and the shared
     * dialog slot, with its own inline listeners instead of the onboarding listener classes.
     */
    public void showLocaleChangeDialog(Activity activity)
    {
        ViewUtils.postStatus(12);

        View dialogView = activity.getLayoutInflater().inflate(R.layout.modal_multi_locale, null);
        LocaleListAdapter localeAdapter = new LocaleListAdapter(activity, ((RecognitionLauncher) localeManager).getAvailableLocales());

        if (dialog != null)
        {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new Dialog(activity, 2131952783);
        dialog.setContentView(dialogView);

        ListView localeListView = dialogView.findViewById(R.id.locale_list);
        localeListView.setAdapter(localeAdapter);
        localeListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                try
                {
                    Locale selectedLocale = (Locale) parent.getItemAtPosition(position);
                    // A different locale is switched via setLocale, while picking the current one
                    // calls startSession directly.
                    if (!selectedLocale.equals(((RecognitionLauncher) localeManager).getLocale()))
                    {
                        ((RecognitionLauncher) localeManager).setLocale(selectedLocale);
                    }
                    else
                    {
                        RecognitionLauncher.startSession(true, Modes.Mode.SYNCHRONOUS, 0L);
                    }
                    // The dialog closes after either choice; an exception before this line leaves
                    // it open and is reported.
                    dialog.dismiss();
                }
                catch (Exception e)
                {
                    ErrorReporter.report(e, logTag, e.getLocalizedMessage());
                }
            }
        });

        TextView localeTitle = dialogView.findViewById(R.id.locale_title);
        TextView localeDescription = dialogView.findViewById(R.id.locale_description);
        // Texts here use AppContext's current locale, not the recognizer's locale used by the
        // onboarding dialogs.
        localeTitle.setText(
        LocaleUtils.getLocalizedString(AppContext.getInstance().currentLocale, R.string.startSelected, activity));
        // The title only closes the dialog; the description below closes it and starts a session.
        localeTitle.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    dialog.dismiss();
                }
                catch (Exception e)
                {
                    ErrorReporter.report(e, logTag, e.getLocalizedMessage());
                }
            }
        });
        localeDescription.setText(
        LocaleUtils.getLocalizedString(AppContext.getInstance().currentLocale, R.string.changeHolder, activity));
        localeDescription.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    dialog.dismiss();
                    RecognitionLauncher.startSession(true, Modes.Mode.SYNCHRONOUS, 0L);
                }
                catch (Exception e)
                {
                    ErrorReporter.report(e, logTag, e.getLocalizedMessage());
                }
            }
        });
        if (UiConfig.getPrimaryColor() != 0) localeDescription.setTextColor(UiConfig.getPrimaryColor());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The narration is posted only on the first opening (is_first_locale_change defaults to
        // true) and only if UiConfig enables it; the flag is then stored as false, so later
        // openings stay silent.
        if (SettingsStore.getInstance().prefs.getBoolean("is_first_locale_change", true) && UiConfig.speakFirstLocaleButtonClick.getBoolean())
        {
            String msg =
            LocaleUtils.getLocalizedString(AppContext.getInstance().currentLocale, R.string.onboarding_narration, AppContext.getInstance().application);
            SpokenText spokenText = new SpokenText(msg, AppContext.getInstance().currentLocale, true, 0);
            SessionEvent sessionEvent = new SessionEvent(spokenText, 1);
            StateMachine.getInstance().postEvent(sessionEvent);
            SettingsStore.getInstance().prefs.edit().putBoolean("is_first_locale_change", false).apply();
        }
    }

    /** The language tip shown at the locale switch, if any. */
    public HintOverlay languageTooltip;

    /** Dismisses the onboarding or locale dialog, if one is open. */
    public void dismissDialog()
    {
        if (dialog != null) dialog.dismiss();
    }
}
