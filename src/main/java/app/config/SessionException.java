package app.config;

/** Errors of an action session. */
public final class SessionException {
    /** The session's status queue was closed before the action reported its status. */
    public static final class SessionClosedException extends Exception {
    }
}
