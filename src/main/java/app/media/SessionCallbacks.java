/*
 * Counts activities that are started and not yet stopped, and keeps the current activity in a
 * shared weak reference. Work passed to whenReady runs at once while an activity is started;
 * otherwise it waits for the next start. Every start except the one skipped by initialResume also
 * attaches the activity to the pipeline.
 */
package app.media;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import context.AppContext;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Follows the app's activities for the recording: the activity in front becomes the one recorded
 * from. Work handed to whenReady runs once an activity is started.
 */
public abstract class SessionCallbacks implements Application.ActivityLifecycleCallbacks {
    public final SessionIdProvider sessionState;
    public final FragmentHelper fragments;
    public final Pipeline deps;
    public boolean initialResume;
    private int started;
    /**
     * Filled by whenReady only while no activity is started, and drained in order at the next
     * onActivityStarted.
     */
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    protected SessionCallbacks(boolean initialResume, SessionIdProvider sessionState, FragmentHelper fragments, Pipeline deps) {
        this.initialResume = initialResume;
        this.sessionState = sessionState;
        this.fragments = fragments;
        this.deps = deps;
    }

    /** Started activities not stopped yet. */
    public int pendingCount() {
        return started;
    }

    public void whenReady(Runnable action) {
        if (started > 0) {
            action.run();
        } else {
            waiting.add(action);
        }
    }

    /** Records from this activity on. */
    public void onStartActivity(Activity activity) {
        AppContext.currentActivity = new WeakReference<>(activity);
        deps.attach(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        // With initialResume set, this start only clears the flag, and onStartActivity runs from
        // the next start on.
        if (initialResume) {
            initialResume = false;
        } else {
            onStartActivity(activity);
        }
        // Copying and then clearing runs each queued action once, and keeps actions that change
        // waiting from disturbing the loop.
        ArrayList<Runnable> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (Runnable action : ready) {
            action.run();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppContext.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Floored at zero, so an unmatched stop cannot drive the count negative.
        if (started > 0) started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
