/*
 * Reads the settings cached in private shared preferences under "settings_" plus the app key's
 * hash code, parses them, and passes the result to the verifier with the flag true. The server
 * path passes false. A missing entry, or one that fails to parse, becomes a reply whose status is
 * false.
 */
package app.media;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Verifies offline: applies the settings cached for the app key; with none cached (or unreadable)
 * the key has never been verified, and verification fails.
 */
public final class VerificationDispatcher {
    private static final String NOT_VERIFIED = "{\"status\":false,\"message\":\"no internet and no verified settings for the app key\"}";

    public final Context context;
    public final SessionVerifier verifier;

    public VerificationDispatcher(Context context, SessionVerifier verifier) {
        this.context = context;
        this.verifier = verifier;
    }

    public void dispatch(String appKey) {
        String cached = context.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
                .getString("settings_" + appKey.hashCode(), null);
        JSONObject response;
        try {
            response = new JSONObject(cached != null ? cached : NOT_VERIFIED);
        } catch (JSONException e) {
            // Only cached text can fail to parse here. The constant reply is valid JSON, so
            // failure() does not reach its throw.
            response = failure();
        }
        verifier.handleVerificationResponse(response, appKey, true);
    }

    private static JSONObject failure() {
        try {
            return new JSONObject(NOT_VERIFIED);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
