/*
 * Handles the ways a HintOverlay coachmark can end during onboarding. Each path that ends it
 * dismisses the overlay, clears controller.countIncremented and posts a
 * UserCoachMarkDismissedEvent with a distinct second argument: 1 update, 6 close, 3 open, 2
 * cancel, 4 the onError path. Update, close and open also show the onboarding dialog when
 * ViewUtils.ensureOnboarded passes. Cancel and the onError path instead highlight the stored view.
 * onError counts its calls in controller.coachmarkStep, which is shared across calls.
 */
package app.voice;

import android.app.Activity;
import android.view.View;

public final class OnboardingStepListener implements StateListener {
    public final OnboardingCoachmark controller;
    public final View view;
    public final Activity activity;

    @Override
    public final void onUpdate(HintOverlay hintOverlay) {
        hintOverlay.dismiss();
        controller.countIncremented = false;
        if (ViewUtils.ensureOnboarded(controller.localeManager)) {
            ViewUtils.postBlockingEvent(4);
            controller.showOnboardingDialog(activity, UiConfig.skipInfoDialogFromOnboardingCm.getBoolean());
        }
        OnboardingCoachmark.postEvent(controller, new UserCoachMarkDismissedEvent(1, 1));
    }

    @Override
    public final void onClose(HintOverlay hintOverlay) {
        hintOverlay.dismiss();
        controller.countIncremented = false;
        if (ViewUtils.ensureOnboarded(controller.localeManager)) {
            ViewUtils.postBlockingEvent(4);
            controller.showOnboardingDialog(activity, UiConfig.skipInfoDialogFromOnboardingCm.getBoolean());
        }
        OnboardingCoachmark.postEvent(controller, new UserCoachMarkDismissedEvent(1, 6));
    }

    @Override
    public final void onError(HintOverlay hintOverlay) {
        // Threshold 1 acts at once, and 0 or below ignores the call. Above 1, calls are counted in
        // coachmarkStep, and the listener acts only when the count reaches the threshold, then
        // resets it. With threshold 3, the first two calls return and the third dismisses and
        // highlights.
        if (UiConfig.backgroundDimClickDismissOnboardingThreshold.getInt() != 1) {
            if (UiConfig.backgroundDimClickDismissOnboardingThreshold.getInt() <= 1) {
                return;
            } else if (++controller.coachmarkStep == UiConfig.backgroundDimClickDismissOnboardingThreshold.getInt()) {
                controller.coachmarkStep = 0;
            } else {
                return;
            }
        }

        dispatchStepView(hintOverlay, view);
    }

    @Override
    public final void onOpen(HintOverlay hintOverlay) {
        hintOverlay.dismiss();
        controller.countIncremented = false;
        if (ViewUtils.ensureOnboarded(controller.localeManager)) {
            // Unlike onUpdate and onClose, this path posts blocking event 2 before showing the
            // dialog.
            ViewUtils.postBlockingEvent(2);
            controller.showOnboardingDialog(activity, UiConfig.skipInfoDialogFromOnboardingCm.getBoolean());
        }
        OnboardingCoachmark.postEvent(controller, new UserCoachMarkDismissedEvent(1, 3));
    }

    @Override
    public final void onCancel(HintOverlay hintOverlay) {
        hintOverlay.dismiss();
        controller.countIncremented = false;
        OnboardingCoachmark.postEvent(controller, new UserCoachMarkDismissedEvent(1, 2));
        OnboardingCoachmark.highlightView(view);
    }

    /**
     * Shared end of the onError path. onError passes the stored view, which is highlighted after
     * event code 4 is posted.
     */
    public final void dispatchStepView(HintOverlay hintOverlay, View view) {
        hintOverlay.dismiss();
        controller.countIncremented = false;
        OnboardingCoachmark.postEvent(controller, new UserCoachMarkDismissedEvent(1, 4));
        OnboardingCoachmark.highlightView(view);
    }

    public OnboardingStepListener(OnboardingCoachmark controller, Activity activity, View view) {
        this.controller = controller;
        this.activity = activity;
        this.view = view;
    }
}
