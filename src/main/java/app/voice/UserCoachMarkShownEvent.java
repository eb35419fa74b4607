/*
 * Event reporting by integer id which coach mark was shown; dispatch calls onCoachMarkShown on a
 * listener that must implement CoachMarkShownListener.
 */
package app.voice;

public final class UserCoachMarkShownEvent extends BaseEvent {
    public int coachMarkId;

    public interface CoachMarkShownListener extends Listener {
        void onCoachMarkShown(UserCoachMarkShownEvent event);
    }

    public UserCoachMarkShownEvent(int coachMarkId) {
        super(TYPE);
        this.coachMarkId = coachMarkId;
    }

    @Override
    public final void dispatch(Listener listener) {
        ((CoachMarkShownListener) listener).onCoachMarkShown(this);
    }

    final static String TYPE = "UserCoachMarkShown";
}
