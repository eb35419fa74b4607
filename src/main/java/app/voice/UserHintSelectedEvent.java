/*
 * Event named "UserHintSelected" that carries the chosen hint string. Its dispatch casts the
 * listener to HintSelectedListener and passes itself to onHintSelected.
 */
package app.voice;

public final class UserHintSelectedEvent extends BaseEvent {
    public String hint;

    public UserHintSelectedEvent(String hint) {
        super("UserHintSelected");
        this.hint = hint;
    }

    @Override
    public final void dispatch(Listener listener) {
        ((HintSelectedListener) listener).onHintSelected(this);
    }

    public interface HintSelectedListener extends BaseEvent.Listener {
        public void onHintSelected(UserHintSelectedEvent event);
    }
}
