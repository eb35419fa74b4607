/*
 * Handles the later row of the locale dialog: it closes the owner's shared dialog, then completes
 * onboarding with localeChanged false, the stored permission flag and the owner's config
 * identifier.
 */
package app.voice;

import android.app.Activity;
import android.view.View;

public final class LaterClickListener implements View.OnClickListener {
   public final OnboardingCoachmark owner;
   public final boolean hasMicrophonePermission;
   public final Activity activity;

   public LaterClickListener(Activity activity, OnboardingCoachmark owner, boolean hasMicrophonePermission) {
      this.owner = owner;
      this.hasMicrophonePermission = hasMicrophonePermission;
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      try {
         // Exceptions from either step are logged under the owner's tag, not rethrown.
         owner.dialog.dismiss();
         ViewUtils.completeOnboarding(hasMicrophonePermission, false, owner.config.identifier, activity, owner.localeManager);
      } catch (Exception e) {
         ErrorReporter.report(e, owner.logTag, e.getLocalizedMessage());
      }
   }
}
