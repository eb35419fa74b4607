/*
 * Holds the NLU intent cache size flag, registered with 0, and applies incoming config maps to it.
 * getIntentCache creates one FacadeDelegate on first use, stores it in that class's static
 * instance field and returns it on every later call.
 */
package app.voice;

import java.util.Map;

public final class NluSettings implements ConfigListener {
    public static final ConfigFlagSet CONFIG = new ConfigFlagSet();
    public static final ConfigFlagSet.ConfigFlag intentCacheSize = CONFIG.register
            (0, "internal.subsystems.nlu.intent_cache_size");

    public static NluSettings INSTANCE = new NluSettings();

    public static FacadeDelegate getIntentCache() {
        if (FacadeDelegate.instance == null) {
            FacadeDelegate.instance = new FacadeDelegate();
        }
        return FacadeDelegate.instance;
    }

    @Override
    public final void onConfigUpdated(Map<String, Object> config) {
        CONFIG.applyAll(config);
    }
}
