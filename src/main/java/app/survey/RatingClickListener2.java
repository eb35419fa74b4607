/*
 * Handles a tap on a smiley cell: it repaints the cell with the selected drawable for its place in
 * the row, and 500 ms later runs DelayedAdvanceTask to submit that position.
 */
package app.survey;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.messaging.display.ColorUtils;

public final class RatingClickListener2 implements View.OnClickListener {
    public final SmileyRatingView ratingView;
    public final int position;
    public final TextView textView;
    public final int fillColor;
    public final int strokeColor;
    public final QuestionNavigator navigator;
    public final Integer index;

    public RatingClickListener2(SmileyRatingView ratingView, int position, TextView textView, int fillColor, int strokeColor, QuestionNavigator navigator, Integer index) {
        this.ratingView = ratingView;
        this.position = position;
        this.textView = textView;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.navigator = navigator;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Position 0 uses the start shape and the last option index the end shape, matching the
        // unselected drawables chosen in SmileyRatingView.
        if (position == 0) {
            textView.setBackground(ColorUtils.createBorderedShape(ratingView.getContext(), R.drawable.bg_rating_start_selected, fillColor, strokeColor));
        } else if (position == ratingView.question.options.length() - 1) {
            textView.setBackground(ColorUtils.createBorderedShape(ratingView.getContext(), R.drawable.bg_rating_end_selected, fillColor, strokeColor));
        } else {
            textView.setBackground(ColorUtils.createBorderedShape(ratingView.getContext(), R.drawable.bg_rating_option_selected, fillColor, strokeColor));
        }

        // The Handler uses the current thread's looper, and the delay keeps the highlight on
        // screen before the navigator replaces the question.
        new Handler().postDelayed(new DelayedAdvanceTask(ratingView, position, navigator, index), 500L);
    }
}
