package app.config;

import app.ui.LayoutSnapshot;
import java.util.List;

/** The app's locales, layout and tags, as the handshake gives them for the current locale. */
public final class ConfigUpdate {
    public final LocaleSelection locales;
    public final LayoutSnapshot layout;
    public final List<String> tags;

    public ConfigUpdate(LocaleSelection locales, LayoutSnapshot layout, List<String> tags) {
        this.locales = locales;
        this.layout = layout;
        this.tags = tags;
    }
}
