/*
 * Handles the outcomes of a coachmark HintOverlay for an OnboardingCoachmark. Four of the
 * callbacks dismiss the overlay and post UserCoachMarkDismissedEvent with first argument 3 and a
 * different second code: update 1, cancel 2, open 3 and error 4. onOpen clicks the wrapped view
 * before dismissing, so the click still reaches it.
 */
package app.voice;

import android.view.View;
import android.widget.TextView;

public final class DialogButtonListener implements StateListener {
    public final OnboardingCoachmark owner;
    public final View view;

    public DialogButtonListener(OnboardingCoachmark onboardingCoachmark, TextView textView) {
        this.owner = onboardingCoachmark;
        this.view = textView;
    }

    @Override
    public final void onCancel(HintOverlay self) {
        self.dismiss();
        OnboardingCoachmark.postEvent(owner, new UserCoachMarkDismissedEvent(3, 2));
    }

    @Override
    public final void onError(HintOverlay self) {
        self.dismiss();
        OnboardingCoachmark.postEvent(owner, new UserCoachMarkDismissedEvent(3, 4));
    }

    @Override
    public final void onOpen(HintOverlay self) {
        view.performClick();
        self.dismiss();
        OnboardingCoachmark.postEvent(owner, new UserCoachMarkDismissedEvent(3, 3));
    }

    @Override
    public final void onUpdate(HintOverlay self) {
        self.dismiss();
        OnboardingCoachmark.postEvent(owner, new UserCoachMarkDismissedEvent(3, 1));
    }

    /**
     * Closing posts no event and leaves the overlay as it is.
     */
    @Override
    public final void onClose(HintOverlay self) {
    }
}
