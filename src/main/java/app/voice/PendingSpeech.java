/*
 * Bundles the manager, filtered prompt text and originating request for a speech that UserProfile
 * speaks after a delay.
 */
package app.voice;

public final class PendingSpeech {
    public final TtsManager owner;
    public final String text;
    public final SessionEntry request;

    public PendingSpeech(TtsManager owner, String text, SessionEntry request) {
        this.owner = owner;
        this.text = text;
        this.request = request;
    }
}
