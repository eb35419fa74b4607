/*
 * OnboardingSuccess event carrying whether this was the first launch and whether it came from
 * setup, delivered to an OnboardingSuccessListener.
 */
package app.voice;

import android.app.Activity;

public final class OnboardingSuccessEvent extends BaseEvent {
  public boolean firstLaunch;
  public boolean fromSetup;

  public OnboardingSuccessEvent(boolean firstLaunch, boolean fromSetup, Activity activity) {
    super("OnboardingSuccess");
    this.firstLaunch = firstLaunch;
    this.fromSetup = fromSetup;
  }

  public interface OnboardingSuccessListener extends BaseEvent.Listener {
    void onOnboardingSuccess(OnboardingSuccessEvent event);
  }

  @Override
  public final void dispatch(Listener rawListener) {
    // Listeners get the event itself and read firstLaunch and fromSetup from it.
    OnboardingSuccessListener listener = (OnboardingSuccessListener)rawListener;
    listener.onOnboardingSuccess(this);
  }
}
