/*
 * Loads the saved session ids from preferences when it is built: a JSON array under
 * "last_session_id" fills sessionIds in order.
 */
package app.media;

import android.content.SharedPreferences;
import org.json.JSONArray;
import org.json.JSONException;

/** The ids of the previous and the current session, kept as "last_session_id". */
public final class SessionStore {
    public static SessionStore instance;

    public final SharedPreferences preferences;
    public final String[] sessionIds = {"", ""};

    public SessionStore(SharedPreferences preferences) {
        this.preferences = preferences;
        try {
            JSONArray saved = new JSONArray(preferences.getString("last_session_id", "[]"));
            // At most two entries are copied. A parse error leaves every slot not yet filled as it
            // was.
            for (int i = 0; i < saved.length() && i < sessionIds.length; i++) {
                sessionIds[i] = saved.getString(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
