package loaders;

/** Loads the configuration that payloads are built from. */
public interface ConfigLoader {
}
