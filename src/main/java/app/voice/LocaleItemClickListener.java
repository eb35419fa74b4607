/*
 * Handles a tap on a locale row: it switches the recognizer's locale if the choice differs, closes
 * the shared dialog, and completes onboarding, passing whether the locale actually changed.
 */
package app.voice;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

public final class LocaleItemClickListener implements AdapterView.OnItemClickListener {
   public final OnboardingCoachmark owner;
   public final boolean hasMicrophonePermission;
   public final Activity activity;

   public LocaleItemClickListener(Activity activity, OnboardingCoachmark owner, boolean hasMicrophonePermission) {
      this.owner = owner;
      this.hasMicrophonePermission = hasMicrophonePermission;
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      try {
         boolean localeChanged = false;
         // The adapter's items must be Locale objects; anything else throws ClassCastException,
         // which the catch below reports.
         Locale selectedLocale = (Locale)parent.getItemAtPosition(position);
         // Choosing the already active locale leaves localeChanged false, so completeOnboarding is
         // told nothing changed.
         if (!selectedLocale.equals(((RecognitionLauncher)owner.localeManager).getLocale())) {
            ((RecognitionLauncher)owner.localeManager).setLocale(selectedLocale);
            localeChanged = true;
         }

         owner.dialog.dismiss();
         ViewUtils.completeOnboarding(hasMicrophonePermission, localeChanged, owner.config.identifier, activity, owner.localeManager);
      } catch (Exception e) {
         ErrorReporter.report(e, owner.logTag, e.getLocalizedMessage());
      }
   }
}
