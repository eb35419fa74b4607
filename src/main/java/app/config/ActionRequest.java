package app.config;

import app.voice.AppContext;
import app.voice.IntentDefinition;
import app.voice.SessionPausedEvent;
import app.voice.SpokenText;
import app.voice.StateMachine;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The result of one utterance, as the server resolved it and as the host's action handler gets
 * it: the intent (null when none matched), the result type (1 no match, 2 matched, 3 an entity
 * still to fill), the utterance, its entities and the entity to fill.
 */
public class ActionRequest implements Serializable, Cloneable {
    public final IntentDefinition intent;
    public final int resultType;
    public final String queryString;
    public final ArrayList<Entity> entities;
    public final Entity entityToFill;
    /** The utterance in the intent's own language, "locale::text" when translated. */
    public String translatedUtterance = "";
    /** Every utterance of the user in this conversation. */
    public final List<String> allUserUtterances = new ArrayList<>();
    /** The entities prompted for so far, in order. */
    public final ArrayList<Entity> entityChain = new ArrayList<>();
    public String sessionId;

    public ActionRequest(IntentDefinition intent, int resultType, String queryString, List<Entity> entities, Entity entityToFill) {
        this.intent = intent;
        this.resultType = resultType;
        this.queryString = queryString;
        this.entities = entities != null ? new ArrayList<>(entities) : null;
        this.entityToFill = entityToFill;
        if (queryString != null) {
            allUserUtterances.add(queryString);
        }
        if (this.entities != null) {
            for (Entity entity : this.entities) {
                entity.request = this;
            }
        }
        if (entityToFill != null) {
            entityToFill.request = this;
        }
    }

    /** The intent's full name, "domain::intent"; null when no intent matched. */
    public final String getName() {
        return intent != null ? intent.name : null;
    }

    /** The intent's name without its domain. */
    public final String getDisplayName() {
        String name = getName();
        return name != null && name.contains("::") ? name.split("::", -1)[1] : name;
    }

    public final String getUtterance() {
        return queryString;
    }

    public final String getSessionId() {
        return sessionId;
    }

    /** The engine's voice session this request came in. */
    public final Session getSession() {
        return new Session();
    }

    /** The engine's current voice session, as the host's flows may pause it. */
    public static final class Session {
        /** Pauses the session (the engine's SessionPaused event), speaking the prompt. */
        public final void pauseSlangSession(String prompt) {
            SpokenText text = new SpokenText(prompt, AppContext.getInstance().currentLocale, true, 0);
            StateMachine.getInstance().postEvent(new SessionPausedEvent(text, true));
        }
    }

    public final ArrayList<Entity> getEntities() {
        return entities;
    }

    /** The intent whose completion statements the action's prompt sets. */
    public final IntentDefinition getResponse() {
        return intent;
    }

    /** The entity of that name, or null. */
    public final Entity getEntity(String name) {
        if (entities != null) {
            for (Entity entity : entities) {
                if (entity.getName().equals(name)) {
                    return entity;
                }
            }
        }
        return null;
    }

    @Override
    public ActionRequest clone() {
        ArrayList<Entity> copies = null;
        if (entities != null) {
            copies = new ArrayList<>();
            for (Entity entity : entities) {
                copies.add(entity.clone());
            }
        }
        ActionRequest copy = new ActionRequest(intent, resultType, queryString, copies,
                entityToFill != null ? entityToFill.clone() : null);
        copy.translatedUtterance = translatedUtterance;
        copy.allUserUtterances.clear();
        copy.allUserUtterances.addAll(allUserUtterances);
        copy.entityChain.addAll(entityChain);
        copy.sessionId = sessionId;
        return copy;
    }

    /** Collects the parts of an intent result before it is made. */
    public static final class IntentResultBuilder {
        public IntentDefinition intent;
        public int resultType;
        public String queryString;
        public List<Entity> entities;
        public Entity entityToFill;
    }
}
