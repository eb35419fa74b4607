/*
 * Collects a user's gender code, age, optional location and free-form properties, and renders them
 * as a JSON string in toString.
 */
package app.config;

import app.voice.SlangLogger;

import android.location.Location;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserProperties {
    // 1 = UNKNOWN, 2 = MALE, 3 = FEMALE
    public int gender = 1;
    public HashMap customProperties = new HashMap();
    public int age = -1;
    public Location location = null;

    @Override
    public final String toString() {
        JSONObject json = new JSONObject();
        try {
            // Gender is written as its name from genderToString, which accepts only 1, 2 and 3 and
            // throws for any other code.
            json.put("gender", PlatformCallbacks.genderToString(this.gender));
            json.put("age", this.age);
            if (this.location != null) {
                json.put("latitude", this.location.getLatitude());
                json.put("longitude", this.location.getLongitude());
            }
            // Custom properties are written last, so a custom key such as "age" replaces the fixed
            // value.
            for (String key : (Set<String>) this.customProperties.keySet()) {
                json.put(key, this.customProperties.get(key));
            }
        } catch (JSONException e) {
            // The error is logged and the partly filled object is still returned.
            SlangLogger.logError("SlangUserProperties", e.getLocalizedMessage(), e);
        }
        return json.toString();
    }
}
