/*
 * ActivityResumed event carrying the resumed activity, delivered whole to an
 * ActivityResumedListener.
 */
package app.voice;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityResumedEvent extends BaseEvent {
  public WeakReference<Activity> activity;

  public ActivityResumedEvent(Activity activity) {
    super("ActivityResumed");
    // Held weakly so the event never keeps the activity alive; get() may return null once it is
    // collected.
    this.activity = new WeakReference<>(activity);
  }

  public interface ActivityResumedListener extends BaseEvent.Listener {
    void onActivityResumed(ActivityResumedEvent event);
  }

  @Override
  public final void dispatch(Listener rawListener) {
    ActivityResumedListener listener = (ActivityResumedListener)rawListener;
    listener.onActivityResumed(this);
  }
}
