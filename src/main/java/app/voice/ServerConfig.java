/*
 * Holds networking settings as named flags in one registry, each with a built-in default and a
 * config key, and builds service URLs from their current values. onConfigUpdated hands the whole
 * incoming map to the registry, so URLs built afterwards use overridden values while strings built
 * earlier keep the old ones. The recommendation and analytics builders fall back from the app id
 * to the config's buddy id and then to an empty string, while buildServerUrl uses the app id as
 * is; all of them need AppContext to be set up first.
 */
package app.voice;

import java.util.Locale;
import java.util.Map;

public final class ServerConfig implements ConfigListener {
  public static final ServerConfig instance = new ServerConfig();
  /**
   * Shared by every flag below; static fields initialize in textual order, so each register call
   * runs in the order written here.
   */
  public static final ConfigFlagSet registry = new ConfigFlagSet();
  public static final ConfigFlagSet.ConfigFlag remoteConfigUrl = registry.register("https://remote-config.voiceapp.example/getConfig", "internal.common.io.remote_config_url");
  public static final ConfigFlagSet.ConfigFlag experimentConfigHost = registry.register("experiments.voiceapp.example/api/v1/evaluation", "internal.common.io.experiment_config_host");
  public static final ConfigFlagSet.ConfigFlag clientKey = registry.register("VoiceClient", "internal.common.io.client_key");
  public static final ConfigFlagSet.ConfigFlag serverKey = registry.register("VoiceConfigServer", "internal.common.io.server_key");
  public static final ConfigFlagSet.ConfigFlag serverProtocol = registry.register("https", "internal.common.io.server_protocol");
  public static final ConfigFlagSet.ConfigFlag serverHost = registry.register("infer.voiceapp.example", "internal.common.io.server_host");

  static {
    registry.register("infer.voiceapp.example", "internal.common.io.handshake_host");
  }

  public static final ConfigFlagSet.ConfigFlag handshakeCdnHost = registry.register("handshake.voiceapp.example", "internal.common.io.handshake_cdn_host");
  /**
   * Stored as an integer and read through getInt when formatting the port.
   */
  public static final ConfigFlagSet.ConfigFlag serverPort = registry.register(443, "internal.common.io.server_port");
  public static final ConfigFlagSet.ConfigFlag serverVersion = registry.register("v1.1", "internal.common.io.server_version");
  public static final ConfigFlagSet.ConfigFlag serverRootResource = registry.register("applications", "internal.common.io.server_root_resource");
  public static final ConfigFlagSet.ConfigFlag asrServerProtocol = registry.register("wss", "internal.common.io.asr_server_protocol");
  public static final ConfigFlagSet.ConfigFlag analyticsServerRootResource = registry.register("applications", "internal.common.io.analytics_server_root_resource");
  public static final ConfigFlagSet.ConfigFlag assistantVersion = registry.register("1.0.1", "internal.assistant.version");
  /**
   * 30 * 1000 gives 30000; the telemetry and analytics timeouts below share this default.
   */
  public static final ConfigFlagSet.ConfigFlag serverTimeout = registry.register(30*1000, "internal.common.io.server_timeout");

  public static final ConfigFlagSet.ConfigFlag telemetryServerTimeout = registry.register(30 * 1000, "internal.common.io.telemetry.server_timeout");
  public static final ConfigFlagSet.ConfigFlag telemetryServerHost = registry.register("analytics.voiceapp.example", "internal.common.io.telemetry_server_host");
  public static final ConfigFlagSet.ConfigFlag telemetryServerVersion = registry.register("v1", "internal.common.io.telemetry_server_version");

  public static final ConfigFlagSet.ConfigFlag analyticsServerTimeout = registry.register(30*1000, "internal.common.io.analytics.server_timeout");
  public static final ConfigFlagSet.ConfigFlag analyticsServerHost = registry.register("analytics-functions.voiceapp.example/data-analytics-prod", "internal.common.io.analytics_server_host");
  public static final ConfigFlagSet.ConfigFlag analyticsServerVersion = registry.register("v1", "internal.common.io.analytics_server_version");
  public static final ConfigFlagSet.ConfigFlag asrServerHost = registry.register("speech.voiceapp.example", "internal.common.io.asr_server_host");
  public static final ConfigFlagSet.ConfigFlag asrServerVersion = registry.register("v1", "internal.common.io.asr_server_version");
  public static final ConfigFlagSet.ConfigFlag ttsServerHost = registry.register("tts.voiceapp.example", "internal.common.io.tts_server_host");
  public static final ConfigFlagSet.ConfigFlag ttsServerVersion = registry.register("v1", "internal.common.io.tts_server_version");

  public static final ConfigFlagSet.ConfigFlag enablePerfMetrics = registry.register(false, "internal.common.config.enable_perf_metrics");

  static {
    registry.register(false, "internal.common.config.enable_experiment_flag");
    registry.register("", "internal.common.config.experiment_flag_key");
  }

  public static final ConfigFlagSet.ConfigFlag recommendationServerHost = registry.register("infer.voiceapp.example", "internal.common.io.recommendation_server_host");
  public static final ConfigFlagSet.ConfigFlag recommendationServerVersion = registry.register("v1.1", "internal.common.io.recommendation_server_version");

  @Override
  public final void onConfigUpdated(Map<String, Object> configs) {
    registry.applyAll(configs);
  }

  public static String buildServerUrl() {
    return String.format(Locale.ENGLISH, "%s://%s:%d/%s/%s/%s/",
            (String) serverProtocol.value,
            (String) serverHost.value,
            serverPort.getInt(),
        (String) serverVersion.value,
            (String)serverRootResource.value,
        AppContext.getInstance().appId) ;
  }
  /**
   * Same path layout as the server URL but on the recommendation host and without a port, followed
   * by "recommend" and the env query, giving
   * .../v1.1/applications/<appId>/recommend?env=<environment>. When both app id and config are
   * null the id segment is empty, leaving a double slash. This is an instance method because
   * envParam is one.
   */
  public final String buildRecommendUrl() {
    return String.format(Locale.ENGLISH, "%s://%s/%s/%s/%s/", (String) serverProtocol.value,
    (String) recommendationServerHost.value,
    (String) recommendationServerVersion.value,
    (String)serverRootResource.value,
    (AppContext.getInstance().appId!=null) ? AppContext.getInstance().appId : 
    (AppContext.getInstance().config != null) ? AppContext.getInstance().config.getBuddyId() : "") +
        "recommend" + envParam();
  }

  public static String buildTranscribeUrl() {
    return String.format(Locale.ENGLISH, "%s://%s/%s/transcribe",
            (String) asrServerProtocol.value,
            (String)asrServerHost.value,
        (String)asrServerVersion.value );
  }

  /**
   * Only protocol and experiment host are joined; any path comes from the host flag's own value.
   */
  public static String buildBaseUrl() {
    return String.format(Locale.ENGLISH, "%s://%s",
            (String) serverProtocol.value,
            (String)experimentConfigHost.value);

  }

  /**
   * Built on the telemetry host and version, not the analytics flags, and ends in
   * /analytics/client-events, e.g. .../v1/applications/<appId>/analytics/client-events.
   */
  public static String buildAnalyticsEventUrl() {
    String appId = AppContext.getInstance().appId != null ? AppContext.getInstance().appId :
            AppContext.getInstance().config != null ? AppContext.getInstance().config.getBuddyId() : "";
    return String.format(Locale.ENGLISH, "%s://%s/%s/%s/%s/",
            (String)serverProtocol.value, (String) telemetryServerHost.value, (String) telemetryServerVersion.value, (String)serverRootResource.value,
            appId) + "analytics/client-events";
  }

  /**
   * The fragment starts with '&', so it needs a preceding query such as envParam's. It is
   * non-empty only when the root resource equals "assistants" ignoring case and the version is
   * non-blank; with the default root "applications" it returns "".
   */
  public static String assistantVersionParam() {
    if (((String) serverRootResource.value).equalsIgnoreCase("assistants") &&
            !(((String) assistantVersion.value) == null || ((String) assistantVersion.value).trim().isEmpty())) {
      return "&assistant_version=" + (String) assistantVersion.value;
    }

    return "";
  }

  /**
   * Produces "?env=" plus the environment's toString, so the environment must be non-null when
   * this runs.
   */
  public final String envParam() {
    String envParam = "?env=";
    return envParam + AppContext.getInstance().environment.toString();
  }
}
