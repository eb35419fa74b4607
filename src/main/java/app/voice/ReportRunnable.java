package app.voice;

import app.action.StreamingActionHandler;
import app.config.ActionRequest;

/** Hands one intent of a streaming session to the host's streaming handler, on the main thread. */
public final class ReportRunnable implements Runnable {
    public final StreamingActionHandler handler;
    public final ActionRequest request;
    public final SessionSnapshot snapshot;

    public ReportRunnable(StreamingActionHandler handler, ActionRequest request, SessionSnapshot snapshot) {
        this.handler = handler;
        this.request = request;
        this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        handler.onStreamingIntent(request, snapshot);
    }
}
