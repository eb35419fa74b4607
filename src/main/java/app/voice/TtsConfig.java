/*
 * Keeps text-to-speech settings as flags in a registry updated from remote config, and picks which
 * speech engine to use. selectEngine chooses among three lazily created singletons based on the
 * cloud flag, the user's profile locales and forceDefaultEngine, and records in usesDefaultEngine
 * whether the fallback SessionStateListener was chosen. The voice flags give a default voice name
 * per locale and gender that config keys can override.
 */
package app.voice;

import java.util.Locale;
import java.util.Map;

public final class TtsConfig implements ConfigListener {
  public static final TtsConfig instance = new TtsConfig();
  public static final ConfigFlagSet registry = new ConfigFlagSet();
  public static String tag = "TTSConfig";
  /**
   * usesDefaultEngine is written only by selectEngine; forceDefaultEngine is read there to force
   * the SessionStateListener branch.
   */
  public static boolean usesDefaultEngine = false;
  public static boolean forceDefaultEngine = false;

  public static final ConfigFlagSet.ConfigFlag forceCloudTts = registry.register(false, "internal.subsystems.tts.force_cloud_tts");
  /**
   * Both delays are integer defaults, 4000 and 200, that remote config can replace.
   */
  public static final ConfigFlagSet.ConfigFlag ttsDelayTime = registry.register(4000, "internal.subsystems.tts.tts_delay_time");
  public static final ConfigFlagSet.ConfigFlag ttsHighlightDelayTime = registry.register(200, "internal.subsystems.tts.tts_highlight_delay_time");
  public static final ConfigFlagSet.ConfigFlag forceEnUs = registry.register(false, "internal.subsystems.tts.force_en_us");
  public static final ConfigFlagSet.ConfigFlag defaultVoiceType = registry.register("default_female", "internal.subsystems.tts.default_voice_type");
  public static final ConfigFlagSet.ConfigFlag highlightSpokenText = registry.register(false, "internal.subsystems.tts.highlight_spoken_text");
  public static final ConfigFlagSet.ConfigFlag delayTtsHighlight = registry.register(true, "internal.subsystems.tts.delay_tts_highlight");
  public static final ConfigFlagSet.ConfigFlag initTtsAllLocales = registry.register(false, "internal.subsystems.tts.init_tts_all_locales");

  //@formatter:off
  public static final ConfigFlagSet.ConfigFlag enInMaleVoice     = registry.register("en-in-x-ene-network" , "internal.subsystems.tts.en_in_male_voice");
  /**
   * Each locale has a male and a female flag, so adding a locale means registering both.
   */
  public static final ConfigFlagSet.ConfigFlag enInFemaleVoice   = registry.register("en-in-x-enc-network" , "internal.subsystems.tts.en_in_female_voice");
  public static final ConfigFlagSet.ConfigFlag hiInMaleVoice     = registry.register("hi-in-x-hie-network" , "internal.subsystems.tts.hi_in_male_voice");
  public static final ConfigFlagSet.ConfigFlag hiInFemaleVoice   = registry.register("hi-in-x-hic-network" , "internal.subsystems.tts.hi_in_female_voice");
  public static final ConfigFlagSet.ConfigFlag knInMaleVoice     = registry.register("kn-in-x-knm-network" , "internal.subsystems.tts.kn_in_male_voice");
  public static final ConfigFlagSet.ConfigFlag knInFemaleVoice   = registry.register("kn-in-x-knf-network" , "internal.subsystems.tts.kn_in_female_voice");
  public static final ConfigFlagSet.ConfigFlag taInMaleVoice     = registry.register("ta-in-x-tag-network" , "internal.subsystems.tts.ta_in_male_voice");
  public static final ConfigFlagSet.ConfigFlag taInFemaleVoice   = registry.register("ta-in-x-taf-network" , "internal.subsystems.tts.ta_in_female_voice");
  public static final ConfigFlagSet.ConfigFlag mlInMaleVoice     = registry.register("ml-in-x-mlm-network" , "internal.subsystems.tts.ml_in_male_voice");
  public static final ConfigFlagSet.ConfigFlag mlInFemaleVoice   = registry.register("ml-in-x-mlf-network" , "internal.subsystems.tts.ml_in_female_voice");
  public static final ConfigFlagSet.ConfigFlag enUsMaleVoice     = registry.register("en-us-x-iom-network" , "internal.subsystems.tts.en_us_male_voice");
  public static final ConfigFlagSet.ConfigFlag enUsFemaleVoice   = registry.register("en-us-x-iog-network" , "internal.subsystems.tts.en_us_female_voice");
  public static final ConfigFlagSet.ConfigFlag viVnMaleVoice     = registry.register("vi-vn-x-vid-network" , "internal.subsystems.tts.vi_vn_male_voice");
  public static final ConfigFlagSet.ConfigFlag viVnFemaleVoice   = registry.register("vi-vn-x-gft-network" , "internal.subsystems.tts.vi_vn_female_voice");
  public static final ConfigFlagSet.ConfigFlag esUsMaleVoice     = registry.register("es-us-x-esd-network"  , "internal.subsystems.tts.es_us_male_voice");
  public static final ConfigFlagSet.ConfigFlag esUsFemaleVoice   = registry.register("es-us-x-esc-network"  , "internal.subsystems.tts.es_us_female_voice");
  //@formatter:on

  public static LanguageSettingsView selectEngine() {
    // forceCloudTts wins first; otherwise SessionStateListener is used when the current locale is
    // missing from the profile's locales or forceDefaultEngine is set; only then TtsManager. E.g.
    // cloud flag false, profile locales {en_IN}, current locale hi_IN selects
    // SessionStateListener.
    LanguageSettingsView selected;
    UserProfile profile = UserProfile.getInstance();
    Locale locale =
            AppContext.getInstance().currentLocale;
    if (forceCloudTts.getBoolean()) {
      // Each engine is created on its first selection and reused on later calls.
      if(SpeechPlayer.instance == null) {
        SpeechPlayer.instance = new SpeechPlayer();
      }
      selected = SpeechPlayer.instance;
    } else if (!profile.locales.contains(locale) ||
            forceDefaultEngine) {
      if(SessionStateListener.INSTANCE == null) {
        SessionStateListener.INSTANCE = new SessionStateListener();
      }

      selected = SessionStateListener.INSTANCE;
    } else {
      if(TtsManager.instance == null) {
        TtsManager.instance = new TtsManager();
      }
      selected = TtsManager.instance;
    }
    // Recomputed on every call, so it reflects the latest choice and is true only for
    // SessionStateListener.
    usesDefaultEngine =
            selected instanceof SessionStateListener;
    return selected;
  }

  @Override
  public final void onConfigUpdated(Map<String, Object> configs) {
    registry.applyAll(configs);
  }
}
