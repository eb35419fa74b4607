/*
 * Holds process-wide voice UI settings as static state. This covers fixed palette and color
 * constants, mutable override and cache fields, and a registry of named config flags, each
 * registered with a default value. Remote parameters reach the flags through onConfigUpdated,
 * which hands the whole map to the registry. The color getters resolve a chain of overrides, the
 * parsed brand color flag and fixed fallbacks, with 0 meaning unset. Several getters create shared
 * singletons lazily on first use.
 */
package app.voice;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.graphics.ColorUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.ui.VoiceView;

public final class UiConfig implements ConfigListener {
    /**
     * This is the listener object handed to config sources. Its onConfigUpdated only forwards to
     * the static registry, so every instance shares the same flag state.
     */
    public static UiConfig instance = new UiConfig();
    /**
     * It is declared before every flag field because static initializers run in source order, so
     * the registry exists before the first register call.
     */
    public static final ConfigFlagSet registry = new ConfigFlagSet();
    public static Map<String, String> overrides = null;
    public static Map<String, String> fallbacks = null;
    /**
     * Each palette has three entries; palette starts as the light one to match the LIGHT default
     * theme.
     */
    public static final int[] lightPalette = {-1, -218103809, 0};
    public static final int[] darkPalette = {-14869219, -232973027, 0};
    public static VoiceView.ThemeMode theme = VoiceView.ThemeMode.LIGHT;
    /**
     * It shares the array with lightPalette instead of copying it, so writing palette[i] also
     * changes lightPalette until palette is reassigned.
     */
    public static int[] palette = lightPalette;
    public static int lightBackground = -657931;
    public static int lightSurface = -1776412;
    public static int scrimColor = -16777216;
    public static int lightTextColor = -1;
    public static int mutedTextColor = -5657939;
    public static int darkTextColor = -16777216;
    public static int accentColor = -16777216;
    public static int darkBackgroundColor = -16053493;
    public static int[] gradientColors = {-12748784, -11632835};
    public static int fallbackColor = -12951510;
    /**
     * Override colors use 0 as unset. The getters fall through to the brand color when an override
     * is 0, so fully transparent 0 can't be chosen as an override.
     */
    public static int overrideBrandColor = 0;
    public static int overridePrimaryColor = 0;
    public static int overrideAccentColor = 0;
    public static int overrideSurfaceColor = 0;
    /**
     * When non-zero, getBrandColor returns this value without reading the flag.
     */
    public static int cachedBrandColor = 0;
    public static boolean debugEnabled = false;
    public static boolean animationsEnabled = true;
    public static float scale = 1.0f;
    public static HashMap<Locale, Typeface> typefaceCache = new HashMap<>();
    public static int iconSize = 56;
    public static int iconSizeCompact = 56;
    public static int iconSizeOverride = 0;
    public static IntentResponseRegistry sharedInstance = null;
    public static VoiceView provider = null;
    /**
     * Each register call takes the default value first and the key second. Default types differ
     * per flag (int, String, boolean or null), and readers use getInt, getBoolean or the raw value
     * to match. Numeric settings such as the pulsate scales, the wave multiplier and the blend
     * ratio are registered as strings, so their readers must parse them.
     */
    public static final ConfigFlagSet.ConfigFlag
            onboardingBubbleCount = registry.register(-1, "internal.subsystems.ui.onboarding_bubble_count"),
            localeCoachmarkCount = registry.register(0, "internal.subsystems.ui.locale_coachmark_count"),
            keyboardOpenStrategy = registry.register(1, "internal.subsystems.ui.keyboard_open_strategy"),
            triggerMoveTimeout = registry.register(5000, "internal.subsystems.ui.trigger_move_timeout"),
            triggerPulsateStrategy = registry.register(0, "internal.subsystems.ui.trigger_pulsate_strategy"),
            triggerPulsateThreshold = registry.register(1, "internal.subsystems.ui.trigger_pulsate_threshold"),
            triggerPulsateDuration = registry.register(700, "internal.subsystems.ui.trigger_pulsate_duration"),
            triggerPulsateScaleX = registry.register("1.05", "internal.subsystems.ui.trigger_pulsate_scale_x"),
            triggerPulsateScaleY = registry.register("1.05", "internal.subsystems.ui.trigger_pulsate_scale_y"),
            backgroundDimClickDismissOnboardingThreshold = registry.register(1, "internal.subsystems.ui.background_dim_click_dismiss_onboarding_threshold"),
            ttsHighlightStrategy = registry.register(0, "internal.subsystems.ui.tts_highlight_strategy"),
            ttsHighlightColor = registry.register(-11419556, "internal.subsystems.ui.tts_highlight_color"),
            userHintBackgroundColor = registry.register(0, "internal.subsystems.ui.user_hint_background_color"),
            userHintTextColor = registry.register(0, "internal.subsystems.ui.user_hint_text_color"),
            brandColor = registry.register("", "internal.subsystems.ui.brand_color"),
            userHintEnableDarkMode = registry.register(false, "internal.subsystems.ui.user_hint_enable_dark_mode"),
            enableSkipTts = registry.register(false, "internal.subsystems.ui.enable_skip_tts"),
            speakFirstLocaleButtonClick = registry.register(true, "internal.subsystems.ui.speak_first_locale_button_click"),
            surfaceMinimizeToggleEnabled = registry.register(false, "internal.subsystems.ui.surface_minimize_toggle_enabled"),
            localeCoachmarkTriggerThreshold = registry.register(2, "internal.subsystems.ui.locale_coachmark_trigger_threshold"),
            localeCoachmarkIntentFailureThreshold = registry.register(1, "internal.subsystems.ui.locale_coachmark_intent_failure_threshold"),
            surfaceHRowTitleTextSize = registry.register(0, "internal.subsystems.ui.surface_h_row_title_text_size");

    /**
     * This is assigned in a static block placed between the two declaration groups. Since static
     * initialization runs top to bottom, this flag is registered after the title text size flag
     * and before the headline text size flag.
     */
    public static final ConfigFlagSet.ConfigFlag surfaceHRowTitleMinTextSize;

    static {
        surfaceHRowTitleMinTextSize = registry.register(0, "internal.subsystems.ui.surface_h_row_title_min_text_size");
    }

    /**
     * Flags with a null default, such as the suspended texts and the permission-denied title and
     * description, hold null until a config update supplies a value.
     */
    public static final ConfigFlagSet.ConfigFlag
            surfaceHRowHeadlineTextSize = registry.register(21, "internal.subsystems.ui.surface_h_row_headline_text_size"),
            triggerTextSize = registry.register(17, "internal.subsystems.ui.trigger_text_size"),
            surfaceListHintSize = registry.register(0, "internal.subsystems.ui.surface_list_hint_size"),
            surfaceListHintTextSize = registry.register(0, "internal.subsystems.ui.surface_list_hint_text_size"),
            surfaceViewStyleParameter = registry.register(3, "internal.subsystems.ui.surface_view_style_parameter"),
            surfaceUiHintStyle = registry.register(1, "internal.subsystems.ui.surface_ui_hint_style"),
            triggerViewStyle = registry.register(1, "internal.subsystems.ui.trigger_view_style"),
            slowNetworkWaveVelocityMultiplier = registry.register("1.0", "internal.subsystems.ui.slow_network_wave_velocity_multiplier"),
            buddyHomeCountry = registry.register("IN", "internal.subsystems.ui.buddy_home_country"),
            buddyBetaLocale = registry.register("es-US", "internal.subsystems.ui.buddy_beta_locale"),
            buddyBetaLocaleText = registry.register("Spanish support is currently in beta. You may experience some inconsistencies, but we are working on improving this experience.", "internal.subsystems.ui.buddy_beta_locale_text"),
            userLocationPerformanceWarningText = registry.register("Slang is currently optimized for usage in India. You may notice slightly reduced performance. Kindly bear with us while we roll out support for your location...", "internal.subsystems.ui.user_location_performance_warning_text"),
            skipInfoDialogFromOnboardingCm = registry.register(false, "internal.subsystems.ui.skip_info_dialog_from_onboarding_cm"),
            skipInfoDialogFromTrigger = registry.register(false, "internal.subsystems.ui.skip_info_dialog_from_trigger"),
            skipInfoDialogFromUserHint = registry.register(false, "internal.subsystems.ui.skip_info_dialog_from_user_hint"),
            onboardingAsrPermissionDeniedCount = registry.register(-1, "internal.subsystems.ui.onboarding_asr_permission_denied_count"),
            disableContextualOnboarding = registry.register(false, "internal.subsystems.ui.disable_contextual_onboarding"),
            surfaceAnimationsDisabled = registry.register(false, "internal.subsystems.ui.surface_animations_disabled"),
            controlButtonsAnimationsDisabled = registry.register(true, "internal.subsystems.ui.control_buttons_animations_disabled"),
            settingsButtonsAnimationsDisabled = registry.register(false, "internal.subsystems.ui.settings_buttons_animations_disabled"),
            testingModeEnabled = registry.register(false, "internal.subsystems.ui.testing_mode_enabled"),
            reactiveWaveAnimation = registry.register(true, "internal.subsystems.ui.reactive_wave_animation"),
            suspendOnCompletion = registry.register(false, "internal.subsystems.ui.suspend_on_completion"),
            suspendedTitleText = registry.register(null, "internal.subsystems.ui.suspended_title_text"),
            suspendedListTitleText = registry.register(null, "internal.subsystems.ui.suspended_list_title_text"),
            enableSurfaceFocusRequest = registry.register(true, "internal.subsystems.ui.enable_surface_focus_request"),
            limitSlangTextOutputLines = registry.register(false, "internal.subsystems.ui.limit_slang_text_output_lines"),
            limitUserTextOutputLines = registry.register(true, "internal.subsystems.ui.limit_user_text_output_lines"),
            enableUiHintQuotes = registry.register(true, "internal.subsystems.ui.enable_ui_hint_quotes"),
            enableUserTextQuotes = registry.register(false, "internal.subsystems.ui.enable_user_text_quotes"),
            enableFlatTriggerShadow = registry.register(true, "internal.subsystems.ui.enable_flat_trigger_shadow"),
            enableFlatTriggerExpanded = registry.register(true, "internal.subsystems.ui.enable_flat_trigger_expanded"),
            enableBackgroundScrimDismiss = registry.register(true, "internal.subsystems.ui.enable_background_scrim_dismiss"),
            enableShuffleListHints = registry.register(true, "internal.subsystems.ui.enable_shuffle_list_hints"),
            enableHighlightListHintItem = registry.register(false, "internal.subsystems.ui.enable_highlight_list_hint_item"),
            enableListHintOnTts = registry.register(false, "internal.subsystems.ui.enable_list_hint_on_tts"),
            enableProcessingUiDisambiguation = registry.register(false, "internal.subsystems.ui.enable_processing_ui_disambiguation"),
            enableVoiceAssistUi = registry.register(false, "internal.subsystems.ui.enable_voice_assist_ui"),
            enableVoiceAssistAnimations = registry.register(false, "internal.subsystems.ui.enable_voice_assist_animations"),
            voiceAssistPulseAnimationDuration = registry.register(750, "internal.subsystems.ui.voice_assist_pulse_animation_duration"),
            voiceAssistProgressAnimationDuration = registry.register(550, "internal.subsystems.ui.voice_assist_progress_animation_duration"),
            coachMarkType = registry.register(1, "internal.subsystems.ui.coach_mark_type"),
            coachMarkBackgroundBlendRatio = registry.register("0.9", "internal.subsystems.ui.coach_mark_background_blend_ratio"),
            surfaceCloseButtonEnabled = registry.register(true, "internal.subsystems.ui.surface_close_button_enabled"),
            asrPermissionDeniedCloseButtonEnabled = registry.register(false, "internal.subsystems.ui.asr_permission_denied_close_button_enabled"),
            asrPermissionDeniedTitle = registry.register(null, "internal.subsystems.ui.asr_permission_denied_title"),
            asrPermissionDeniedDescription = registry.register(null, "internal.subsystems.ui.asr_permission_denied_description"),
            enableSurfaceHeightAnimation = registry.register(true, "internal.subsystems.ui.enable_surface_height_animation"),
            showUserNotificationSnackbar = registry.register(false, "internal.subsystems.ui.show_user_notification_snackbar"),
            surfaceSecondaryButtonImage = registry.register("slang_lib_mic_white", "internal.subsystems.ui.surface_secondary_button_image"),
            surfaceEnableRetryExperience = registry.register(false, "internal.subsystems.ui.surface_enable_retry_experience");

    /**
     * Example: with overridePrimaryColor 0 this returns getBrandColor(); any non-zero override is
     * returned outright.
     */
    public static int getPrimaryColor() {
        return UiConfig.overridePrimaryColor == 0 ? getBrandColor() : UiConfig.overridePrimaryColor;
    }

    /**
     * Resolution order is the cached value, then the brand_color flag. Example: "#FF0000" parses
     * through Color.parseColor to an opaque red int, and "" gives the fixed default. An unparsable
     * string such as "red1" is logged and yields 0, which callers read as no brand color. The
     * parsed result is not written to cachedBrandColor, so each call parses again.
     */
    public static int getBrandColor() {
        if (UiConfig.cachedBrandColor != 0) {
            return UiConfig.cachedBrandColor;
        }
        if (((String) brandColor.value).isEmpty()) {
            return -13194784;
        }
        // Catching Exception means a parsing failure never escapes this method. A string that
        // parses to 0, such as "#00000000", looks the same as a failure to every caller.
        try {
            return Color.parseColor((String) brandColor.value);
        } catch (Exception ex) {
            SlangLogger.logWarning("UIConfig", ex.getLocalizedMessage(), null);
            return 0;
        }
    }


    /**
     * With a usable brand color, the two stops are the brand color and
     * ColorUtils.setAlphaComponent applied to it with 217. The static gradientColors are used only
     * when getBrandColor returns 0.
     */
    public static int[] getGradientColors() {
        if (getBrandColor() != 0) {
            return new int[]{getBrandColor(), ColorUtils.setAlphaComponent(getBrandColor(), 217)};
        }
        return UiConfig.gradientColors;
    }

    /**
     * The registry is created on the first call and reused afterwards; setting sharedInstance back
     * to null makes the next call build a new one.
     */
    public static IntentResponseRegistry getSharedInstance() {
        if (UiConfig.sharedInstance == null) {
            UiConfig.sharedInstance = new IntentResponseRegistry();
        }
        return UiConfig.sharedInstance;
    }

    /**
     * The fallback is reached only when getBrandColor returns 0. An empty flag yields the non-zero
     * default, so only a parse failure or a parsed 0 lands here.
     */
    public static int getColorOrFallback() {
        return (getBrandColor() != 0) ? getBrandColor() : UiConfig.fallbackColor;
    }

    /**
     * Precedence is overrideBrandColor, then the brand color, then the tts_highlight_color flag.
     * Example: override 0 and brand_color "oops" give a brand color of 0, so the TTS highlight
     * value (default -11419556) is returned.
     */
    public static int getAccentColor() {
        return UiConfig.overrideBrandColor != 0 ? UiConfig.overrideBrandColor :
                getBrandColor() != 0 ? getBrandColor() : ttsHighlightColor.getInt();
    }

    /**
     * The singleton lives in RecognitionLauncher's own static field, so code that sets that field
     * directly shares the same instance.
     */
    public static RecognitionLauncher getSharedHelper() {
        if (RecognitionLauncher.instance == null) {
            RecognitionLauncher.instance = new RecognitionLauncher();
        }
        return RecognitionLauncher.instance;
    }

    /**
     * An assigned provider takes precedence. Otherwise the OnboardingController singleton is
     * returned without being stored in provider, so a later assignment to provider takes over.
     */
    public static VoiceView getProvider() {
        if (UiConfig.provider == null) {
            if (OnboardingController.instance == null) {
                OnboardingController.instance = new OnboardingController();
            }
            return OnboardingController.instance;
        }
        return UiConfig.provider;
    }

    /**
     * Only strategy 1 turns highlighting on; the default 0 and any other value leave it off.
     */
    public static boolean isTtsHighlightEnabled() {
        return ttsHighlightStrategy.getInt() == 1;
    }


    /**
     * All three conditions must hold, and with the defaults the pulsate strategy is 0, so this
     * stays false until config sets it to 1. Example: strategy 1, threshold 1 and a stored
     * trigger_count of 0 give true; once the count reaches 1 it gives false. A missing
     * trigger_count counts as 0.
     */
    public static boolean shouldShowTrigger() {
        return !testingModeEnabled.getBoolean()
                && triggerPulsateStrategy.getInt() == 1
                && SettingsStore.getInstance().prefs.getInt("trigger_count", 0) < triggerPulsateThreshold.getInt();
    }

    @Override
    public final void onConfigUpdated(Map<String, Object> params) {
        // The whole map goes to the registry; how keys are matched, including unknown ones, is
        // left to ConfigFlagSet.applyAll.
        registry.applyAll(params);
    }

    /**
     * Set through the controller: the trigger icon, the surface text size and the number of
     * sessions in this process (the locale coach mark shows after enough of them).
     */
    public static int iconResource = 0;
    public static float textSize = 0;
    public static int sessionCount = 0;
    public static int retryCount = 0;
    /** The host's voice-UI settings, applied on each config update. */
    public static app.config.ProviderConfig providerConfig = new app.config.ProviderConfig();
    /**
     * These are registered last, after the static block, so they join the registry after every
     * other UI flag.
     */
    public static final ConfigFlagSet.ConfigFlag
            hintPromptEnabled = registry.register(true, "internal.subsystems.ui.hint_prompt_enabled"),
            defaultPosition = registry.register(8, "internal.subsystems.ui.default_position");
}
