/*
 * Holds the speech-recognition settings as flags registered in one ConfigFlagSet, each with a
 * default value and a string key, and picks which recognizer to use. A config update calls
 * onConfigUpdated, which hands the whole map to settings.applyAll; reads through the static flags
 * go through that same set. pickRecognizer chooses among three lazily created singletons using a
 * test file, the cloud-only settings and the user's native locales. The timeout helpers let values
 * from UserProfile override the flags.
 */
package app.voice;

import android.content.Context;
import app.ui.capture.MockSpeechRecognizer;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public final class SpeechConfig implements ConfigListener  {
    /**
     * Shared instance; its only own field is cachedFlag, while all flags are static.
     */
    public static final SpeechConfig instance = new SpeechConfig();

    public static final ConfigFlagSet.ConfigFlag disableFixup;
    public static final ConfigFlagSet.ConfigFlag enableNumberParserPartialText;
    public static final ConfigFlagSet.ConfigFlag enableNumberParser;
    public static final ConfigFlagSet.ConfigFlag numberParserDomain;

    public static final ConfigFlagSet.ConfigFlag enableFixupPartialText;
    public static final ConfigFlagSet.ConfigFlag fixupPatterns;
    public static final ConfigFlagSet.ConfigFlag fixupPatternsContextual;
    public static final ConfigFlagSet.ConfigFlag forceCloudAsr;
    public static final ConfigFlagSet.ConfigFlag listenDurationMillis;
    public static final ConfigFlagSet.ConfigFlag maxLatencyMillis;
    public static final ConfigFlagSet.ConfigFlag shortTextPauseMillis;
    public static final ConfigFlagSet.ConfigFlag longTextPauseMillis;
    public static final ConfigFlagSet.ConfigFlag startSpeechTimeoutMillis;
    public static final ConfigFlagSet.ConfigFlag startSpeechTimeoutOverride;
    public static final ConfigFlagSet.ConfigFlag minLongTextLength;
    public static final ConfigFlagSet.ConfigFlag deviceVolumeBargeInThreshold;
    public static final ConfigFlagSet.ConfigFlag enableBargeIn;
    public static final ConfigFlagSet.ConfigFlag enableSampleCompression;
    public static final ConfigFlagSet.ConfigFlag enableServerHints;
    public static final ConfigFlagSet.ConfigFlag suspendOnTimeout;
    public static final ConfigFlagSet.ConfigFlag enableNoiseSuppression;
    public static final ConfigFlagSet.ConfigFlag enableAutoGainControl;
    public static final ConfigFlagSet.ConfigFlag enableEchoCancellation;
    public static final ConfigFlagSet.ConfigFlag preferredSamplingRate;
    public static final ConfigFlagSet.ConfigFlag enableLangId;
    public static final ConfigFlagSet.ConfigFlag enableRescoring;
    public static final ConfigFlagSet.ConfigFlag langIdMode;
    public static final ConfigFlagSet.ConfigFlag langIdConfidenceThreshold;
    public static final ConfigFlagSet.ConfigFlag disableBeginTing;
    public static final ConfigFlagSet.ConfigFlag disableEndTing;
    public static final ConfigFlagSet.ConfigFlag preferredModelName;
    public static final ConfigFlagSet.ConfigFlag devModeKeywords;
    public static final ConfigFlagSet.ConfigFlag preferredBeginSound;
    public static final ConfigFlagSet.ConfigFlag preferredEndSound;
    public static final ConfigFlagSet.ConfigFlag preferredSuspendSound;
    public static final ConfigFlagSet.ConfigFlag enableSuspendSound;

    /**
     * Static initializers run in source order, so settings must already exist when the static
     * block calls register. Moving this declaration below that block would make those calls fail
     * with a NullPointerException.
     */
    public static final ConfigFlagSet settings = new ConfigFlagSet();
    public static Map<String, Map<String, String>> overrides = null;
    public static Map<String, Map<String, Map<String, Map<String, String>>>> nestedOverrides = null;

    static {
        // Each register call takes the default first and the key second, and returns the flag that
        // later reads use. This class reads boolean defaults with getBoolean and integer ones with
        // getInt.
        disableFixup = settings.register(
                false, "internal.subsystems.asr.disable_fixup");
        enableNumberParserPartialText = settings.register(
                false, "internal.subsystems.asr.enable_asr_number_parser_partial_text");
        enableNumberParser = settings.register(
                false, "internal.subsystems.asr.enable_asr_number_parser");
        numberParserDomain = settings.register(
                "payments", "internal.subsystem.asr.number_parser_domain");
        enableFixupPartialText = settings.register(
                true, "internal.subsystems.asr.enable_fixup_partial_text");
        fixupPatterns = settings.register(null, "internal.subsystems.asr.fixup_patterns");
        fixupPatternsContextual = settings.register(null, "internal.subsystems.asr.fixup_patterns_contextual");
        forceCloudAsr = settings.register(false, "internal.subsystems.asr.force_cloud_asr");
        // 6 * 1000 gives 6000 ms and 4 * 1000 gives 4000 ms, per the millis in their keys.
        listenDurationMillis = settings.register(6 * 1000, "internal.subsystems.asr.listen_duration_millis");
        maxLatencyMillis = settings.register(4 * 1000, "internal.subsystems.asr.max_latency_duration_millis");
        shortTextPauseMillis = settings.register(200, "internal.subsystems.asr.short_text_pause_timeout_millis");
        longTextPauseMillis = settings.register(2000, "internal.subsystems.asr.long_text_pause_timeout_millis");
        startSpeechTimeoutMillis = settings.register(10000, "internal.subsystems.asr.start_speech_timeout_millis");
        // Gates the user override read in getPauseMillis; when it is false, UserProfile's value is
        // ignored.
        startSpeechTimeoutOverride = settings.register(true, "internal.subsystems.asr.start_speech_timeout_override");
        minLongTextLength = settings.register(16, "internal.subsystems.asr.min_long_text_length");
        deviceVolumeBargeInThreshold = settings.register(25, "internal.subsystems.asr.device_volume_barge_in_threshold");
        enableBargeIn = settings.register(false, "internal.subsystems.asr.enable_barge_in");
        // Registered without keeping a field, so this flag is reachable only through settings.
        settings.register(false, "internal.subsystems.asr.auto_enable_language_auto_detection");
        enableSampleCompression = settings.register(true, "internal.subsystems.asr.enable_speech_sample_compression");
        enableServerHints = settings.register(false, "internal.subsystems.asr.enable_server_asr_hints");
        // Default read by isSuspendOnTimeout when the profile sets no override.
        suspendOnTimeout = settings.register(true, "internal.subsystems.asr.suspend_on_timeout");
        enableNoiseSuppression = settings.register(true, "internal.subsystems.asr.enable_noise_suppression");
        enableAutoGainControl = settings.register(true, "internal.subsystems.asr.enable_automatic_gain_control");
        enableEchoCancellation = settings.register(true, "internal.subsystems.asr.enable_automatic_echo_cancellation");
        preferredSamplingRate = settings.register(48000, "internal.subsystems.asr.preferred_sampling_rate");
        enableLangId = settings.register(false, "internal.subsystems.asr.enable_langid");
        enableRescoring = settings.register(false, "internal.subsystems.asr.enable_rescoring");
        langIdMode = settings.register(1, "internal.subsystems.asr.langid_mode");
        langIdConfidenceThreshold = settings.register(0.85, "internal.subsystems.asr.langid_confidence_threshold");
        disableBeginTing = settings.register(false, "internal.subsystems.asr.disable_begin_ting");
        disableEndTing = settings.register(false, "internal.subsystems.asr.disable_end_ting");
        preferredModelName = settings.register("command_and_search", "internal.subsystems.asr.preferred_transcription_model_name");
        // A list default: the four strings are stored as one fixed-size list from Arrays.asList.
        devModeKeywords = settings.register(Arrays.asList(
                "developer",
                "42",
                "open",
                "mode"), "internal.subsystems.asr.dev_mode_keywords");

        preferredBeginSound = settings.register("slang_lib_asr_begin", "internal.subsystems.asr.preferred_asr_begin_sound");
        preferredEndSound = settings.register("slang_lib_asr_end", "internal.subsystems.asr.preferred_asr_end_sound");
        preferredSuspendSound = settings.register("slang_lib_asr_suspend", "internal.subsystems.asr.preferred_asr_suspend_sound");
        enableSuspendSound = settings.register(false, "internal.subsystems.asr.enable_asr_suspend_sound");
    }

    @Override
    public void onConfigUpdated(Map<String, Object> flags) {
        // Updates the shared static set, so the new values are seen through every flag field,
        // whichever instance received the update.
        settings.applyAll(flags);
    }

    /**
     * Resolved against the app's files directory; if that file exists, pickRecognizer returns the
     * mock recognizer.
     */
    public static String testFilePath = "/SlangE2Etest.txt";

    public static ControllerView getDefaultRecognizer() {
        final Locale currentLocale = AppContext.getInstance().currentLocale;
        return pickRecognizer(currentLocale);
    }

    /**
     * Checks run in order. A present test file gives MockSpeechRecognizer. Otherwise, forced cloud
     * or a cloud-only profile gives LocaleSelector, a locale in the profile's nativeLocales gives
     * SpeechRecognizerManager, and anything else gives LocaleSelector. For example, a native
     * locale with forceCloudAsr true still gets LocaleSelector.
     */
    public static ControllerView pickRecognizer(Locale locale) {
        final NavigationHost host = NavigationHost.getInstance();
        final Context context = host.context;
        final File file = new File(context.getFilesDir(), testFilePath);
        // Checked on every call, so creating or deleting the file changes the choice without a
        // restart.
        if (file.exists()) {
            if (MockSpeechRecognizer.instance == null) {
                MockSpeechRecognizer.instance = new MockSpeechRecognizer();
            }
            return MockSpeechRecognizer.instance;
        } else {
            // This branch only makes sure the instance exists, then falls through to the shared
            // return of LocaleSelector.instance below.
            if (forceCloudAsr.getBoolean() || UserProfile.getInstance().cloudOnly) {
                if (LocaleSelector.instance == null) {
                    LocaleSelector.instance = new LocaleSelector();
                }
            } else if (UserProfile.getInstance().nativeLocales.contains(locale)) {
                // Each recognizer instance is created the first time it is chosen and reused on
                // later calls.
                if (SpeechRecognizerManager.instance == null) {
                    SpeechRecognizerManager.instance = new SpeechRecognizerManager();
                }
                return SpeechRecognizerManager.instance;
            } else if (LocaleSelector.instance == null) {
                LocaleSelector.instance = new LocaleSelector();
            }
            return LocaleSelector.instance;
        }
    }

    public boolean isSuspendOnTimeout() {
        // A non-null user override wins over the flag, whether it is true or false.
        if (UserProfile.getInstance().suspendOnTimeoutOverride != null) {
            return UserProfile.getInstance().suspendOnTimeoutOverride;
        }
        return suspendOnTimeout.getBoolean();
    }

    public Boolean cachedFlag = null;

    /**
     * @return the start speech timeout in milliseconds, using the user override when enabled and set.
     */
    public static int getPauseMillis() {
        // For example, with the override flag true and a user value of 5000 this returns 5000.
        // With a user value of 0 it returns the flag, 10000 by default.
        if (startSpeechTimeoutOverride.getBoolean() && UserProfile.getInstance().startTimeoutOverrideMillis > 0) {
            return UserProfile.getInstance().startTimeoutOverrideMillis;
        }
        return startSpeechTimeoutMillis.getInt();
    }
}
