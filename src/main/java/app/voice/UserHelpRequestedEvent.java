/*
 * Event named UserHelpRequested with no payload; dispatch passes the event itself to
 * onUserHelpRequested on a UserHelpListener.
 */
package app.voice;

public final class UserHelpRequestedEvent extends BaseEvent {

    public interface UserHelpListener extends Listener {
        void onUserHelpRequested(UserHelpRequestedEvent event);
    }

    public UserHelpRequestedEvent() {
        super("UserHelpRequested");
    }

    @Override
    public final void dispatch(Listener l) {
        ((UserHelpListener) l).onUserHelpRequested(this);
    }
}
