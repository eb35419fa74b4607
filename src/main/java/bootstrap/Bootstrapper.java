package bootstrap;

import registry.SdkRegistry;

/** Creates the shared registry; callers run it only while none is set. */
public final class Bootstrapper {
    public static void init() {
        SdkRegistry.setInstance(new SdkRegistry());
    }

    public static void start() {
        init();
    }

    public static void initialize() {
        init();
    }
}
