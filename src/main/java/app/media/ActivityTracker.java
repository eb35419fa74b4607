package app.media;

import android.app.Activity;

/** The start state, fragment helper and pipeline the lifecycle handlers are built from. */
public final class ActivityTracker {
    public final SessionIdProvider activityStack;
    public final FragmentHelper lifecycleCallback;
    public final Pipeline windowHook;

    public ActivityTracker(SessionIdProvider activityStack, FragmentHelper lifecycleCallback, Pipeline windowHook) {
        this.activityStack = activityStack;
        this.lifecycleCallback = lifecycleCallback;
        this.windowHook = windowHook;
    }

    /** Records from the activity, if there is one. */
    public void attachWindowCallback(Activity activity, Boolean resumed) {
        if (activity != null) windowHook.attach(activity);
    }
}
