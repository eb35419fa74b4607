/*
 * Holds view settings built through RequestBuilderBase: label, language, enabled and visible
 * flags, and strict intent and entity modes.
 */
package app.voice;

public final class ViewConfig extends RequestBuilderBase<ViewConfig> {
    public String label;
    public boolean enabled;
    public boolean visible;
    public String language;
    public boolean strictIntentMode;
    public boolean strictEntityMode;
}
