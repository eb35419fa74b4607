/*
 * Submit handler for a MultiChoiceQuestionView. When clicked it walks optionsLayout's children in
 * order and gathers the value of each selected SelectableOptionView. It then passes that list,
 * with answered set to false, to the navigator's advance.
 */
package app.survey;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.options.SelectableOptionView;

public final class MultiChoiceSubmitListener implements View.OnClickListener {
    public final Integer value;
    public final LinearLayout optionsLayout;
    public final MultiChoiceQuestionView questionView;
    public final QuestionNavigator callback;

    public MultiChoiceSubmitListener(MultiChoiceQuestionView multiChoiceQuestionView, LinearLayout linearLayout, QuestionNavigator questionNavigator, Integer num) {
        this.questionView = multiChoiceQuestionView;
        this.optionsLayout = linearLayout;
        this.callback = questionNavigator;
        this.value = num;
    }

    public final void onClick(View view) {
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        // Collect the values of all selected options
        while (i2 < this.optionsLayout.getChildCount()) {
            // Every child must be a SelectableOptionView or this cast throws ClassCastException;
            // with nothing selected the list goes out empty.
            SelectableOptionView selectableOptionView = (SelectableOptionView) this.optionsLayout.getChildAt(i2);
            if (selectableOptionView.isSelected()) {
                arrayList.add(selectableOptionView.value);
            }
            i2++;
        }
        String questionType = this.questionView.question.questionType;
        Boolean answered = false;
        // Selection is read at click time, so the list reflects the state when the button was
        // pressed.
        callback.advance(this.value, answered, arrayList);
    }
}
