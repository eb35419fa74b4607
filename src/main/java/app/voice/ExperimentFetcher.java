/*
 * Posts an experiment lookup for one entity and flag to the server's base URL and reports the
 * result through the request's listener. run builds the JSON body from entityId, flagKey and the
 * request's header map, then sends it through NetworkRequestProcessor. The parsed flag and config
 * map go to onSuccess, while network or JSON failures are logged and routed to onFailure.
 */
package app.voice;

import androidx.core.util.Pair;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that fetches an experiment config:
 * {"entityID": "<entity>", "flagKey": "<flag>", "entityContext": { <headers> }}
 * On success the listener receives the flag and its config map; on IOException/JSONException
 * the listener is notified of the failure and local defaults are used.
 */
public final class ExperimentFetcher implements Runnable {
    public final String flagKey;
    public final String entityId;
    public final EventRequest callback;

    public ExperimentFetcher(String entityId, String flagKey, EventRequest callback) {
        this.entityId = entityId;
        this.flagKey = flagKey;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String flagKey = this.flagKey;
        EventRequest callback = this.callback;
        try {
            URL remoteSettingUrl = new URL(ServerConfig.buildBaseUrl());
            JSONObject body = new JSONObject();
            body.put("entityID", this.entityId);
            // An empty flag key is turned into an IOException and sends no request, so it reaches
            // onFailure through the same catch as network errors.
            if (!flagKey.isEmpty()) {
                body.put("flagKey", flagKey);
                JSONObject entityContext = new JSONObject();
                for (String key : callback.headers.keySet()) {
                    Object value = callback.headers.get(key);
                    // Header values must be Strings, because each value is cast before it goes
                    // into entityContext.
                    entityContext.put(key, (String) value);
                }
                body.put("entityContext", entityContext);
                Pair experimentConfig = NetworkRequestProcessor.parseExperimentConfig(NetworkRequestProcessor.postJsonObject(remoteSettingUrl, body));
                ExperimentCallback listener = callback.listener;
                // In the parsed pair, first holds the config map and second holds the string
                // handed to onSuccess as its first argument.
                Map map = (Map) experimentConfig.first;
                listener.onSuccess((String) experimentConfig.second, map);
            } else {
                throw new IOException("Empty experiment flag key");
            }
        } catch (IOException | JSONException e) {
            SlangLogger.logError("NetworkRequestProcessor", "Error while fetching experiment config. Using local defaults", null);
            callback.listener.onFailure(e);
        }
    }
}
