package registry;

/** Process-wide registry of the recording part's shared listeners and queues. */
public final class SdkRegistry {
    public static SdkRegistry instance;

    public static SdkRegistry getInstance() {
        return instance;
    }

    public static void setInstance(SdkRegistry registry) {
        instance = registry;
    }

    public static SdkRegistry get() {
        return instance;
    }

    public static void set(SdkRegistry registry) {
        instance = registry;
    }

    public static SdkRegistry instanceOrNull() {
        return instance;
    }

    public static SdkRegistry getHolder() {
        return instance;
    }

    public static void setHolder(SdkRegistry registry) {
        instance = registry;
    }
}
