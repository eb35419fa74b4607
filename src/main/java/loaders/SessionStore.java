package loaders;

/** Keeps the session that payloads belong to. */
public interface SessionStore {
}
