/*
 * On long click, opens the locale change dialog of the onboarding coachmark over the current
 * activity, but only when the overlay has a callback and the controller holds a coachmark.
 */
package app.voice;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
  public LongClickHandler(VoiceAssistOverlay owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onLongClick(View view) {
    if (owner.callback != null) {
      try {
        OnboardingCoachmark bubble =
                owner.callback.controller.bubble;
        if(bubble != null) {
          bubble.showLocaleChangeDialog(NavigationHost.getInstance().getCurrentActivity());
        }
      } catch (Exception e) {
        String cause = e.getLocalizedMessage();
        ErrorReporter.report(e, "mb", cause);
      }
    }
    return false;   //true to consume event
  }

  public final VoiceAssistOverlay owner;
}
