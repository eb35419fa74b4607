package hooks;

import app.media.ActivityTracker;
import context.AppContext;

/** Runs before the start registers its activity callbacks. */
public final class StartupHooks {
    /** Unregisters the callbacks an earlier start left, so no activity is reported twice. */
    public static void beforeRegister(ActivityTracker tracker) {
        if (tracker.activityStack.listener != null && AppContext.getApplication() != null) {
            AppContext.getApplication().unregisterActivityLifecycleCallbacks(tracker.activityStack.listener);
        }
    }
}
