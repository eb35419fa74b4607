package app.lorvonia;

import app.action.ActionOutcome;
import app.config.ActionRequest;
import app.config.SessionException;
import app.voice.SessionStatusQueue;

/**
 * One retail flow (search, orders, navigation, offers, checkout, small talk). It asks the host,
 * then reports the action's status to the voice engine through the session's handle, with the
 * prompt chosen for the host's answer.
 */
public abstract class SessionAction {
    public final String name;
    private final AssistantSession session;
    private String pendingHint;
    private boolean paused;

    protected SessionAction(String name, AssistantSession session) {
        this.name = name;
        this.session = session;
    }

    public final AssistantSession getSession() {
        return session;
    }

    /**
     * Starts a new turn: the previous answer's hint and pause are dropped, and the engine's handle
     * waits for this turn's status (the host's answer comes back through a posted task).
     */
    public final void finishSession() {
        pendingHint = null;
        paused = false;
        if (session.getHost() instanceof SessionStatusQueue) {
            ((SessionStatusQueue) session.getHost()).open = true;
        }
    }

    /** The prompt that the assistant speaks when the action completes. */
    public final void setPendingHint(String hint) {
        pendingHint = hint;
    }

    /** Pauses the voice session with the given prompt; the flow's resume hook then waits. */
    public final void pauseSlangSession(String prompt) {
        paused = true;
        ActionRequest request = session.getListener();
        if (request != null) {
            request.getSession().pauseSlangSession(prompt);
        }
    }

    public final boolean isPaused() {
        return paused;
    }

    public final boolean isSuppressed() {
        return paused;
    }

    /**
     * Reports the action's status to the engine, with the pending hint as the response text. An
     * engine that no longer waits for this action drops it.
     */
    public final void completeAction(ActionOutcome.ActionStatus status, Boolean repeat, Boolean clear) {
        ActionRequest request = session.getListener();
        if (pendingHint != null && request != null) {
            request.getResponse().setPrompt(pendingHint);
        }
        if (session.getHost() instanceof SessionStatusQueue) {
            SessionStatusQueue queue = (SessionStatusQueue) session.getHost();
            try {
                if (queue.isOpen()) {
                    queue.enqueueStatus(status);
                }
            } catch (SessionException.SessionClosedException e) {
                HintUtils.logDebug(e, name, "The action's session closed before its status");
            }
        }
    }

    public final void reportResult(ActionOutcome.ActionStatus status, Boolean repeat, Boolean clear) {
        completeAction(status, repeat, clear);
    }

    public final void notifyCompletion(ActionOutcome.ActionStatus status, Boolean repeat, Boolean clear) {
        completeAction(status, repeat, clear);
    }

    /**
     * A request that arrives while the flow is paused is taken as the paused session's answer:
     * it becomes the session's request and the flow does not start over.
     */
    public final boolean applyTo(ActionRequest request) {
        if (!paused) {
            return false;
        }
        paused = false;
        session.setListener(request);
        return true;
    }

    /** Runs the flow's resume hook, under whichever of its names the flow overrides. */
    public final void resumeSession() {
        paused = false;
        onResume();
        onClose();
        postDeferredUpdate();
    }

    public void onResume() {
    }

    public void onClose() {
    }

    public void postDeferredUpdate() {
    }

    /** Whether request continues the offers view that this flow shows. */
    public final boolean isOffersViewActive(ActionRequest request) {
        return request == session.getListener() && !paused;
    }
}
