/*
 * Click handler for the q_icon image of an OptionListQuestionView; each click calls the
 * navigator's advance with the question index, true and a fresh empty list, so nothing picked from
 * the options is passed.
 */
package app.survey;

import android.view.View;

import java.util.ArrayList;

public final class ChoiceViewClickListener implements View.OnClickListener {

    public final Integer value;
    public final OptionListQuestionView questionView;
    public final QuestionNavigator callback;


    public ChoiceViewClickListener(OptionListQuestionView optionListQuestionView, QuestionNavigator questionNavigator, Integer num) {
        this.questionView = optionListQuestionView;
        this.callback = questionNavigator;
        this.value = num;
    }

    public final void onClick(View view) {
        String questionType = this.questionView.question.questionType;
        Boolean answered = true;
        ArrayList arrayList = new ArrayList();
        callback.advance(this.value, answered, arrayList);
    }
}
