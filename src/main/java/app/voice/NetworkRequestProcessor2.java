/*
 * A Runnable that posts the request as JSON to the given URL and reports the outcome through the
 * request's own callback. It passes the request back with either the response or an error.
 */
package app.voice;

import java.io.IOException;

/**
 * NetworkRequestProcessor2 runs a network request and reports the result to the request's callback
 */
public final class NetworkRequestProcessor2 implements Runnable {
    public final String url;
    public final EventRequest request;
    public final boolean isDebuggable;

    public NetworkRequestProcessor2(String url, EventRequest r, boolean isDebuggable) {
        this.url = url;
        this.request = r;
        this.isDebuggable = isDebuggable;
    }

    @Override
    public void run() {
        EventRequest r = request;
        try {
            r.callback.onSuccess(NetworkRequestProcessor.postJsonToEndpoint(url, r, this.isDebuggable), r);
        } catch (IOException e) {
            // Only an IOException becomes an onFailure call, tagged ERROR_REPORTING_TELEMETRY and
            // carrying the exception message; any other exception escapes run.
            r.callback.onFailure(new ErrorReporter(ErrorReporter.ErrorCode.ERROR_REPORTING_TELEMETRY, null, "NetworkRequestProcessor", e.getLocalizedMessage()), r);
        }
    }
}
