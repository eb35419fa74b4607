package app.voice.transition;

import android.view.ViewGroup;

import androidx.transition.TransitionManager;

import app.voice.motion.ContainerTransform;

/** Runs a container transform on the next layout change of a scene root. */
public final class TransitionHelper {
    private TransitionHelper() {
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, ContainerTransform transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition.transform);
    }
}
