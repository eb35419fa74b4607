/*
 * Sets the shared SdkState pause flag back to false whenever the attached dialog is dismissed.
 */
package app.survey;

import android.content.DialogInterface;

import app.insights.SdkState;

public final class SurveyDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SdkState.getInstance().isPaused = false;
    }

}
