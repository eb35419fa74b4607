/*
 * Handles the skip icon on a smiley question by calling advance with skipped set and an empty
 * list, which makes the navigator dismiss the whole sheet without evaluating rules or saving an
 * answer.
 */
package app.survey;

import android.view.View;

import java.util.ArrayList;

public final class SkipClickListener implements View.OnClickListener {
    public final SmileyRatingView ratingView;
    public final QuestionNavigator navigator;
    public final Integer position;

    public SkipClickListener(SmileyRatingView ratingView, QuestionNavigator navigator, Integer position) {
        this.ratingView = ratingView;
        this.navigator = navigator;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String questionType = ratingView.question.questionType;
        Boolean skipped = true;

        final ArrayList items = new ArrayList();

        navigator.advance(position, skipped, items);
    }
}
