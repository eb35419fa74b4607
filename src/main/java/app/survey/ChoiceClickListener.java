/*
 * Click handler for the q_icon image of a MultiChoiceQuestionView; a click calls advance with the
 * question index, true and an empty list, so it ignores any options the user has selected.
 */
package app.survey;

import android.view.View;

import java.util.ArrayList;

public final class ChoiceClickListener implements View.OnClickListener {
    public final Integer value;
    public final MultiChoiceQuestionView questionView;

    public final QuestionNavigator callback;

    public ChoiceClickListener(MultiChoiceQuestionView multiChoiceQuestionView, QuestionNavigator questionNavigator, Integer num) {
        this.questionView = multiChoiceQuestionView;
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
