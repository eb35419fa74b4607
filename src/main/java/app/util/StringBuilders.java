package app.util;

public final class StringBuilders {
    /** A builder that starts with the given text, for the DAOs' IN (...) queries. */
    public static StringBuilder of(String prefix) {
        return new StringBuilder(prefix);
    }
}
