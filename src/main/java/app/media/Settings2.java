package app.media;

/** Recording settings the server's verification reply sets; the defaults apply until then. */
public final class Settings2 {
    /** Rage taps: taps in a chain, max seconds between taps (ms), max distance (mm). */
    public static int[] rageParams = {3, 1500, 10};
    /** Pan limits x and y (px) and the pinch span (mm). */
    public static int[] gestureThresholds = {20, 20, 10};
    public static boolean enabled;
    public static int limit;
    public static boolean sendEvents;
    public static Boolean defaults = Boolean.TRUE;
}
