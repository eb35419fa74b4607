/*
 * Carries text to be spoken, with its locale, speak and silence flags, an optional label and the
 * retry count it was built for.
 */
package app.voice;

import java.util.Locale;

public final class SpokenText {
    public boolean isSilent;
    public boolean isSpoken;
    public Locale locale;
    public String text;
    public String label;
    public int retryCount;

    /**
     * Shorthand form that is not silent and has no label.
     */
    public SpokenText(String text, Locale locale, boolean isSpoken, int attemptNum) {
        this(text, locale, isSpoken, false, null, attemptNum);
    }

    /**
     * Null and empty text both count as empty.
     */
    public final boolean isEmpty() {
        String str = this.text;
        return str == null || str.length() == 0;
    }

    /**
     * Needs isSpoken and non-null text; an empty string still qualifies.
     */
    public final boolean isSpeakable() {
        return this.isSpoken && this.text != null;
    }

    public SpokenText(String text, Locale locale, boolean isSpoken, boolean isSilent, String label, int retryCount) {
        this.text = text;
        this.locale = locale;
        this.isSpoken = isSpoken;
        this.isSilent = isSilent;
        this.label = label;
        this.retryCount = retryCount;
    }
}
