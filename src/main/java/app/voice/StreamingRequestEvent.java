/*
 * A text-available event for streaming requests. The constructor rebuilds the given
 * SessionSnapshot with Mode.STREAMING before passing it to the superclass, and dispatch delivers
 * the event to a StreamingRequestVisitor.
 */
package app.voice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.status.StatusEvent;
import app.config.Modes;
import app.config.Entity;
import app.config.ActionRequest;

public final class StreamingRequestEvent extends TextAvailableEvent {
    public StreamingRequestEvent(String behavior, Locale language, SessionSnapshot originalRequest) {
        // buildSnapshot is called inside the super call, so it has to be static. A null
        // originalRequest throws NullPointerException there, before the event exists.
        super(behavior, language, buildSnapshot(originalRequest));
    }

    @Override
    public final void dispatch(BaseEvent.Listener l) {
        ((StreamingRequestEvent.StreamingRequestVisitor)l).onStreamingRequest(this);
    }

    public interface StreamingRequestVisitor extends BaseEvent.Listener {
        void onStreamingRequest(StreamingRequestEvent event);
    }

    // copies the request with the execution mode switched to streaming
    private static SessionSnapshot buildSnapshot(SessionSnapshot originalRequest) {
        Modes.Mode mode = Modes.Mode.STREAMING;
        AppContext ctx = AppContext.getInstance();
        List<String> devices = new ArrayList<String>();
        int priority = originalRequest.priority;
        String text = originalRequest.text;
        String label = originalRequest.label;
        String tag = originalRequest.tag;
        Locale locale = originalRequest.locale;
        StatusEvent source = originalRequest.source;
        ActionRequest primaryItem = originalRequest.primaryItem;
        List<Entity> items = originalRequest.items;
        return new SessionSnapshot(priority, label, tag, primaryItem, items, text, locale, source, mode);
    }
}
