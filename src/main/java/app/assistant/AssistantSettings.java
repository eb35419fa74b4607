/*
 * Exposes four assistant flags read from the JSON config held by the base class, through its typed
 * getters; each key is passed with a literal value alongside it.
 */
package app.assistant;

import app.lorvonia.RemoteConfigResult;

import org.json.JSONObject;

public final class AssistantSettings extends RemoteConfigResult {
    public AssistantSettings(JSONObject configData) {
        super(configData);
    }

    public boolean isSmartAddToCartEnabled() {
        return getBooleanOr(this.config, "assistant.enable_smart_add_to_cart", false);
    }

    public boolean isSmartSearchEnabled() {
        return getBooleanOr(this.config, "assistant.enable_smart_search", true);
    }

    public int getSmartSearchType() {
        // Unlike getBooleanOr, getIntOr takes the literal before the key.
        return getIntOr(this.config, 1, "assistant.smart_search_type");
    }

    public boolean isRemoveUiHintPostSearchEnabled() {
        return getBooleanOr(this.config, "assistant.enable_remove_ui_hint_post_search", true);
    }

}
