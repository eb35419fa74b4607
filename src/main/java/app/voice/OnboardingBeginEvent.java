/*
 * An OnboardingBegin event that carries a step index. dispatch hands the event to
 * onOnboardingBegin, and throws ClassCastException for a listener that is not an
 * OnboardingBeginVisitor.
 */
package app.voice;

public final class OnboardingBeginEvent extends BaseEvent {
    public int stepIndex;

    public OnboardingBeginEvent(int stepIndex) {
        super("OnboardingBegin");
        this.stepIndex = stepIndex;
    }

    @Override
    public final void dispatch(Listener l) {
        ((OnboardingBeginEvent.OnboardingBeginVisitor)l).onOnboardingBegin(this);
    }

    public interface OnboardingBeginVisitor extends BaseEvent.Listener {
        void onOnboardingBegin(OnboardingBeginEvent event);
    }
}
