/*
 * Groups everything one recording runs with into a single object that is built once and passed
 * around. The constructor only stores the references; it neither checks nor copies them. The
 * clock, pipeline, scheduler and rage tracker are the same objects other parts change, so state
 * read through the engine reflects those changes.
 */
package app.media;

import app.screen.router.ScreenRouter;
import config.ConfigSnapshot;
import events.EventSender;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The parts a recording runs with: clock, pipeline, screens, gestures, event sender, scheduler. */
public final class RecordingEngine {
    public final ClockProvider clock;
    public final Pipeline pipeline;
    public final ScreenRouter screenRouter;
    public final ConfigSnapshot config;
    public final IntentMetadata intentMetadata;
    public final RageGestureTracker rageTracker;
    public final GestureDispatcher gestures;
    public final EventSender eventSender;
    public final ScreenshotScheduler scheduler;
    public final TooltipCallback eventLogger;
    /**
     * Dispatcher for work kept off the main thread; main is the dispatcher for work that must run
     * on the UI thread.
     */
    public final CoroutineDispatcher background;
    public final MainCoroutineDispatcher main;

    /**
     * Null arguments are accepted here and only fail where a field is later used.
     */
    public RecordingEngine(ClockProvider clock, Pipeline pipeline, ScreenRouter screenRouter, ConfigSnapshot config,
            IntentMetadata intentMetadata, RageGestureTracker rageTracker, GestureDispatcher gestures,
            EventSender eventSender, ScreenshotScheduler scheduler, TooltipCallback eventLogger,
            CoroutineDispatcher background, MainCoroutineDispatcher main) {
        this.clock = clock;
        this.pipeline = pipeline;
        this.screenRouter = screenRouter;
        this.config = config;
        this.intentMetadata = intentMetadata;
        this.rageTracker = rageTracker;
        this.gestures = gestures;
        this.eventSender = eventSender;
        this.scheduler = scheduler;
        this.eventLogger = eventLogger;
        this.background = background;
        this.main = main;
    }
}
