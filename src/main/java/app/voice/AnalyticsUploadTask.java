/*
 * Posts a JSON analytics payload and reports the outcome through the request's callback. The
 * server response goes to onSuccess, and an IOException is wrapped as an ERROR_SENDING_ANALYTICS
 * error and sent to onFailure.
 */
package app.voice;

import java.io.IOException;

public final class AnalyticsUploadTask implements Runnable {
    public final EventRequest params;
    public final String payload;

    public AnalyticsUploadTask(String payload, EventRequest params) {
        this.payload = payload;
        this.params = params;
    }

    @Override
    public final void run() {
        EventRequest params = this.params;
        try {
            params.callback.onSuccess(NetworkRequestProcessor.postJson(this.payload, params), params);
        } catch (IOException ex) {
            params.callback.onFailure(new ErrorReporter(ErrorReporter.ErrorCode.ERROR_SENDING_ANALYTICS, (Throwable) null, "NetworkRequestProcessor", ex.getLocalizedMessage()), params);
        }
    }
}
