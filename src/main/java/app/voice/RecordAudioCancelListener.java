/*
 * Listens for a dialog's cancel and posts a PermissionDeniedEvent through the coachmark it was
 * built with.
 */
package app.voice;

import android.content.DialogInterface;

public final class RecordAudioCancelListener implements DialogInterface.OnCancelListener {
  public final OnboardingCoachmark callback;

  public RecordAudioCancelListener(OnboardingCoachmark cmp) {
    this.callback = cmp;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    // Cancelling the record-audio permission dialog is reported as a denial
    boolean dismissOrClickOnDialog = false;
    // The event name is the RECORD_AUDIO permission string with a .dialog.denied suffix, and both
    // boolean arguments are passed as false.
    String name = "android.permission.RECORD_AUDIO.dialog.denied";
    boolean canPromptAgain = false;
    PermissionDeniedEvent localEvent =
        new PermissionDeniedEvent(name, canPromptAgain, dismissOrClickOnDialog);
    OnboardingCoachmark.postEvent(callback, localEvent);
  }
}
