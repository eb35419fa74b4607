/*
 * Sends the request's text, locale and session id as a network request and reports the outcome
 * through the request's ErrorCallback. Without a connection it fails at once with
 * NETWORK_UNREACHABLE and does not try to send.
 */
package app.voice;

import app.diagnostics.NetworkConnectionChecker;

public final class NetworkRequestRunnable implements Runnable {
    public final EventRequest request;

    public NetworkRequestRunnable(final EventRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        NetworkConnectionChecker networkChecker = NetworkConnectionChecker.getInstance();
        if(!networkChecker.isConnected()) {
            ErrorReporter error = new ErrorReporter(ErrorReporter.ErrorCode.NETWORK_UNREACHABLE,
                    null, "NetworkRequestProcessor", "Network is unreachable");

            EventRequest eventRequest = request;
            ErrorCallback task = eventRequest.callback;
            task.onFailure(error, eventRequest);
            return;
        }

        try {
            // The reply is cast to IntentResponse, so a reply of another type takes the
            // FAILURE_RESOLVING_INTENT path.
            IntentResponse response = (IntentResponse) NetworkRequestProcessor.postBytes(
                    ViewHighlighter.buildTextRequestBytes(request.text, request.locale, request.sessionId), 3, request);
            final EventRequest eventRequest = request;
            ErrorCallback task = eventRequest.callback;
            task.onSuccess(response, eventRequest);
        } catch (Exception e) {
            SlangLogger.logError("NetworkRequestProcessor", "Error while resolving intent for text: " + request.text, null);
            ErrorReporter error = new ErrorReporter(ErrorReporter.ErrorCode.FAILURE_RESOLVING_INTENT,
                    null, "NetworkRequestProcessor", e.getLocalizedMessage());
            EventRequest eventRequest = request;
            ErrorCallback task = eventRequest.callback;
            task.onFailure(error, eventRequest);
            return;
        }
    }
}
