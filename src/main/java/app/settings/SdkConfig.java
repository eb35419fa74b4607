package app.settings;

import app.media.EventQueue;

/** The queue of events the gesture recorder matches its taps against. */
public final class SdkConfig {
    public final EventQueue queue;

    public SdkConfig(EventQueue queue) {
        this.queue = queue;
    }
}
