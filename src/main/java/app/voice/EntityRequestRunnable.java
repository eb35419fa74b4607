package app.voice;

import app.diagnostics.NetworkConnectionChecker;

/**
 * Asks the server for the value of the request's first entity in its text (route 4,
 * text2entity); the answer or the error goes to the request's callback, as NetworkRequestRunnable
 * does for intents.
 */
public final class EntityRequestRunnable implements Runnable {
    public final EventRequest request;

    public EntityRequestRunnable(EventRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (!NetworkConnectionChecker.getInstance().isConnected()) {
            request.callback.onFailure(new ErrorReporter(ErrorReporter.ErrorCode.NETWORK_UNREACHABLE, null,
                    "NetworkRequestProcessor", "Network is unreachable"), request);
            return;
        }
        try {
            ResponseParser response = NetworkRequestProcessor.postBytes(
                    ViewHighlighter.buildTextRequestBytes(request.text, request.locale, request.sessionId), 4, request);
            request.callback.onSuccess(response, request);
        } catch (Exception e) {
            SlangLogger.logError("NetworkRequestProcessor", "Error while resolving entity for text: " + request.text, null);
            request.callback.onFailure(new ErrorReporter(ErrorReporter.ErrorCode.FAILURE_RESOLVING_INTENT, null,
                    "NetworkRequestProcessor", e.getLocalizedMessage()), request);
        }
    }
}
