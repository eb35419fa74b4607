/*
 * Runnable that posts the request's headers as JSON to the remote config URL, adding a default key
 * and mode where absent. It passes the parsed map to the request listener's onUpdate. On an I/O,
 * JSON or null-pointer failure, it logs the error and calls the listener's onFailure instead.
 */
package app.voice;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the remote config for a request and hands the result to its callback.
 */
public final class RemoteConfigFetcher implements Runnable {
    public final EventRequest request;

    public RemoteConfigFetcher(EventRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        EventRequest actionRequest = this.request;
        try {
            URL url = new URL((String) ServerConfig.remoteConfigUrl.value);
            JSONObject jsonObject = new JSONObject();
            for (String str : actionRequest.headers.keySet()) {
                jsonObject.put(str, (String) actionRequest.headers.get(str));
            }
            // Header values take precedence. The key defaults to the client key and the mode to
            // "prod" only when the headers lack them.
            if (!jsonObject.has("key")) {
                jsonObject.put("key", (String) ServerConfig.clientKey.value);
            }
            if (!jsonObject.has("mode")) {
                jsonObject.put("mode", "prod");
            }

            HashMap remoteConfig = NetworkRequestProcessor.parseRemoteConfig(
                    NetworkRequestProcessor.postJsonObject(url, jsonObject));
            actionRequest.listener.onUpdate(remoteConfig);
        } catch (IOException | JSONException | NullPointerException e) {
            SlangLogger.logError("NetworkRequestProcessor", "Error while fetching remote config. Using local defaults", null);
            actionRequest.listener.onFailure(e);
        }
    }
}
