package app.media;

/** Log tags by category: 0 general, 1 integration, 2 verification. */
public final class LogTags {
    private static final String[] TAGS = {"Recording", "RecordingIntegration", "RecordingVerification"};

    public static String tag(int index) {
        return TAGS[index];
    }

    public static String forIndex(int index) {
        return tag(index);
    }
}
