/*
 * Forwards the speech view callback to the owner's completion listener, which must be set before
 * the callback fires.
 */
package app.voice;

public final class CallbackAdapter implements SpeechView.Callback {
  public CallbackAdapter(OnboardingController owner) {
    this.owner = owner;
  }

  @Override
  public final void onCallback() {
    owner.completionListener.onComplete();
  }

  public final OnboardingController owner;
}
