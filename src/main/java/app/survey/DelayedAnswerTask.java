/*
 * Deferred answer for a rating question: ScoreColorClickListener posts it 500 ms after a score
 * tap. When it runs, it sends the tapped position as a one-item string list with answered set to
 * false, so position 7 becomes ["7"].
 */
package app.survey;

import java.util.ArrayList;

public final class DelayedAnswerTask implements Runnable {
    public final int position;
    public final Integer value;
    public final RatingView ratingView;
    public final QuestionNavigator callback;

    public DelayedAnswerTask(RatingView progressRatingView, int position, QuestionNavigator questionNavigator, Integer num) {
        this.ratingView = progressRatingView;
        this.position = position;
        this.callback = questionNavigator;
        this.value = num;
    }

    public final void run() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(String.valueOf(this.position));
        String questionType = this.ratingView.question.questionType;
        Boolean answered = false;
        this.callback.advance(this.value, answered, arrayList);
    }
}
