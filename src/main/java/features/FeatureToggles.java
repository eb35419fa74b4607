package features;

/** The optional features: off until a completed check enables them. */
public final class FeatureToggles {
    public static volatile boolean enabled;

    public static void enable() {
        enabled = true;
    }
}
