/*
 * Immutable pair holding an OnboardingCoachmark and an Activity, both by strong reference, unlike
 * the weak reference in ActivityStartedEvent.
 */
package app.voice;

import android.app.Activity;

public final class ScreenContext {
    public final OnboardingCoachmark viewModel;
    public final Activity activity;

    public ScreenContext(OnboardingCoachmark viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }
}
