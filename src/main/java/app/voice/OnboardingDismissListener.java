/*
 * Click handler that closes the coachmark's dialog, records in shared preferences that the
 * onboarding info step is complete, then opens the locale dialog on the same activity. Any
 * exception is reported under the controller's log tag.
 */
package app.voice;

import android.app.Activity;
import android.view.View;

public final class OnboardingDismissListener implements View.OnClickListener {
    public final OnboardingCoachmark controller;
    public final Activity activity;

    @Override
    public final void onClick(View view) {
        try {
            controller.dialog.dismiss();
            // Written before showLocaleDialog runs, so the completion flag is stored even if that
            // call throws. apply() saves asynchronously.
            SettingsStore.getInstance().prefs.edit().putBoolean("onboarding_info_complete", true).apply();
            controller.showLocaleDialog(activity);
        } catch (Exception e) {
            ErrorReporter.report(e, controller.logTag, e.getLocalizedMessage());
        }
    }

    public OnboardingDismissListener(OnboardingCoachmark controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }
}
