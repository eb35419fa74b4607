package app.config;

import java.util.List;

/** The assistant's config as the server sends it: the keys of the assistant types it offers. */
public final class AssistantConfig {
    public final List<String> typeKeys;

    public AssistantConfig(List<String> typeKeys) {
        this.typeKeys = typeKeys;
    }
}
