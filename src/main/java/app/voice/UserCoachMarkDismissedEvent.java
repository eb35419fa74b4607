/*
 * UserCoachMarkDismissed event recording which coachmark step was dismissed out of how many,
 * delivered whole to a UserCoachMarkDismissedListener.
 */
package app.voice;

/**
 * Event to notify that the user has dismissed the coachmark.
 */
public final class UserCoachMarkDismissedEvent extends BaseEvent {
  public int stepIndex;
  public int totalSteps;

  public UserCoachMarkDismissedEvent(int stepIndex, int totalSteps) {
    super("UserCoachMarkDismissed");
    // Both values are stored as given; nothing checks that stepIndex lies within totalSteps.
    this.stepIndex = stepIndex;
    this.totalSteps = totalSteps;
  }

  public interface UserCoachMarkDismissedListener extends BaseEvent.Listener {
    void onUserCoachMarkDismissed(UserCoachMarkDismissedEvent event);
  }

  @Override
  public final void dispatch(Listener rawListener) {
    UserCoachMarkDismissedListener listener = (UserCoachMarkDismissedListener)rawListener;
    listener.onUserCoachMarkDismissed(this);
  }
}
