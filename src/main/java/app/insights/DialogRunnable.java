/*
 * A Runnable that opens a survey bottom sheet for one study on the current started activity. It
 * marks the SDK paused while the sheet is up so that no other dialog opens on top of it.
 */
package app.insights;

import app.survey.SurveyBottomSheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class DialogRunnable implements Runnable {
    public final Context context;
    public final String studyId;
    public final List studies;
    public final Boolean previewMode;
    public final String flowId;
    public final Boolean showOnce;

    public DialogRunnable(Context context, String str, ArrayList arrayList, Boolean bool, String str2, Boolean bool2) {
        this.context = context;
        this.studyId = str;
        this.studies = arrayList;
        this.previewMode = bool;
        this.flowId = str2;
        this.showOnce = bool2;
    }

    @Override
    public final void run() {
        String str = this.studyId;
        List list = this.studies;
        Boolean bool = this.previewMode;
        String str2 = this.flowId;
        Boolean bool2 = this.showOnce;
        Activity currentActivity = CampaignHelper.getCurrentActivity(this.context);
        // Does nothing if no activity is at least started, or if another dialog has already paused
        // the SDK.
        if (currentActivity == null || SdkState.getInstance().isPaused) {
            return;
        }
        try {
            Dialog dialog = SurveyBottomSheet.show(currentActivity, str, list, bool, str2, bool2);
            // The pause flag is set after the sheet is built and before it is shown, so a build
            // failure never leaves it set.
            SdkState.getInstance().isPaused = Boolean.TRUE;
            dialog.show();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("studyId", str);
            SdkState.getInstance().getClass();
            SdkState.getInstance().getClass();
        } catch (Exception e) {
            // A failure to build or show the sheet is logged and the pause flag is cleared.
            SdkState.getInstance().isPaused = Boolean.FALSE;
            e.printStackTrace();
        }
    }
}
