/*
 * Joins a prefix and any value; a null value appears as "null".
 */
package app.widget;

public final class StringUtil {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
