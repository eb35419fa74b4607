package app.voice;

import android.util.Log;

/**
 * Base of the engine's listeners. The state machine calls onAnimationFinished when its loop
 * starts and onAnimationReset when it stops; these run the create/start and stop/destroy hooks
 * that subclasses override. handleEnter and handleExit log a state change seen by the listener.
 */
public abstract class HashCombiner implements ViewAnimationCallback {
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    @Override
    public void onAnimationFinished() {
        onCreate();
        onStart();
    }

    @Override
    public void onAnimationReset() {
        onStop();
        onDestroy();
    }

    public void handleEnter(EventHandler2 state, EventHandler2 from, BaseEvent event) {
        Log.d(getClass().getSimpleName(), "Enter " + state.name + " from " + from.name + " on " + event);
    }

    public void handleExit(EventHandler2 state, EventHandler2 to, BaseEvent event) {
        Log.d(getClass().getSimpleName(), "Exit " + state.name + " to " + to.name + " on " + event);
    }
}
