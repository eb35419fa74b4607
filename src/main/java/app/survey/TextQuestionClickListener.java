/*
 * Click handler for the q_icon image of a TextQuestionView. A click calls advance with the
 * question index, true and an empty list, so whatever is typed in the text field is not sent.
 */
package app.survey;

import android.view.View;

import java.util.ArrayList;

public final class TextQuestionClickListener implements View.OnClickListener {

    public final Integer value;
    public final TextQuestionView questionView;
    public final QuestionNavigator callback;


    public TextQuestionClickListener(TextQuestionView textQuestionView, QuestionNavigator questionNavigator, Integer num) {
        this.questionView = textQuestionView;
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
