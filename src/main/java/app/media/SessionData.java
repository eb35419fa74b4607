package app.media;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

/** The parameters of the verification request, starting with the configured app key. */
public final class SessionData {
    public final JSONObject params = new JSONObject();
    public final JSONObject requestBody = params;

    public SessionData(Context context, RecordingUtils recordingUtils, ConfigHolder config) {
        try {
            params.put("appKey", config.getUXConfig().appKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
