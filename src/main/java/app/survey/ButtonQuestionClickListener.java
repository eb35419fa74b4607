/*
 * Click handler for the q_icon image of a SubmitQuestionView: on click it calls the navigator's
 * advance with the question index, true, and a new empty list, so no answer value goes with it.
 */
package app.survey;

import android.view.View;

import java.util.ArrayList;

public final class ButtonQuestionClickListener implements View.OnClickListener {

    public final SubmitQuestionView questionView;
    public final Integer value;

    public final QuestionNavigator callback;

    public ButtonQuestionClickListener(SubmitQuestionView submitQuestionView, QuestionNavigator questionNavigator, Integer num) {
        this.questionView = submitQuestionView;
        this.callback = questionNavigator;
        this.value = num;
    }

    public final void onClick(View view) {
        String questionType = this.questionView.q.questionType;
        Boolean answered = true;
        ArrayList arrayList = new ArrayList();
        callback.advance(this.value, answered, arrayList);
    }
}
