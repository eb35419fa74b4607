package app.media;

import app.model.ViewTapEvent;

/** Puts the tapped view (or null when none is known) on the recorder's tap. */
public final class TapCallback {
    public final TapRecorder recorder;

    public TapCallback(TapRecorder recorder) {
        this.recorder = recorder;
    }

    public void invoke(ViewTapEvent tap) {
        recorder.event.viewTap = tap;
    }
}
