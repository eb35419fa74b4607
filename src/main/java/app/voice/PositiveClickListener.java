/*
 * Handles a tap on the locale dialog's title: it closes the owner's dialog and finishes the intro
 * with the stored microphone-permission flag.
 */
package app.voice;

import android.app.Activity;
import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {
   public final OnboardingCoachmark owner;
   public final boolean hasMicrophonePermission;
   public final Activity activity;

   public PositiveClickListener(Activity activity, OnboardingCoachmark owner, boolean hasMicrophonePermission) {
      this.owner = owner;
      this.hasMicrophonePermission = hasMicrophonePermission;
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      try {
         owner.dialog.dismiss();
         // The dismissal runs first, so the dialog is closed even if finishIntro throws; that
         // exception is logged under the owner's tag.
         ViewUtils.finishIntro(hasMicrophonePermission, 5, activity);
      } catch (Exception e) {
         ErrorReporter.report(e, owner.logTag, e.getLocalizedMessage());
      }
   }
}
