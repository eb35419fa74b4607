package app.action;

import app.config.ActionRequest;
import app.voice.SessionSnapshot;

/** Gets the intents of a streaming session as they come. */
public interface StreamingActionHandler {
    void onStreamingIntent(ActionRequest request, SessionSnapshot snapshot);
}
