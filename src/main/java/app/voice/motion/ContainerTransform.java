/*
 * Wraps one Material container transform so callers set its start and end views, its targets and
 * the fixed 300 ms fast-out-slow-in timing through a single object.
 */
package app.voice.motion;

import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.transition.MaterialContainerTransform;

/**
 * The overlay's panel/detail morph: a container transform with the overlay's fixed timing.
 */
public final class ContainerTransform {
    /**
     * Public so the transition runner can hand the wrapped transition itself to the transition
     * manager.
     */
    public final MaterialContainerTransform transform = new MaterialContainerTransform();

    public void setStartView(View view) {
        transform.setStartView(view);
    }

    public void setEndView(View view) {
        transform.setEndView(view);
    }

    public void addTarget(View view) {
        transform.addTarget(view);
    }

    /**
     * Timing is not set on construction, so until this runs the transform keeps whatever duration
     * it already had.
     */
    public void configureDuration() {
        transform.setDuration(300L);
    }

    public void configureInterpolator() {
        transform.setInterpolator(new FastOutSlowInInterpolator());
    }
}
