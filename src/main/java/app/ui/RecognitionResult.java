/*
 * Pairs a label with its utterances in public fields; only the getter reports a tracking event
 * before returning them.
 */
package app.ui;

import app.voice.ApiTracker;

import java.util.Collection;
import java.util.List;

/** A label with its utterances. */
public final class RecognitionResult {
    public String label;
    public Collection<String> utterances;

    public RecognitionResult(String label, List<String> utterances) {
        this.label = label;
        this.utterances = utterances;
    }

    /** Returns the utterances. */
    public final Collection<String> getUtterances() {
        // Tracking runs on every call, keyed by this class's simple name.
        ApiTracker.trackEvent(RecognitionResult.class.getSimpleName(), "getUtterances");
        return utterances;
    }
}
