package app.config;

import app.statement.Question;
import app.voice.RankedIntent;
import app.voice.TextPayload;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One entity of an intent result: its definition from the intent metadata (key, type, prompts,
 * whether it is required) and the value the server found for it: a string, a list of entities or
 * a map of named entities. Action handlers read and fill it; the engine prompts for the required
 * ones still without a value.
 */
public class Entity implements Serializable, Cloneable {
    public final RankedIntent metadata;
    public boolean hasValue;
    public final boolean isAbsolute;
    public final boolean isList;
    public final boolean isComposite;
    public String value;
    /** What the user said for this value, in the utterance's own words. */
    public final List<String> utterances;
    public final List<Entity> listValues;
    public final Map<String, Entity> compositeValues;
    public final Object compositeMetadata;
    public final EntityType type;
    public final Question question;
    /** The request this entity belongs to; set when the request is built around it. */
    public ActionRequest request;
    public boolean updatable = true;
    public boolean userProvided;
    public boolean filled;
    public boolean resolved;
    /** Set by the host: the intent goes on without this entity's value. */
    public boolean forceResolve;

    public Entity(RankedIntent metadata, boolean hasValue, boolean isAbsolute, boolean isList, boolean isComposite,
                  String value, List<String> utterances, List<Entity> listValues, Map<String, Entity> compositeValues,
                  Object compositeMetadata) {
        this.metadata = metadata;
        this.hasValue = hasValue;
        this.isAbsolute = isAbsolute;
        this.isList = isList;
        this.isComposite = isComposite;
        this.value = value;
        this.utterances = utterances != null ? utterances : new ArrayList<String>();
        this.listValues = listValues != null ? listValues : new ArrayList<Entity>();
        this.compositeValues = compositeValues != null ? compositeValues : new HashMap<String, Entity>();
        this.compositeMetadata = compositeMetadata;
        this.type = new EntityType(metadata != null && metadata.settings != null ? metadata.settings : new TextPayload(""));
        this.question = metadata != null ? metadata.metadata : null;
        this.filled = hasValue;
        this.userProvided = hasValue;
    }

    public final String getName() {
        return metadata.key;
    }

    public final String getValue() {
        return value;
    }

    public final EntityType getType() {
        return type;
    }

    public final ActionRequest getRequest() {
        return request;
    }

    /** A required entity must have a value before the intent's action runs. */
    public final boolean isRequired() {
        return metadata.isValid;
    }

    public final boolean isResolved() {
        return hasValue || resolved;
    }

    public final boolean isUnresolved() {
        return !isResolved();
    }

    /** An absolute value stands on its own, beyond the current intent. */
    public final boolean isPersistent() {
        return isAbsolute;
    }

    public final Entity getComposite(String name) {
        return compositeValues.get(name);
    }

    @Override
    public Entity clone() {
        Entity copy = new Entity(metadata, hasValue, isAbsolute, isList, isComposite, value, new ArrayList<>(utterances),
                new ArrayList<>(listValues), new HashMap<>(compositeValues), compositeMetadata);
        copy.request = request;
        copy.updatable = updatable;
        copy.userProvided = userProvided;
        copy.filled = filled;
        copy.resolved = resolved;
        copy.forceResolve = forceResolve;
        return copy;
    }

    /** Thrown when an action writes to an entity that may not be changed. */
    public static final class ReadOnlyException extends Exception {
    }

    /**
     * Sets the host's value for this entity, such as the resolution an end entity names; a value
     * counts as filled.
     */
    public final void setResolution(String value) {
        this.value = value;
        this.hasValue = value != null;
        this.filled = this.hasValue;
    }
}
