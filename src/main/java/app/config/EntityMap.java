package app.config;

import java.util.HashMap;
import java.util.Map;

/** Named values of the app (app_name, ...) that prompts refer to as "$$name". */
public class EntityMap {
    public final HashMap<String, Object> values;

    public EntityMap(Map<String, ?> values) {
        this.values = values != null ? new HashMap<String, Object>(values) : new HashMap<String, Object>();
    }

    /** Note the order: the value first, then its name. */
    public final void put(Object value, String name) {
        values.put(name, value);
    }
}
