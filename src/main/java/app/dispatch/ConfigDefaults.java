package app.dispatch;

import java.util.HashMap;

/** Builds the maps of the engine's default settings. */
public final class ConfigDefaults {
    private ConfigDefaults() {}

    /** A new map of the two given entries, to which more may be added. */
    public static HashMap mapOf(String key1, Object value1, String key2, Object value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
