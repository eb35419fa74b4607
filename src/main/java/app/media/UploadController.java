package app.media;

/** Starts uploads of the session's files once the session state allows it. */
public final class UploadController {
    public final SessionIdProvider sessionState;
    public final SessionManager sessionManager;

    public UploadController(SessionIdProvider sessionState, SessionManager sessionManager) {
        this.sessionState = sessionState;
        this.sessionManager = sessionManager;
    }
}
