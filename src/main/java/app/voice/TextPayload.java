/*
 * Serializable holder for a single text string that cannot be reassigned.
 */
package app.voice;

import java.io.Serializable;

public final class TextPayload implements Serializable {

    public final String text;

    public TextPayload(String text) {
        this.text = text;
    }
}
