package app.media;

/**
 * The recording session's manager; session file filters belong to it.
 */
public final class SessionManager {
}
