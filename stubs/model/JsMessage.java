/* Stand-in for the OTP sign-in SDK (a sign-in service, not rebuilt here): only the members this code calls. */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/** A message that the sign-in page posts: a key naming what it wants, and its data. */
public final class JsMessage {
    public static final int KEY_PAYLOAD = 1;
    public static final int KEY_RESULT = 2;

    public final int key;
    public final JSONObject data;

    public JsMessage(int key, JSONObject data) {
        this.key = key;
        this.data = data;
    }

    /** Reads {"key": n, "data": {...}}. */
    public static JsMessage parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new JsMessage(object.getInt("key"), object.optJSONObject("data"));
    }
}
