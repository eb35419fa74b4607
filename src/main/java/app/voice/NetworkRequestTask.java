/*
 * Runnable that fetches the latest train timestamp for one EventRequest and reports the outcome
 * through that request's callback. On success the timestamp is logged and passed to onMessage. An
 * IOException becomes a HANDSHAKE_ERROR ErrorReporter sent to onFailure along with the same
 * request.
 */
package app.voice;

import java.io.IOException;

public final class NetworkRequestTask implements Runnable {
    @Override
    public final void run() {
        EventRequest ctx = requestContext;
        try {
            String timestamp = NetworkRequestProcessor.fetchLatestTrainTimestamp(ctx);
            SlangLogger.logInfo("NetworkRequestProcessor", "The last train timestamp is " + timestamp);
            ctx.callback.onMessage(timestamp);
        } catch (IOException e) {
            SlangLogger.logError("NetworkRequestProcessor", "Error while initiating preflight handshake with server", null);
            ErrorReporter error = new ErrorReporter(ErrorReporter.ErrorCode.HANDSHAKE_ERROR, null,
                    "NetworkRequestProcessor", e.getLocalizedMessage());
            ctx.callback.onFailure(error, ctx);
        }
    }

    public final EventRequest requestContext;

    public NetworkRequestTask(EventRequest requestContext) {
        this.requestContext = requestContext;
    }
}
