package events;

public final class FormatUtil {
    /**
     * Appends the last value and the closing text, and returns the whole text.
     */
    public static String finish(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
