package app;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import app.config.AppConfig;
import app.config.EntityMapHolder;
import app.voice.ExperimentManager;
import app.voice.FeatureFlags2;
import app.voice.LocaleUtils;
import java.net.URI;

/**
 * The start of the voice engine: an AppConfig of the start's own (the assistant id and API key
 * named in the manifest's meta-data, locales en-IN and hi-IN) started through the client facade,
 * as Assistant.initialize does. The server is an engine setting: the start points its host and
 * port at the address in the meta-data "voice.server" (this machine), and the streamed speech
 * recognition's at "voice.asr_server". The host's listener logs
 * how the engine's start ended, under the tag "VoiceStart".
 */
final class VoiceStart {
    private VoiceStart() {
    }

    /** The host's listener: the engine's start is logged, and so is its failure. */
    static final class StatusLog extends EntityMapHolder.Listener {
        @Override
        public void onInitSuccess() {
            Log.i("VoiceStart", "voice engine ready");
        }

        @Override
        public void onInitError(EntityMapHolder.InitError error) {
            Log.w("VoiceStart", "voice engine start failed (" + error.code + "): " + error.message);
        }
    }

    /** Starts the engine once: a running engine is left as it is. */
    static ExperimentManager start(Application app) throws PackageManager.NameNotFoundException {
        ExperimentManager running = FeatureFlags2.getExperimentManager();
        if (running.isRunning()) {
            return running;
        }
        Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        AppConfig.Builder builder = new AppConfig.Builder();
        builder.application = app;
        builder.buddyId = meta.getString("voice.assistant_id");
        builder.apiKey = meta.getString("voice.api_key");
        builder.defaultLocale = LocaleUtils.ENGLISH_INDIA;
        builder.requestedLocales.add(LocaleUtils.ENGLISH_INDIA);
        builder.requestedLocales.add(LocaleUtils.HINDI_INDIA);
        builder.localesOverridden = true;
        builder.lifeCycleListener = new StatusLog();
        URI server = URI.create(meta.getString("voice.server"));
        String hostAndPort = server.getHost() + ":" + server.getPort();
        builder.extraConfig.put("internal.common.io.server_protocol", server.getScheme());
        builder.extraConfig.put("internal.common.io.server_host", server.getHost());
        builder.extraConfig.put("internal.common.io.server_port", server.getPort());
        for (String key : new String[]{"handshake_cdn_host", "telemetry_server_host", "analytics_server_host",
                "tts_server_host", "recommendation_server_host"}) {
            builder.extraConfig.put("internal.common.io." + key, hostAndPort);
        }
        builder.extraConfig.put("internal.common.io.experiment_config_host", hostAndPort + "/api/v1/evaluation");
        URI speech = URI.create(meta.getString("voice.asr_server"));
        builder.extraConfig.put("internal.common.io.asr_server_protocol", speech.getScheme());
        builder.extraConfig.put("internal.common.io.asr_server_host", speech.getHost() + ":" + speech.getPort());
        builder.extraConfig.put("internal.common.io.remote_config_url", server + "/api/v1/getConfig");
        ExperimentManager manager = FeatureFlags2.getExperimentManager();
        manager.startSession(builder.build());
        return manager;
    }
}
