package app.media;

import app.model.TouchEvent;
import java.util.ArrayList;

/**
 * The current chain of taps close in place and time; a chain of at least threshold taps is
 * reported to the callback as rage taps.
 */
public final class RageGestureTracker {
    public final int threshold;
    public final float maxTime;
    public final int maxDistance;
    public int count;
    public ArrayList<TouchEvent> gestures = new ArrayList<>();
    public Callback callback;

    public interface Callback {
    }

    public RageGestureTracker(int threshold, float maxTime, int maxDistance) {
        this.threshold = threshold;
        this.maxTime = maxTime;
        this.maxDistance = maxDistance;
    }

    public void add(TouchEvent event) {
        gestures.add(event);
        count++;
    }
}
