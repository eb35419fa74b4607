package app.lorvonia;

import android.app.Activity;

import app.ui.VoiceView;

/**
 * The assistant's listener on its voice surface: opening and closing the surface start and end
 * the user's journey, and the resumed Activity becomes the nudges' window.
 */
public final class LifecycleListener implements VoiceView.VoiceListener {
    private final Assistant assistant;

    public LifecycleListener(Assistant assistant) {
        this.assistant = assistant;
    }

    @Override
    public void onOpened() {
        if (assistant.getSessionListener() != null) {
            assistant.getSessionListener().onStart();
        }
    }

    @Override
    public void onClosed() {
        assistant.endJourney(false);
    }

    @Override
    public void onStarted() {
        assistant.endUserJourney(true);
    }

    @Override
    public void onStopped() {
        assistant.finishSession();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        assistant.setActivity(activity);
    }
}
