package app.voice;

import android.view.View;

/**
 * The language tip at the surface's locale switch. A tap on the tip or the switch dismisses it and
 * opens the locale dialog; a cancel only dismisses it. Each dismissal posts the coach-mark event
 * of type 3 (language tip) with the action, as the onboarding hint does with type 2.
 */
public final class LanguageTipListener implements StateListener {
    public final OnboardingCoachmark coachmark;
    public final View languageView;

    public LanguageTipListener(OnboardingCoachmark coachmark, View languageView) {
        this.coachmark = coachmark;
        this.languageView = languageView;
    }

    @Override
    public final void onOpen(HintOverlay overlay) {
        overlay.dismiss();
        if (languageView != null && languageView.getContext() instanceof android.app.Activity) {
            coachmark.showLocaleChangeDialog((android.app.Activity) languageView.getContext());
        }
        OnboardingCoachmark.postEvent(coachmark, new UserCoachMarkDismissedEvent(3, 3));
    }

    @Override
    public final void onUpdate(HintOverlay overlay) {
        onOpen(overlay);
    }

    @Override
    public final void onError(HintOverlay overlay) {
    }

    @Override
    public final void onCancel(HintOverlay overlay) {
        overlay.dismiss();
        OnboardingCoachmark.postEvent(coachmark, new UserCoachMarkDismissedEvent(3, 2));
    }

    @Override
    public final void onClose(HintOverlay overlay) {
    }
}
