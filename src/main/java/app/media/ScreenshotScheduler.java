/*
 * Stores the clock, touch flag and pipeline that capture scheduling reads; holding them here
 * creates no schedule.
 */
package app.media;

/** Schedules frame captures while touches are recorded. */
public final class ScreenshotScheduler {
    public final ClockProvider clock;
    /**
     * The FlagHolder whose enabled value tells whether touches are recorded.
     */
    public final FlagHolder gestures;
    public final Pipeline pipeline;

    public ScreenshotScheduler(ClockProvider clock, FlagHolder gestures, Pipeline pipeline) {
        this.clock = clock;
        this.gestures = gestures;
        this.pipeline = pipeline;
    }
}
