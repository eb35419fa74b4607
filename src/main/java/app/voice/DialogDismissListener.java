/*
 * On click, if the banner's screen context is set, dismisses the view model's progress helper for
 * that activity and clears the reference. It then calls ViewUtils.ensureOnboarded with the view
 * model's locale manager; with no context set, nothing happens.
 */
package app.voice;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final HintBannerView holder;

    public DialogDismissListener(HintBannerView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        HintBannerView holder = this.holder;
        ScreenContext action = holder.action;
        if (action != null) {
            action.viewModel.progressHelper.dismiss(action.activity);
            action.viewModel.progressHelper = null;
            OnboardingCoachmark onboardingCoachmark = action.viewModel;
            ViewUtils.ensureOnboarded(onboardingCoachmark.localeManager);
        }
    }
}
