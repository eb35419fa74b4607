/*
 * Carries a stopped Activity through the event system and, on dispatch, hands itself to a listener
 * that must implement ActivityStoppedListener.
 */
package app.voice;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityStoppedEvent extends BaseEvent {
  public WeakReference<Activity> activity;

  public ActivityStoppedEvent(Activity activity) {
    super("ActivityStopped");
    // Held weakly so the event does not keep the stopped Activity alive; readers must expect get()
    // to return null.
    this.activity = new WeakReference<>(activity);
  }

  @Override
  public final void dispatch(BaseEvent.Listener listener) {
    ((ActivityStoppedListener) listener).onActivityStopped(this);
  }

  public interface ActivityStoppedListener extends BaseEvent.Listener {
    void onActivityStopped(ActivityStoppedEvent event);
  }
}
