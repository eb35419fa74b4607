/*
 * Key listener for a coachmark dialog that consumes the back key. It dismisses the dialog, then
 * the optional hint overlay, and then lets ViewUtils.finishIntro use finishOnBack to decide
 * whether the activity ends.
 */
package app.voice;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final OnboardingCoachmark dialog;
    public final HintOverlay controller;
    public final boolean finishOnBack;
    public final Activity activity;

    public DialogBackKeyListener(Activity activity, OnboardingCoachmark dialog,
                                 HintOverlay controller, boolean finishOnBack) {
        this.dialog = dialog;
        this.controller = controller;
        this.finishOnBack = finishOnBack;
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dialog.dismiss();
            // The overlay may be null, so it is dismissed only when present.
            if (this.controller != null) {
                this.controller.dismiss();
            }
            ViewUtils.finishIntro(this.finishOnBack, 4, this.activity);
            // Returning true marks the back press as handled; every other key returns false and
            // keeps its default handling.
            return true;
        }

        return false;
    }
}
