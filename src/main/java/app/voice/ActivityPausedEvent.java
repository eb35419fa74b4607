package app.voice;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the paused activity only weakly, so get() returns null once it has been collected.
 */
public final class ActivityPausedEvent extends BaseEvent {
  public WeakReference<Activity> activity;

  public ActivityPausedEvent(Activity activity) {
    super("ActivityPaused");
    this.activity = new WeakReference<>(activity);
  }

  @Override
  public final void dispatch(BaseEvent.Listener listener) {
    ((ActivityPausedListener) listener).onActivityPaused(this);
  }

  public interface ActivityPausedListener extends BaseEvent.Listener {
    void onActivityPaused(ActivityPausedEvent event);
  }
}
