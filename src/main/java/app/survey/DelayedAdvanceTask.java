/*
 * Submits a tapped smiley option once its delay ends, by calling advance with skipped false and a
 * one-item response list.
 */
package app.survey;

import java.util.ArrayList;

public final class DelayedAdvanceTask implements Runnable {
    public final SmileyRatingView ratingView;
    public final int position;
    public final QuestionNavigator navigator;
    public final Integer index;

    public DelayedAdvanceTask(SmileyRatingView ratingView, int position, QuestionNavigator navigator, Integer index) {
        this.ratingView = ratingView;
        this.position = position;
        this.navigator = navigator;
        this.index = index;
    }

    @Override
    public final void run() {
        String questionType = ratingView.question.questionType;

        final ArrayList responses = new ArrayList();
        // The only response is the option's zero-based position as text, e.g. "2" for the third
        // smiley, and on-action names are matched against it.
        responses.add(String.valueOf(position));
        
        Boolean skipped = false;
        navigator.advance(index, skipped, responses);
    }
}
