package app.diagnostics;

import android.view.FrameMetrics;

/**
 * A small helper class to read information only available inside of
 * API scoped code
 */
public final class FrameMetricsReader {

    /**
     * Returns the total duration of the frame from FrameMetrics, in nanoseconds.
     */
    public static long getTotalDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }
}
