/*
 * Submit handler for a SubmitQuestionView, whose question has no input field. A click sends the
 * fixed one-item list ["SUBMIT"], with answered set to false, to the navigator's advance under the
 * question's index.
 */
package app.survey;

import android.view.View;

import java.util.ArrayList;

public final class SubmitClickListener implements View.OnClickListener {
    public final Integer value;
    public final SubmitQuestionView questionView;
    public final QuestionNavigator callback;

    public SubmitClickListener(SubmitQuestionView submitQuestionView, QuestionNavigator questionNavigator, Integer num) {
        this.questionView = submitQuestionView;
        this.callback = questionNavigator;
        this.value = num;
    }

    public final void onClick(View view) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("SUBMIT");
        String questionType = this.questionView.q.questionType;
        Boolean answered = false;
        this.callback.advance(this.value, answered, arrayList);
    }
}
