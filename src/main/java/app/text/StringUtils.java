/*
 * Tests whether one char sequence contains another, using their string forms.
 */
package app.text;

public final class StringUtils {
    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }
}
