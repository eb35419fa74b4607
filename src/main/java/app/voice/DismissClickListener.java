/*
 * Click handler that dismisses the coachmark's dialog if one is showing, then shows the locale
 * dialog for the activity, then dismisses the hint overlay when one was given. Any exception in
 * these steps is reported under the coachmark's log tag instead of being thrown out of onClick.
 */
package app.voice;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final OnboardingCoachmark action;
    public final HintOverlay callback;
    public final Activity activity;

    public DismissClickListener(OnboardingCoachmark action, Activity activity, HintOverlay callback) {
        this.action = action;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        try {
            Dialog dialog = action.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Runs after the old dialog is gone and before the overlay is removed.
            action.showLocaleDialog(activity);

            if (callback != null) {
                callback.dismiss();
            }
        } catch (Exception ex) {
            ErrorReporter.report(ex, action.logTag, ex.getLocalizedMessage());
        }
    }
}
