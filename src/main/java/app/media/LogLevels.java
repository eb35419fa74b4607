package app.media;

/** The log level check: 0 when a message of the level is written. */
public final class LogLevels {
    public static int ordinal(int level) {
        return level >= UxConfig.logLevel ? 0 : 1;
    }

    public static int ordinalOf(int level) {
        return ordinal(level);
    }
}
