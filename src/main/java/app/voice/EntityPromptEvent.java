package app.voice;

/**
 * Asks the user for the value of an entity of the current intent: intent is the spoken prompt,
 * entity the request snapshot whose first item is the entity asked for, and index the prompt
 * kind (0 and 2 a plain prompt, 1 a choice shown on screen).
 */
public final class EntityPromptEvent extends BaseEvent implements Assistable, ConfigProvider {
    public final SpokenText intent;
    public final SessionSnapshot entity;
    public final int index;

    public EntityPromptEvent(SpokenText intent, SessionSnapshot entity, int index) {
        super("EntityPrompt");
        this.intent = intent;
        this.entity = entity;
        this.index = index;
    }

    @Override
    public final SpokenText getAssistant() {
        return intent;
    }

    @Override
    public final SessionSnapshot getConfig() {
        return entity;
    }

    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((EntityPromptVisitor) listener).visitEntityPrompt(this);
    }

    public interface EntityPromptVisitor extends BaseEvent.Listener {
        void visitEntityPrompt(EntityPromptEvent event);
    }
}
