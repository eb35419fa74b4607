/*
 * Event named UserContextUpdated that carries no data; on dispatch it casts the listener to
 * UserContextUpdatedListener and passes itself.
 */
package app.voice;

public final class UserContextUpdatedEvent extends BaseEvent {
  public UserContextUpdatedEvent() {
    super("UserContextUpdated");
  }

  @Override
  public final void dispatch(BaseEvent.Listener listener) {
    ((UserContextUpdatedListener) listener).onUserContextUpdated(this);
  }

  public interface UserContextUpdatedListener extends BaseEvent.Listener {
    void onUserContextUpdated(UserContextUpdatedEvent event);
  }
}
