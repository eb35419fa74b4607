/*
 * Holds a session snapshot paired with a spoken-text value; both fields are public and can be
 * reassigned.
 */
package app.voice;

public final class PendingRequest {
    public SessionSnapshot request;
    public SpokenText config;

    public PendingRequest(SessionSnapshot sessionSnapshot, SpokenText spokenText) {
        this.request = sessionSnapshot;
        this.config = spokenText;
    }
}
