/*
 * Handles a tap on one score button of a RatingView by redrawing that button as selected, then
 * posting a DelayedAnswerTask so the answer is sent 500 ms later. The shape depends on whether the
 * position is the first, last or a middle value of the question's scale. When colorByScore is set,
 * the fill is then replaced by a colour picked from the score band.
 */
package app.survey;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.messaging.display.ColorUtils;

public final class ScoreColorClickListener implements View.OnClickListener {
    public final TextView button;
    public final boolean colorByScore;
    public final int fillColor;
    public final int position;
    public final int strokeColor;
    public final Integer value;
    public final RatingView ratingView;
    public final QuestionNavigator callback;

    public ScoreColorClickListener(RatingView progressRatingView, int position, TextView textView, int fillColor, int strokeColor, boolean colorByScore, QuestionNavigator questionNavigator, Integer num) {
        this.ratingView = progressRatingView;
        this.position = position;
        this.button = textView;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.colorByScore = colorByScore;
        this.callback = questionNavigator;
        this.value = num;
    }

    /**
     * new Handler() uses the calling thread's Looper, so the delayed task runs on the thread that
     * handled the click; each tap posts its own task, so two taps within the delay both call
     * advance.
     */
    public final void onClick(View view) {
        int scoreColor;
        int drawableId;
        // scaleRangeStart is tested first, so if start and end are equal the start shape is used.
        if (this.position == this.ratingView.question.scaleRangeStart.intValue()) {
            this.button.setBackground(ColorUtils.createBorderedShape(this.ratingView.getContext(), R.drawable.oval_button_with_end_text, this.fillColor, this.strokeColor));
        } else if (this.position == this.ratingView.question.scaleRangeEnd.intValue()) {
            this.button.setBackground(ColorUtils.createBorderedShape(this.ratingView.getContext(), R.drawable.oval_button_with_end_text_2, this.fillColor, this.strokeColor));
        } else {
            this.button.setBackground(ColorUtils.createBorderedShape(this.ratingView.getContext(), R.drawable.oval_button, this.fillColor, this.strokeColor));
        }

        // When colorByScore is true, this second background replaces the one just set. It keeps
        // the same start, end or middle shape but uses the white variant, with fill and stroke
        // both in the band colour.
        if (this.colorByScore) {
            // Scores up to 6 are detractors, up to 8 passives, above that promoters
            if (this.position <= 6) {
                // Color.parseColor throws IllegalArgumentException if the question's colour string
                // is not a recognised colour.
                scoreColor = Color.parseColor(this.ratingView.question.detractorColor);
            } else if (this.position <= 8) {
                // For example, position 7 is above 6 but not above 8, so it takes passiveColor; 9
                // or higher takes promoterColor.
                scoreColor = Color.parseColor(this.ratingView.question.passiveColor);
            } else {
                scoreColor = Color.parseColor(this.ratingView.question.promoterColor);
            }

            if (this.position == this.ratingView.question.scaleRangeStart.intValue()) {
                drawableId = R.drawable.oval_button_with_end_text_white;
            } else {
                drawableId = this.position == this.ratingView.question.scaleRangeEnd.intValue() ? R.drawable.oval_button_with_end_text_2_white : R.drawable.oval_button_white;
            }

            this.button.setBackground(ColorUtils.createBorderedShape(this.ratingView.getContext(), drawableId, scoreColor, scoreColor));
        }

        // Let the highlighted choice show briefly before answering
        new Handler().postDelayed(
                new DelayedAnswerTask(this.ratingView, this.position, this.callback, this.value),
                500
        );
    }
}
