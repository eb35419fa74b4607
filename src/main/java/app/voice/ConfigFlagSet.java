/*
 * Registry of keyed configuration flags: register wraps a default value in a mutable flag, files
 * it under a key and returns it, and applyAll later overwrites the values of registered keys from
 * a config map. Callers keep the returned flag, so they see updates without another lookup.
 */
package app.voice;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ConfigFlagSet {
    public HashMap entries = new HashMap();

    public static final class ConfigFlag {
        public Object value;

        public ConfigFlag(Object obj) {
            this.value = obj;
        }

        public final boolean getBoolean() {
            // Throws ClassCastException if the value is not a Boolean, and NullPointerException if
            // it is null.
            return (Boolean) this.value;
        }

        public final int getInt() {
            return (Integer) this.value;
        }
    }

    public final ConfigFlag register(Object obj, String str) {
        ConfigFlag flag = new ConfigFlag(obj);
        this.entries.put(str, flag);
        return flag;
    }

    public final void applyAll(Map<String, Object> map) {
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (this.entries.containsKey(str)) {
                ((ConfigFlag) this.entries.get(str)).value = map.get(str);
            }
        }
    }
}
