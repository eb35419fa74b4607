/*
 * Handles a hint overlay's state callbacks. On open it dismisses the overlay and any presenter
 * dialog, then asks the presenter to show the locale dialog. On error it dismisses both and ends
 * the intro with reason code 3. Close, update and cancel do nothing.
 */
package app.voice;

import android.app.Activity;
import android.app.Dialog;

public final class DialogActionListener implements StateListener {
    public final OnboardingCoachmark presenter;
    public final Activity activity;
    public final boolean usePrompt;

    public DialogActionListener(Activity activity, OnboardingCoachmark presenter, boolean usePrompt) {
        this.presenter = presenter;
        this.activity = activity;
        this.usePrompt = usePrompt;
    }

    @Override
    public void onOpen(HintOverlay host) {
        host.dismiss();
        // Closed before showLocaleDialog runs, so the old dialog is gone when the new one is
        // shown.
        if (presenter.dialog != null) {
            presenter.dialog.dismiss();
        }
        presenter.showLocaleDialog(activity);
    }

    @Override
    public void onClose(HintOverlay host) {
    }

    @Override
    public void onUpdate(HintOverlay host) {
    }

    @Override
    public void onCancel(HintOverlay host) {
    }

    @Override
    public void onError(HintOverlay host) {
        host.dismiss();
        if (presenter.dialog != null) {
            presenter.dialog.dismiss();
        }
        final int cancelReason = 3;
        ViewUtils.finishIntro(usePrompt, cancelReason, activity);
    }
}
