package app.registry;

/** The callbacks of a module registry's lookups. */
public final class ModuleRegistry {
    private ModuleRegistry() {}

    /** Receives the result of one lookup. */
    public interface ListenerCallback {
        void onResult(Object result);
    }
}
