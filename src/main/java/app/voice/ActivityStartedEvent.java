/*
 * Event announcing that an activity started, routed by dispatch to onActivityStarted on a listener
 * that must implement ActivityStartedListener.
 */
package app.voice;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityStartedEvent extends BaseEvent {
    public interface ActivityStartedListener extends Listener {
        void onActivityStarted(ActivityStartedEvent event);
    }

    public WeakReference<Activity> activityRef;

    public ActivityStartedEvent(Activity activity) {
        super(TYPE);
        // Held weakly so the event does not keep the activity alive; readers must expect get() to
        // return null.
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void dispatch(Listener listener) {
        ((ActivityStartedListener)listener).onActivityStarted(this);
    }

    final static String TYPE = "ActivityStarted";
}
