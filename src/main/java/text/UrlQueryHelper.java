package text;

/** String building of the data classes' toString. */
public final class UrlQueryHelper {
    /** Appends the value and the closing character, and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
