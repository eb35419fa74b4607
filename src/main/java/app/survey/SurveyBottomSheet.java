/*
 * Hosts a survey in a bottom-sheet dialog. show builds the sheet, stores the question list and
 * flags, creates the QuestionNavigator, and adds the first question's view to the container. The
 * navigator then reads and replaces the content field as the user moves through questions, and
 * calls dismissSafely to close.
 */
package app.survey;

import app.media.QuestionHolder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.List;

import app.flow.SurveyQuestion;
import app.messaging.display.ColorUtils;

public final class SurveyBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public QuestionNavigator controller;

    public QuestionHolder content;

    public List<SurveyQuestion> questions;

    public Boolean dismissable;
    public String message;
    public String studyId;

    public Boolean hideProgress;

    public SurveyBottomSheet(Activity activity) {
        super(activity, 2131952770);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(2131493015, null);
        setContentView(view);
        // Every dismissal, from any path, clears the shared pause flag through this listener.
        setOnDismissListener(new SurveyDismissListener());
    }

    public static SurveyBottomSheet show(Activity activity, String studyId, List questions, Boolean dismissable, String message, Boolean hideProgress) {
        SurveyBottomSheet bottomSheet = new SurveyBottomSheet(activity);
        bottomSheet.studyId = studyId;
        bottomSheet.questions = questions;
        bottomSheet.dismissable = dismissable;
        bottomSheet.message = message;
        bottomSheet.hideProgress = hideProgress;

        NestedScrollView scrollView = bottomSheet.findViewById(R.id.scrollView);
        LinearLayout container = bottomSheet.findViewById(R.id.box_container);

        int primaryColor = ColorUtils.parseColorOrDefault(bottomSheet.getContext(), R.color.primary, ColorUtils.primaryColor);
        container.setBackgroundColor(primaryColor);

        // content and controller are set before the empty check, so neither is null on any
        // returned sheet.
        bottomSheet.content = new QuestionHolder(2);
        bottomSheet.controller = new QuestionNavigator(bottomSheet, container, scrollView);

        // A null or empty list closes the sheet at once, but the sheet is still returned to the
        // caller.
        if (bottomSheet.questions == null || bottomSheet.questions.size() == 0) {
            bottomSheet.dismissSafely();
            return bottomSheet;
        }

        bottomSheet.content = new QuestionHolder(bottomSheet.getContext(), 0, bottomSheet.questions, bottomSheet.controller, bottomSheet.hideProgress);
        LinearLayout questionView = (LinearLayout)bottomSheet.content.value;
        if (questionView != null) {
            container.addView(questionView);
            try {
                bottomSheet.getBehavior().setState(3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // If the holder yields no view for the first question, the sheet is closed.
            bottomSheet.dismissSafely();
        }

        return bottomSheet;
    }

    public final void dismissSafely() {
        // Exceptions from dismiss are logged and swallowed, so any navigation path can close the
        // sheet without guarding the call.
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
