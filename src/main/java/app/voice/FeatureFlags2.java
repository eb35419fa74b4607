/*
 * Declares platform and UI config flags, each registered in one shared ConfigFlagSet with a
 * default value and a dotted config key. onConfigUpdated pushes incoming config maps into that
 * set. The class also keeps static success counters: nextSuccessState combines the persisted
 * intent_success_count from SettingsStore with an in-memory counter to pick a state. It also
 * creates the shared ExperimentManager on demand.
 */
package app.voice;

import app.action.ActionHandler;

import java.util.HashMap;
import java.util.Map;

public final class FeatureFlags2 implements ConfigListener {
  public static FeatureFlags2 INSTANCE = new FeatureFlags2();
  /**
   * Declared before every register call, because static fields initialise in textual order and a
   * later declaration would still be null when the flags register.
   */
  public static final ConfigFlagSet registry = new ConfigFlagSet();
  /**
   * Each flag takes its default from the first argument and its config key from the second.
   */
  public static final ConfigFlagSet.ConfigFlag helpDisplayThreshold =
      registry.register(3, "internal.subsystems.ui.help_display_threshold");
  public static final ConfigFlagSet.ConfigFlag helpDisplayDisabled =
      registry.register(false, "internal.subsystems.ui.help_display_disabled");
  public static final ConfigFlagSet.ConfigFlag userAgeThreshold =
      registry.register(5, "internal.subsystems.platform.user_age_threshold");
  public static final ConfigFlagSet.ConfigFlag greetingPromptMuteLevelThreshold =
      registry.register(0, "internal.subsystems.platform.greeting_prompt_mute_level_threshold");
  public static final ConfigFlagSet.ConfigFlag greetingDelayedSpokenPrompt =
      registry.register(false, "internal.subsystems.platform.greeting_delayed_spoken_prompt");
  public static final ConfigFlagSet.ConfigFlag entityReverseTranslationEnabled =
      registry.register(true, "internal.subsystems.platform.entity_reverse_translation_enabled");
  /**
   * Registered with a null default, unlike the other flags here.
   */
  public static final ConfigFlagSet.ConfigFlag asrPermissionPrompt =
      registry.register(null, "internal.subsystems.platform.asr_permission_prompt");
  public static final ConfigFlagSet.ConfigFlag suspendOnBackground =
      registry.register(false, "internal.subsystems.platform.suspend_on_background");
  public static final ConfigFlagSet.ConfigFlag suspendOnBack =
      registry.register(false, "internal.subsystems.platform.suspend_on_back");
  public static HashMap<String, ActionHandler> configMap;
  /**
   * Static and in memory only, so it starts at 0 in each process and is separate from the
   * persisted intent_success_count.
   */
  public static int intentSuccessCount = 0;
  public static final ConfigFlagSet.ConfigFlag entityPromptThreshold =
      registry.register(-1, "internal.subsystems.platform.entity_prompt_threshold");
  public static final ConfigFlagSet.ConfigFlag shouldForceRecommendationJsonRequest =
      registry.register(
          true, "internal.subsystems.platform.should_force_recommendation_json_request");
  public static final ConfigFlagSet.ConfigFlag shouldSpeakSuccessPrompt =
      registry.register(true, "internal.subsystems.platform.should_speak_success_prompt");

  public static int successStateCount = 0;

  // 0 when the stored success count is exactly one, 1 on the first call otherwise, then 2
  public static int nextSuccessState() {
    // Reads the persisted count, using 0 when the key is absent.
    SettingsStore settingsStore = SettingsStore.getInstance();
    int pref = settingsStore.prefs.getInt("intent_success_count", 0);
    // This branch still increments intentSuccessCount, so once the stored count moves past 1 the
    // next call returns 2 without ever returning 1.
    if (pref == 1) {
      intentSuccessCount++;
      return 0;
    }
    int count = intentSuccessCount;
    if (count != 0) {
      return 2;
    }
    intentSuccessCount = count + 1;
    return 1;
  }

  /**
   * Creates the shared ExperimentManager on first use and stores it in ExperimentManager.instance. Later calls
   * return that same object.
   */
  public static ExperimentManager getExperimentManager() {
    ExperimentManager experimentManager = ExperimentManager.instance;
    if (experimentManager == null) {
      experimentManager = new ExperimentManager();
      ExperimentManager.instance = experimentManager;
    }
    return experimentManager;
  }

  @Override
  public final void onConfigUpdated(Map<String, Object> configMap) {
    // Delegates to the shared registry, which holds every flag declared in this class.
    registry.applyAll(configMap);
  }

  /** Failed attempts before the retries of an utterance count as exceeded; -1 for no limit. */
  public static final ConfigFlagSet.ConfigFlag retryLimit =
      registry.register(3, "internal.subsystems.platform.retry_limit");
  public static final ConfigFlagSet.ConfigFlag failOnRetriesExceeded =
      registry.register(false, "internal.subsystems.platform.fail_on_retries_exceeded");
  /** Successful intents after which the retries-exceeded message offers support. */
  public static final ConfigFlagSet.ConfigFlag supportMessageThreshold =
      registry.register(5, "internal.subsystems.platform.support_message_threshold");
}
