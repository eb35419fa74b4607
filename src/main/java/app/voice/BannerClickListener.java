/*
 * Handles a tap on the banner's secondary button. It dismisses the progress helper of the banner's
 * screen context, clears it from the view model and posts a permission-denied event for the
 * audio-recording hint. Any exception is reported rather than thrown back to the view.
 */
package app.voice;

import android.view.View;

public final class BannerClickListener implements View.OnClickListener {

    public final HintBannerView banner;

    public BannerClickListener(HintBannerView banner) {
        this.banner = banner;
    }

    public final void onClick(View view) {

        try {

            ScreenContext action = this.banner.action;

            // A banner built without an action makes the tap a no-op.
            if (action != null) {

                action.viewModel.progressHelper.dismiss(action.activity);

                OnboardingCoachmark viewModel = action.viewModel;

                viewModel.progressHelper = null;

                String actionName = "android.permission.RECORD_AUDIO.hint.bg";

                OnboardingCoachmark.postEvent(viewModel,
                        new PermissionDeniedEvent(actionName, false, false));
            }

        } catch (Exception ex) {
            ErrorReporter.report(ex, "TAG", ex.getLocalizedMessage());
        }
    }
}
