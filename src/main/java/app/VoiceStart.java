package app;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import app.config.AppConfig;
import app.voice.ExperimentManager;
import app.voice.FeatureFlags2;
import app.voice.LocaleUtils;
import java.net.URI;

/**
 * The start of the voice engine: an AppConfig of the start's own (the assistant id and API key
 * named in the manifest's meta-data, locales en-IN and hi-IN) started through the client facade,
 * as Assistant.initialize does. The server is an engine setting: the start points its host and
 * port at the address in the meta-data "voice.server" (this machine).
 */
final class VoiceStart {
    private VoiceStart() {
    }

    static ExperimentManager start(Application app) throws PackageManager.NameNotFoundException {
        Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        AppConfig.Builder builder = new AppConfig.Builder();
        builder.application = app;
        builder.buddyId = meta.getString("voice.assistant_id");
        builder.apiKey = meta.getString("voice.api_key");
        builder.defaultLocale = LocaleUtils.ENGLISH_INDIA;
        builder.requestedLocales.add(LocaleUtils.ENGLISH_INDIA);
        builder.requestedLocales.add(LocaleUtils.HINDI_INDIA);
        builder.localesOverridden = true;
        URI server = URI.create(meta.getString("voice.server"));
        for (String key : new String[]{"server_host", "handshake_cdn_host", "telemetry_server_host", "analytics_server_host",
                "asr_server_host", "tts_server_host", "recommendation_server_host"}) {
            builder.extraConfig.put("internal.common.io." + key, server.getHost());
        }
        builder.extraConfig.put("internal.common.io.server_port", server.getPort());
        ExperimentManager manager = FeatureFlags2.getExperimentManager();
        manager.startSession(builder.build());
        return manager;
    }
}
