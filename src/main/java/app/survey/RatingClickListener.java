/*
 * Click handler holding a RatingView. A click calls the navigator's advance with the stored value,
 * true, and an empty list, so unlike DelayedAnswerTask no rating position is sent.
 */
package app.survey;

import android.view.View;

import java.util.ArrayList;

public final class RatingClickListener implements View.OnClickListener {

    public final Integer value;


    public final RatingView ratingView;
    public final QuestionNavigator callback;

    public RatingClickListener(RatingView progressRatingView, QuestionNavigator questionNavigator, Integer num) {
        this.ratingView = progressRatingView;
        this.callback = questionNavigator;
        this.value = num;
    }

    public final void onClick(View view) {
        String questionType = this.ratingView.question.questionType;
        Boolean answered = true;
        ArrayList arrayList = new ArrayList();
        callback.advance(this.value, answered, arrayList);
    }
}
