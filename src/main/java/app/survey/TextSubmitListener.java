/*
 * Submit handler for a TextQuestionView. A click reads the EditText's current text and sends it as
 * a one-item list, with answered set to false, to the navigator's advance.
 */
package app.survey;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public final class TextSubmitListener implements View.OnClickListener {

    public final Integer value;
    public final QuestionNavigator callback;
    public final EditText editText;
    public final TextQuestionView questionView;

    public TextSubmitListener(TextQuestionView textQuestionView, EditText editText, QuestionNavigator questionNavigator, Integer num) {
        this.questionView = textQuestionView;
        this.editText = editText;
        this.callback = questionNavigator;
        this.value = num;
    }

    public final void onClick(View view) {
        ArrayList arrayList = new ArrayList();
        // The list always holds exactly one entry, even when the field is blank.
        arrayList.add(this.editText.getText().toString());
        String questionType = this.questionView.question.questionType;
        Boolean answered = false;
        this.callback.advance(this.value, answered, arrayList);
    }
}
