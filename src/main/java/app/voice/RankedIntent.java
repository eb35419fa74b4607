/*
 * An immutable, serializable intent result with a rank, query snapshot, text payload, three flags
 * and question metadata. compareTo sorts by rank in ascending order, and clone returns an equal
 * RankedIntent built from fresh field objects.
 */
package app.voice;

import java.io.Serializable;

import app.statement.Question;

public final class RankedIntent implements Comparable, Serializable, Cloneable {
    public final String key;
    public final String label;
    public final IntentSnapshot options;
    public final TextPayload settings;
    public final int rank;
    public final boolean isValid;
    public final String group;
    public final Question metadata;
    public final boolean isFinal;
    public final boolean isEnabled;

    /**
     * Arguments are assigned by position: isEnabled fills isValid, text fills isFinal, description
     * fills group, outcome fills metadata and confidence fills isEnabled.
     */
    public RankedIntent(String id, String domain, IntentSnapshot query, TextPayload entity, int rank, boolean isEnabled, boolean text, String description, Question outcome, boolean confidence) {
        this.key = id;
        this.label = domain;
        this.options = query;
        this.settings = entity;
        this.rank = rank;
        this.isValid = isEnabled;
        this.isFinal = text;
        this.group = description;
        this.metadata = outcome;
        this.isEnabled = confidence;
    }

    @Override
    public final RankedIntent clone() {
        // Builds new IntentSnapshot, Question and TextPayload objects from this one's
        // fields. A null options stays null, and settings must not be null.
        final String copiedKey = this.key;
        final String copiedLabel = this.label;
        IntentSnapshot copiedOptions = null;
        if (null != this.options) {
            copiedOptions = new IntentSnapshot(this.options);
        }

        final String copiedGroup = this.group;
        final int copiedRank = this.rank;
        final boolean copiedIsValid = this.isValid;
        final boolean copiedIsFinal = this.isFinal;
        final boolean copiedIsEnabled = this.isEnabled;
        Question copiedMetadata = new Question(this.metadata);

        TextPayload copiedSettings = new TextPayload(this.settings.text);

        // Arguments follow the constructor's order, so each copied value goes back into the field
        // it was read from.
        RankedIntent ranked = new RankedIntent(copiedKey, copiedLabel, copiedOptions, copiedSettings, copiedRank,
                copiedIsValid, copiedIsFinal, copiedGroup, copiedMetadata, copiedIsEnabled);

        return ranked;
    }

    @Override
    public final int compareTo(Object another) {
        // An argument that is not a RankedIntent throws ClassCastException here, before the try
        // block starts.
        RankedIntent anotherAsRankedIntent = (RankedIntent)another;
        // Starts at 1, so a larger rank on this object returns 1. Ranks 2 and 5 give -1, 5 and 2
        // give 1, and equal ranks give 0. A null argument throws NullPointerException inside the
        // try, which is reported, and 1 is returned.
        int ret = 1;
        try {
            if (this.rank < anotherAsRankedIntent.rank) {
                ret = -1;
            } else if (this.rank <= anotherAsRankedIntent.rank) {
                ret = 0;
            }
        } catch (Exception e) {
            ErrorReporter.report(e, "l1", e.getLocalizedMessage());
        }
        return ret;
    }

}
