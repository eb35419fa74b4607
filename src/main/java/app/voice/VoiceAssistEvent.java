package app.voice;

/**
 * Fired for voice assist; carries the associated SpokenText.
 *
 * Implements Assistable so callers can uniformly extract the SpokenText.
 */
public final class VoiceAssistEvent extends BaseEvent implements Assistable {

    public SpokenText assistant;

    public VoiceAssistEvent(SpokenText assistant) {
        super("VoiceAssist");
        this.assistant = assistant;
    }

    /**
     * Returns the SpokenText passed to the constructor, which may be null.
     */
    @Override
    public SpokenText getAssistant() {
        return assistant;
    }

    /**
     * The listener must implement VoiceAssistVisitor, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void dispatch(BaseEvent.Listener visitor) {
        ((VoiceAssistEvent.VoiceAssistVisitor) visitor).visitVoiceAssist(this);
    }

    /**
     * Visitor interface — implement to handle VoiceAssistEvent.
     */
    public interface VoiceAssistVisitor extends BaseEvent.Listener {
        void visitVoiceAssist(VoiceAssistEvent event);
    }
}
