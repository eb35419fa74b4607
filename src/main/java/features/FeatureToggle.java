package features;

/** A feature the server's settings switch on; off until then. */
public final class FeatureToggle {
    public static volatile boolean enabled;

    public static void enable() {
        enabled = true;
    }
}
