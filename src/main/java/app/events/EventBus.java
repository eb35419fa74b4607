package app.events;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class EventBus {
    /** The strings of a JSON array, in order (trigger event names). */
    public static ArrayList<String> parseStringList(JSONArray array) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
