/*
 * Holds the analytics flags in one shared ConfigFlagSet and passes every config map it receives to
 * that set. getTracker creates one EmptyCallback the first time it is called and returns that same
 * static instance on every later call.
 */
package app.voice;

import java.util.Map;

public final class AnalyticsSettings implements ConfigListener {
    public static final ConfigFlagSet CONFIG = new ConfigFlagSet();
    public static final ConfigFlagSet.ConfigFlag maxBufferSize = CONFIG.register
            (60, "internal.subsystems.analytics.max_buffer_size");
    public static final ConfigFlagSet.ConfigFlag flushStrategy = CONFIG.register
            ("default", "internal.subsystems.analytics.flush_strategy");
    public static final ConfigFlagSet.ConfigFlag loggingMode = CONFIG.register
            ("application", "internal.subsystems.analytics.logging_mode");

    public static final AnalyticsSettings INSTANCE = new AnalyticsSettings();

    /**
     * Builds EmptyCallback.instance only while the field is null and does no locking.
     */
    public static EmptyCallback getTracker() {
        if (EmptyCallback.instance == null) {
            EmptyCallback.instance = new EmptyCallback();
        }
        return EmptyCallback.instance;
    }

    @Override
    public final void onConfigUpdated(Map<String, Object> config) {
        // Passes the whole map to CONFIG, so all three flags registered above are updated through
        // this one call.
        CONFIG.applyAll(config);
    }
}
