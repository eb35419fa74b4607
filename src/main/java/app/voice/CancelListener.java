/*
 * When the dialog is cancelled, ends the intro by calling ViewUtils.finishIntro with reason code
 * 2, the stored dismissOnCancel flag and the activity. An exception from that call is reported
 * through ErrorReporter under the presenter's log tag instead of reaching the dialog.
 */
package app.voice;

import android.app.Activity;
import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final boolean dismissOnCancel;
    public final OnboardingCoachmark presenter;
    public final Activity activity;

    public CancelListener(Activity context, OnboardingCoachmark host, boolean dismissOnCancel) {
        this.presenter = host;
        this.dismissOnCancel = dismissOnCancel;
        this.activity = context;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        try {
            final int reason = 2;
            ViewUtils.finishIntro(dismissOnCancel, reason, activity);
        } catch (Exception ex) {
            ErrorReporter.report(ex, presenter.logTag, ex.getLocalizedMessage());
        }
    }
}
