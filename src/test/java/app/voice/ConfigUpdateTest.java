/*
 * Pushes a remote config map through the ConfigListener held by AnalyticsSettings.INSTANCE, then
 * reads the flags back. A key that matches a registered flag replaces that flag's value. A key
 * that matches no flag is not added to CONFIG.entries.
 */
package app.voice;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V10: a remote config update reaches the registered flags; unknown keys are ignored. */
@RunWith(RobolectricTestRunner.class)
public class ConfigUpdateTest {
    @Test
    public void configUpdateOverwritesRegisteredFlagsOnly() {
        Map<String, Object> config = new HashMap<>();
        config.put("internal.subsystems.analytics.max_buffer_size", 5);
        config.put("internal.subsystems.analytics.unknown", 7);
        ConfigListener listener = AnalyticsSettings.INSTANCE;
        // The current value is captured first, so the check below depends only on it being
        // unchanged and not on what it starts as.
        Object loggingMode = AnalyticsSettings.loggingMode.value; // the start's (the retail assistant sets "assistant")
        listener.onConfigUpdated(config);
        assertEquals(5, AnalyticsSettings.maxBufferSize.getInt());
        // The map carries no logging-mode key, so this flag must come through the update
        // untouched.
        assertEquals(loggingMode, AnalyticsSettings.loggingMode.value);
        assertEquals(false, AnalyticsSettings.CONFIG.entries.containsKey("internal.subsystems.analytics.unknown"));
    }
}
