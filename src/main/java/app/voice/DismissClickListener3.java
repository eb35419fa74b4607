/*
 * Click handler that closes an onboarding coachmark. It dismisses the coachmark's dialog when one
 * is showing, finishes the intro through ViewUtils using the dismissOnClose flag, and then
 * dismisses the optional HintOverlay. All three steps run inside one try block, so a failure skips
 * the steps after it and is reported under the coachmark's log tag.
 */
package app.voice;

import android.app.Activity;
import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    public final OnboardingCoachmark owner;
    public final boolean dismissOnClose;
    public final Activity activity;
    public final HintOverlay callback;

    public DismissClickListener3(Activity activity, OnboardingCoachmark owner, HintOverlay callback, boolean dismissOnClose) {
        this.owner = owner;
        this.dismissOnClose = dismissOnClose;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        OnboardingCoachmark coachmark = owner;
        try{
            if(coachmark.dialog != null){
                coachmark.dialog.dismiss();
            }
            ViewUtils.finishIntro(dismissOnClose, 4, activity);

            if(callback != null){
                callback.dismiss();
            }

        }catch (Exception e){
            ErrorReporter.report(e, coachmark.logTag, e.getLocalizedMessage());
        }
    }
}
