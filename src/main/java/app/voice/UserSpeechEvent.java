/*
 * An event named "UserSpeech" that carries no payload.
 */
package app.voice;

/** The user began to speak. */
public final class UserSpeechEvent extends BaseEvent {
    public UserSpeechEvent() {
        super("UserSpeech");
    }

    /**
     * The cast throws ClassCastException for a listener that lacks UserSpeechListener.
     */
    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((UserSpeechListener) listener).onUserSpeech(this);
    }

    public interface UserSpeechListener extends BaseEvent.Listener {
        void onUserSpeech(UserSpeechEvent event);
    }
}
