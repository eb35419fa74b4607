package app.text;

/**
 * Holds the spans that LengthCounter finds in a text.
 */
public final class PackedSizeUtil {
    /**
     * A piece of text and where it stands: start inclusive, end exclusive.
     */
    public static final class Span {
        public final int start;
        public final int end;
        public final String text;

        public Span(int start, int end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }
}
