/*
 * Event named "AppSpeak" that carries a SpokenText and a sequence number. getAssistant exposes the
 * SpokenText through Assistable, and dispatch delivers the event to a SessionListener.
 */
package app.voice;

public final class SessionEvent extends BaseEvent implements Assistable {
    public SpokenText assistant;
    public int sequence;

    public interface SessionListener extends Listener {
        void onSession(SessionEvent sessionEvent);
    }

    @Override
    public final SpokenText getAssistant() {
        return this.assistant;
    }

    public SessionEvent(SpokenText assistant, int sequence) {
        super("AppSpeak");
        this.assistant = assistant;
        this.sequence = sequence;
    }

    @Override
    public final void dispatch(Listener listener) {
        ((SessionListener) listener).onSession(this);
    }
}
