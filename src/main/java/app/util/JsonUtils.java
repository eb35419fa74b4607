package app.util;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies JSON arrays from the init response into the collections SdkState holds.
 */
public final class JsonUtils {
    /** The strings of the array, as a set (names already known to the server). */
    public static HashSet<String> toList(JSONArray array) throws JSONException {
        HashSet<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.getString(i));
        }
        return set;
    }

    /** The objects of the array, in order. */
    public static ArrayList<JSONObject> toObjectList(JSONArray array) throws JSONException {
        ArrayList<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }
}
