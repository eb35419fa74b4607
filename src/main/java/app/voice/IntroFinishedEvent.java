package app.voice;

import android.app.Activity;

/**
 * Onboarding has ended. reason tells how it was left (for example 5 after the microphone prompt
 * was accepted); asrPermissionAvailable tells whether speech input may now be used.
 */
public final class IntroFinishedEvent extends BaseEvent {
    public interface OnboardingCompleteListener extends Listener {
        void onOnboardingComplete(IntroFinishedEvent event);
    }

    public boolean asrPermissionAvailable;
    public int reason;
    public Activity activity;

    public IntroFinishedEvent(boolean asrPermissionAvailable, int reason, Activity activity) {
        super("IntroFinished");
        this.asrPermissionAvailable = asrPermissionAvailable;
        this.reason = reason;
        this.activity = activity;
    }

    @Override
    public final void dispatch(Listener listener) {
        ((OnboardingCompleteListener) listener).onOnboardingComplete(this);
    }
}
