package app.media;

import java.util.ArrayList;

/** Events waiting to be matched to recorded touches, for the recording engine. */
public final class EventQueue {
    public final RecordingEngine engine;
    public final ArrayList events = new ArrayList();

    public EventQueue(RecordingEngine engine) {
        this.engine = engine;
    }
}
