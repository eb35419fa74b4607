package app.config;

import app.voice.TextPayload;
import java.io.Serializable;

/** The type of an entity as the intent metadata names it ("std.float", "Clean.Utterance", ...). */
public final class EntityType implements Serializable {
    public final TextPayload payload;

    public EntityType(TextPayload payload) {
        this.payload = payload;
    }
}
