package app.common;

/**
 * Telemetry severity levels: 1 perf, 2 error, 3 warning, 4 info, 5 debug. rank orders them for the
 * minimum-level filter, debug lowest (0) and perf highest (4).
 */
public final class SeverityLevels {
    private SeverityLevels() {
    }

    public static int rank(int level) {
        return level >= 1 && level <= 5 ? 5 - level : 0;
    }

    public static String toLabel(int level) {
        switch (level) {
            case 1:
                return "perf";
            case 2:
                return "error";
            case 3:
                return "warning";
            case 4:
                return "info";
            default:
                return "debug";
        }
    }
}
