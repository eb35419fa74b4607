/*
 * Event named "UserSkippedTTS". Its dispatch casts the listener to SkippedTtsListener and passes
 * itself to onSkippedTts.
 */
package app.voice;

public final class UserSkippedTtsEvent extends BaseEvent {
    public UserSkippedTtsEvent() {
        super("UserSkippedTTS");
    }

    @Override
    public final void dispatch(Listener listener) {
        ((SkippedTtsListener) listener).onSkippedTts(this);
    }

    public interface SkippedTtsListener extends Listener {
        public void onSkippedTts(UserSkippedTtsEvent event);
    }
}
