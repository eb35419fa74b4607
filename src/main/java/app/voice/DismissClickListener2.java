/*
 * On click, dismisses the coachmark's dialog, then finishes the intro through
 * ViewUtils.finishIntro with the stored flag, 1 and the activity.
 */
package app.voice;

import android.app.Activity;
import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final OnboardingCoachmark owner;
    public final boolean dismissOnClick;
    public final Activity activity;

    public DismissClickListener2(Activity activity, OnboardingCoachmark onboardingCoachmark, boolean dismissOnClick) {
        this.owner = onboardingCoachmark;
        this.dismissOnClick = dismissOnClick;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OnboardingCoachmark onboardingCoachmark = this.owner;
        // A failure in either step is reported under the coachmark's logTag instead of
        // propagating. If dismiss throws, finishIntro is skipped.
        try {
            onboardingCoachmark.dialog.dismiss();
            ViewUtils.finishIntro(this.dismissOnClick, 1, this.activity);
        } catch (Exception exc) {
            ErrorReporter.report(exc, onboardingCoachmark.logTag, exc.getLocalizedMessage());
        }
    }
}
