/*
 * Event that passes itself to a UserJourneyStartedListener on dispatch; its public journey name
 * starts as UNKNOWN until a caller sets it.
 */
package app.voice;

public final class UserJourneyStartedEvent extends BaseEvent {
  public String journeyName = "UNKNOWN";

  public UserJourneyStartedEvent() {
    super("UserJourneyStarted");
  }

  @Override
  public final void dispatch(BaseEvent.Listener listener) {
    ((UserJourneyStartedListener) listener).onUserJourneyStarted(this);
  }

  public interface UserJourneyStartedListener extends BaseEvent.Listener {
    void onUserJourneyStarted(UserJourneyStartedEvent event);
  }
}
