/*
 * Listens to the host's Activity lifecycle and, on each resume, hands the resumed Activity to the
 * assistant SDK. The SDK therefore holds whichever screen most recently came to the front. The
 * other six callbacks do nothing.
 */
package app.lorvonia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.assistant.AssistantSdk;

/**
 * Keeps the assistant's current Activity (the nudges' fallback window) as the host's screens
 * resume.
 */
public final class AnswerCallback implements Application.ActivityLifecycleCallbacks {
    private final AssistantSdk sdk;

    public AnswerCallback(AssistantSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Setting it on resume rather than on create means a screen that comes back to the front
        // is handed over again.
        sdk.setActivity(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
