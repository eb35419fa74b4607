package app.lorvonia;

import app.config.ActionRequest;
import app.config.EntityMapHolder;
import app.config.Modes;

/**
 * The voice engine's side of one retail action: the request being fulfilled (the listener, also
 * read as open() and getConversation()) and the engine's execution handle (the host), through
 * which the action's status goes back.
 */
public final class AssistantSession {
    private Modes host;
    private ActionRequest listener;

    public AssistantSession(Modes host, ActionRequest listener) {
        this.host = host;
        this.listener = listener;
    }

    /**
     * Throws SetupException before the engine is up and InactiveSessionException when the session
     * has no request or handle to answer.
     */
    public void ensureOpen() throws Assistant.SetupException, Assistant.InactiveSessionException, Assistant.ConfigException {
        if (!EntityMapHolder.isInitialized()) {
            throw new Assistant.SetupException();
        }
        if (host == null || listener == null) {
            throw new Assistant.InactiveSessionException();
        }
    }

    public ActionRequest getListener() {
        return listener;
    }

    public ActionRequest open() {
        return listener;
    }

    public ActionRequest getConversation() {
        return listener;
    }

    public Modes getHost() {
        return host;
    }

    public void setListener(ActionRequest listener) {
        this.listener = listener;
    }

    public void setHost(Modes host) {
        this.host = host;
    }
}
