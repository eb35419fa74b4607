/*
 * Holds telemetry flags in one shared flag set that onConfigUpdated refreshes from each config
 * update. It turns the stored level into a log priority and lazily creates the single telemetry
 * reporter.
 */
package app.voice;

import java.util.Map;

/**
 * TelemetryConfig holds the telemetry minimum level and batch size settings
 */
public final class TelemetryConfig implements ConfigListener {

    public static final TelemetryConfig INSTANCE = new TelemetryConfig();
    /**
     * This must stay declared above the two flags below: static initializers run in textual order,
     * so otherwise register would be called on null.
     */
    public static final ConfigFlagSet settings = new ConfigFlagSet();
    public static final ConfigFlagSet.ConfigFlag MINIMUM_LEVEL_KEY = settings.register(4, "internal.subsystems.telemetry.minimum_level");
    public static final ConfigFlagSet.ConfigFlag BATCH_SIZE_KEY = settings.register(8, "internal.subsystems.telemetry.batch_size");

    public TelemetryConfig() {
    }

    @Override
    public void onConfigUpdated(Map<String, Object> flags) {
        settings.applyAll(flags);
    }

    public static int getMinimumLogLevel() {
        // The mapping is inverse: 0 gives 5, 1 gives 4, 2 gives 3, 3 gives 2, and any other value,
        // negatives included, gives 1.
        return MINIMUM_LEVEL_KEY.getInt() == 0 ? 5 : (MINIMUM_LEVEL_KEY.getInt() == 1 ? 4 : (MINIMUM_LEVEL_KEY.getInt() == 2 ? 3 : (MINIMUM_LEVEL_KEY.getInt() == 3 ? 2 : 1)));
    }

    public static TelemetryReporter getTelemetry() {
        if (TelemetryReporter.instance == null) {
            TelemetryReporter.instance = new TelemetryReporter();
        }
        return TelemetryReporter.instance;
    }
}
