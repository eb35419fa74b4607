package app.media;

import app.model.TouchEvent;

/** A tap being recorded into its screen's group, waiting for the view it landed on. */
public final class TapRecorder {
    public final GestureDispatcher dispatcher;
    public final TouchEvent event;
    public final GestureGroup group;

    public TapRecorder(GestureDispatcher dispatcher, TouchEvent event, GestureGroup group) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.group = group;
    }
}
