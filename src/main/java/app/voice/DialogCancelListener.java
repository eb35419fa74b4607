/*
 * Handles cancelling the locale-choice dialog by finishing the intro with the
 * microphone-permission flag captured when the dialog was built.
 */
package app.voice;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   public final OnboardingCoachmark owner;
   public final boolean hasMicrophonePermission;
   public final Activity activity;

   public DialogCancelListener(Activity activity, OnboardingCoachmark owner, boolean hasMicrophonePermission) {
      this.owner = owner;
      this.hasMicrophonePermission = hasMicrophonePermission;
      this.activity = activity;
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      try {
         // Exceptions are reported under the owner's log tag instead of leaving the dialog
         // callback.
         ViewUtils.finishIntro(hasMicrophonePermission, 6, activity);
      } catch (Exception e) {
         ErrorReporter.report(e, owner.logTag, e.getLocalizedMessage());
      }
   }
}
