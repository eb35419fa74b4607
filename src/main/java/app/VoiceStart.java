package app;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import app.assistant.AssistantSdk;
import app.assistant.SearchConfig;
import app.voice.ExperimentManager;
import app.voice.FeatureFlags2;
import app.voice.LocaleUtils;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The start of the voice engine through the retail assistant: a SearchConfig of the start's own
 * (the assistant id and API key named in the manifest's meta-data, locales en-IN and hi-IN), the
 * shop's host callbacks registered (ShopHost), then AssistantSdk.initialize -> Assistant.initialize.
 * The server is an engine setting: the config's overrides point its host and port at the address
 * in the meta-data "voice.server" (this machine), and the streamed speech recognition's at
 * "voice.asr_server". ShopHost logs how the engine's start ended,
 * under the tag "VoiceStart".
 */
final class VoiceStart {
    private VoiceStart() {
    }

    /** Starts the engine once: a running engine is left as it is. */
    static ExperimentManager start(Application app) throws PackageManager.NameNotFoundException {
        ExperimentManager running = FeatureFlags2.getExperimentManager();
        if (running.isRunning()) {
            return running;
        }
        Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        SearchConfig.SearchConfigBuilder builder = new SearchConfig.SearchConfigBuilder();
        builder.journey = meta.getString("voice.api_key"); // SearchConfig's assistantName: the API key
        builder.name = meta.getString("voice.assistant_id"); // its journeyName: the assistant id
        builder.setEnvironment(AssistantSdk.Environment2.PRODUCTION);
        builder.setLocale2(LocaleUtils.ENGLISH_INDIA);
        builder.setLocales(new HashSet<>(Arrays.asList(LocaleUtils.ENGLISH_INDIA, LocaleUtils.HINDI_INDIA)));
        Map<String, Object> server = new HashMap<>(); // the config overrides (Assistant.buildConfigDefaults)
        URI address = URI.create(meta.getString("voice.server"));
        String hostAndPort = address.getHost() + ":" + address.getPort();
        server.put("internal.common.io.server_protocol", address.getScheme());
        server.put("internal.common.io.server_host", address.getHost());
        server.put("internal.common.io.server_port", address.getPort());
        for (String key : new String[]{"handshake_cdn_host", "telemetry_server_host", "analytics_server_host",
                "tts_server_host", "recommendation_server_host"}) {
            server.put("internal.common.io." + key, hostAndPort);
        }
        server.put("internal.common.io.experiment_config_host", hostAndPort + "/api/v1/evaluation");
        URI speech = URI.create(meta.getString("voice.asr_server"));
        server.put("internal.common.io.asr_server_protocol", speech.getScheme());
        server.put("internal.common.io.asr_server_host", speech.getHost() + ":" + speech.getPort());
        server.put("internal.common.io.remote_config_url", address + "/api/v1/getConfig");
        builder.defaultIntents = server;
        ShopHost.register();
        AssistantSdk.initialize(app, builder.build());
        return FeatureFlags2.getExperimentManager();
    }
}
