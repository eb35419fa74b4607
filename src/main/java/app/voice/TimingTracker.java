/*
 * Keeps start times per id in one shared static map. endTiming returns the elapsed milliseconds
 * and forgets the id.
 */
package app.voice;

import java.util.HashMap;

/**
 * Utility class for tracking the timing of processes by id
 */
public final class TimingTracker {
    public static HashMap startTimes = new HashMap();

    public static long endTiming(String id) {
        long l = System.currentTimeMillis();
        if (startTimes.containsKey(id)) {
            // Example: starting at 1000 and ending at 1250 gives 250. An unknown or already ended
            // id gives 0.
            long duration = l - (Long) startTimes.get(id);
            startTimes.remove(id);
            return duration;
        } else {
            return 0;
        }
    }

    public static void startTiming(String id) {
        long l = System.currentTimeMillis();
        // Starting an id again overwrites its earlier start time.
        startTimes.put(id, l);
    }
}
