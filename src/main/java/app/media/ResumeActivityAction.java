package app.media;

import context.AppContext;

/** Re-attaches recording to the activity in front once the lifecycle handler is ready. */
public final class ResumeActivityAction implements Runnable {
    public final ActivityTracker tracker;

    public ResumeActivityAction(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.attachWindowCallback(AppContext.getCurrentActivity(), true);
    }
}
