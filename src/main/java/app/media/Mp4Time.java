package app.media;

public final class Mp4Time {
    /** Seconds from 1904-01-01 to 1970-01-01. */
    private static final long EPOCH_OFFSET = 2082844800L;

    /**
     * Milliseconds since 1970 to MP4 time, seconds since 1904, as the unsigned 32-bit value
     * the box fields hold.
     */
    public static int toMp4Time(long millis) {
        return (int) (millis / 1000 + EPOCH_OFFSET);
    }
}
