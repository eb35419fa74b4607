/*
 * Click handler for the onboarding coachmark that reports the record-audio permission dialog as
 * denied and then closes the dialog.
 */
package app.voice;

import android.Manifest;
import android.view.View;

public final class RecordPermissionClickListener implements View.OnClickListener {
    public final OnboardingCoachmark owner;

    public RecordPermissionClickListener(OnboardingCoachmark coach) {
        owner = coach;
    }

    @Override
    public final void onClick(View view) {
        OnboardingCoachmark coach = owner;
        try {
            // The permission string gets a .dialog.denied suffix, and the event is marked neither
            // retryable nor fatal.
            PermissionDeniedEvent event = new PermissionDeniedEvent(
                    Manifest.permission.RECORD_AUDIO + ".dialog.denied", false, false);
            OnboardingCoachmark.postEvent(coach, event);
            // Dismissal follows the post, so if posting throws, the dialog stays open; either
            // failure is reported under the coachmark's log tag.
            coach.dialog.dismiss();
        } catch (Exception e) {
            ErrorReporter.report(e, coach.logTag, e.getLocalizedMessage());
        }
    }
}
