package app.media;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

/** Verifies offline: applies the settings cached for the app key, or none. */
public final class VerificationDispatcher {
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
            response = cached != null ? new JSONObject(cached) : new JSONObject();
        } catch (JSONException e) {
            response = new JSONObject();
        }
        verifier.handleVerificationResponse(response, appKey, true);
    }
}
