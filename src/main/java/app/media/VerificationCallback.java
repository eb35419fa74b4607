package app.media;

import org.json.JSONObject;

/** Receives the verification reply: a cached one still valid, the server's, or a failure. */
public interface VerificationCallback {
    void onCached(JSONObject response, long sent, long received);

    void onResponse(JSONObject response);

    void onFailure();
}
