package app.media;

import java.util.List;

/** Receives each chain of rage taps. */
public interface RageGestureReporter extends RageGestureTracker.Callback {
    void onRageGestures(List gestures);
}
