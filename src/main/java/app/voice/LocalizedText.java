/*
 * Holds a text string together with its locale and the session snapshot it came from, all as
 * public mutable fields.
 */
package app.voice;

import java.util.Locale;

public final class LocalizedText {
    public String text;
    public Locale locale;
    public SessionSnapshot source;

    public LocalizedText(String text, Locale locale, SessionSnapshot source) {
        this.text = text;
        this.locale = locale;
        this.source = source;
    }
}
