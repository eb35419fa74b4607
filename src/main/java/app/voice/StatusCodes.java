/*
 * putStatus stores a MetricSpec of key and value under message. stateName maps lifecycle states 1,
 * 2 and 3 to names.
 */
package app.voice;

import java.util.HashMap;

public final class StatusCodes {
    public static void putStatus(int key, int value, HashMap metadata, String message) {
        metadata.put(message, new PerfMetrics.MetricEntry.MetricSpec(key, value));
    }

    /**
     * Any other value, 0 included, returns the string "null" rather than a null reference.
     */
    public static String stateName(int lifecycleState) {
        String lifecycleStateName = "null";
        if (lifecycleState == 1) {
            return "ENABLED";
        }
        if (lifecycleState == 2) {
            return "DISABLED_BUT_NOT_STARTED";
        }
        if (lifecycleState == 3) {
            return "DISABLED";
        }
        return lifecycleStateName;
    }
}
