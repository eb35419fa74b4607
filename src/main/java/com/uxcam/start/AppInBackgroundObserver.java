package com.uxcam.start;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import app.media.SessionIdProvider;

/** Marks the start state when the app's process comes to the foreground. */
public final class AppInBackgroundObserver implements DefaultLifecycleObserver {
    public final SessionIdProvider sessionState;

    public AppInBackgroundObserver(SessionIdProvider sessionState) {
        this.sessionState = sessionState;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        sessionState.hasResumed = true;
    }
}
