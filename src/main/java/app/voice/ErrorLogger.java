package app.voice;

import app.action.ActionHandler;
import app.config.ActionRequest;
import java.util.List;

/**
 * Base of the runners of the host's actions (ActionRunner and its unordered variant): start runs
 * a request from the beginning, resume goes on after a prompt, stop ends the run. Its static
 * helpers report the host's exceptions and build the intent's success and failure prompts.
 */
public abstract class ErrorLogger extends RecognizerBase {
    public ErrorLogger(ActionHost host) {
        super(host);
    }

    public abstract void start(ActionRequest request, ActionHandler target, SessionSnapshot conversation);

    public abstract void resume(ActionRequest request, ActionHandler target, SessionSnapshot conversation);

    public void reset() {
    }

    /** Unblocks a run that waits on the host's status. */
    public void stop() {
        failAndClear();
    }

    @Override
    public final void startSession(ActionRequest request, ActionHandler handler, SessionSnapshot conversation) {
        start(request, handler, conversation);
    }

    @Override
    public final void stopSession(ActionRequest request, ActionHandler handler, SessionSnapshot conversation) {
        resume(request, handler, conversation);
    }

    @Override
    public final void release() {
        stop();
    }

    /** An exception thrown by the host's code. */
    public static void logException(Exception e, String tag, String what) {
        ErrorReporter.report(ErrorReporter.ErrorCode.USER_CODE_EXCEPTION, e, tag, "Exception in " + what + ": " + e.getLocalizedMessage());
    }

    public static void logError(Exception e, String tag, String what) {
        logException(e, tag, what);
    }

    public static SpokenText buildSuccessText(SessionSnapshot snapshot) {
        return completionText(snapshot, true);
    }

    public static SpokenText buildFailureText(SessionSnapshot snapshot) {
        return completionText(snapshot, false);
    }

    /** The first completion statement of the intent, for success or for failure; empty if none. */
    private static SpokenText completionText(SessionSnapshot snapshot, boolean success) {
        String text = "";
        if (snapshot.primaryItem != null && snapshot.primaryItem.intent != null) {
            List<String> statements = success ? snapshot.primaryItem.intent.successStatements : snapshot.primaryItem.intent.failureStatements;
            if (!statements.isEmpty()) {
                text = ViewHighlighter.interpolatePlaceholders(statements.get(0), snapshot.primaryItem);
            }
        }
        return new SpokenText(text, snapshot.locale, true, 0);
    }
}
