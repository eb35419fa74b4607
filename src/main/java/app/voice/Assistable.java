package app.voice;

/**
 * Accessor interface for objects that carry a SpokenText.
 */
public interface Assistable {
    /**
     * Returns the associated SpokenText.
     */
    SpokenText getAssistant();
}
