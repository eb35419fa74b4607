package app.lorvonia;

/**
 * The host's answer channel for Assistant.showContextualOnboarding: result 1 when the onboarding
 * was shown, 2 when not; reason says why (see showContextualOnboarding).
 */
public interface OnboardingListener {
    void onResult(int result, int reason);
}
