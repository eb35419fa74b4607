/*
 * Mutable record that pairs a SpokenText session with an event and an attempt number.
 */
package app.voice;

public final class SessionEntry {
    public int attempt;
    public BaseEvent event;
    public SpokenText session;

    public SessionEntry(SpokenText session, BaseEvent event, int attempt) {
        this.session = session;
        this.event = event;
        this.attempt = attempt;
    }
}
