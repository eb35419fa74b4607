/*
 * Builds the view for a numeric scale question: one cell per integer from the question's scale
 * start to its end. The cells sit in a layout that also shows the question text, description,
 * progress bar, optional labels and a skip icon. Colors come from resource values with ColorUtils
 * defaults. Each cell gets a ScoreColorClickListener, and the skip icon gets a
 * RatingClickListener, each carrying the navigator and question index.
 */
package app.survey;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import app.flow.SurveyQuestion;
import app.messaging.display.ColorUtils;

public final class RatingView extends LinearLayout {
    public SurveyQuestion question;

    public RatingView(Context context, Integer index, List<SurveyQuestion> questions, QuestionNavigator nav, Boolean hideProgress) {
        super(context);
        question = questions.get(index);
        inflate(getContext(), R.layout.rating, this);

        LinearLayout box = findViewById(R.id.miniBox);
        int primaryColor = ColorUtils.parseColorOrDefault(getContext(), R.color.primary, ColorUtils.primaryColor);
        box.setBackgroundColor(primaryColor);

        ImageView skip = findViewById(R.id.skipIcon);
        skip.setOnClickListener(new RatingClickListener(this, nav, index));

        int secondaryColor = ColorUtils.parseColorOrDefault(getContext(), R.color.secondary, ColorUtils.secondaryColor);
        skip.setImageDrawable(ColorUtils.createTintedDrawable(getContext(), R.drawable.ic_x, secondaryColor));

        TextView question_text = findViewById(R.id.question);
        int tertiaryColor = ColorUtils.parseColorOrDefault(getContext(), R.color.tertiary, ColorUtils.tertiaryColor);
        question_text.setTextColor(tertiaryColor);
        question_text.setText(question.questionText);

        TextView description = findViewById(R.id.descriptionText);
        description.setTextColor(secondaryColor);
        if (question.description.equals("")) {
            description.setVisibility(GONE);
        } else {
            description.setText(question.description);
        }

        ProgressBar progressView = findViewById(R.id.progressBar);
        int highlightColor = ColorUtils.parseColorOrDefault(getContext(), R.color.highlight, ColorUtils.highlightColor);
        int progressBackgroundColor = ColorUtils.parseColorOrDefault(getContext(), R.color.progressBackground, ColorUtils.progressBackgroundTint);
        ColorUtils.tintProgress(progressView, highlightColor);
        ColorUtils.tintProgressBackground(progressView, progressBackgroundColor);
        // Progress counts one extra step beyond the questions, using integer division. Index 0 of
        // 3 gives 100 / 4 = 25 and index 2 of 3 gives 75, so the bar never reaches 100 on a
        // question.
        int progress = (index + 1) * 100 / (questions.size() + 1);
        progressView.setProgress(progress);

        TextView progressText = findViewById(R.id.progressText);
        progressText.setTextColor(secondaryColor);
        // hideProgress hides only the text; the bar itself stays visible.
        if (hideProgress) {
            progressText.setVisibility(GONE);
        }

        LinearLayout ratingBar = findViewById(R.id.ratingBar);
        LinearLayout legendRow = findViewById(R.id.legendRow);
        TextView lowLabel = findViewById(R.id.lowLabel);
        TextView highLabel = findViewById(R.id.highLabel);

        int accentColor = ColorUtils.parseColorOrDefault(getContext(), R.color.accent, ColorUtils.accentColor);
        int bgColor = ColorUtils.parseColorOrDefault(getContext(), R.color.questionBg, ColorUtils.backgroundColor);
        int defaultBorderColor = ColorUtils.parseColorOrDefault(getContext(), R.color.defaultBorder, ColorUtils.borderColor);

        lowLabel.setTextColor(accentColor);
        highLabel.setTextColor(accentColor);
        // The legend row is shown only when both labels are non-empty.
        if (question.lowLabel.equals("") || question.highLabel.equals("")) {
            legendRow.setVisibility(GONE);
        } else {
            lowLabel.setText(question.lowLabel);
            highLabel.setText(question.highLabel);
        }

        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounded to the nearest pixel: at density 2.0, 60 * 2.0 + 0.5 = 120.5, which truncates to
        // 120.
        int circleSize = (int) (60.0f * scale + 0.5f); // Convert 60dp to pixels

        // Score colors apply only to a colored 0 to 10 scale; any other range, such as 1 to 5,
        // gets the plain style even when isColored is set.
        boolean showColors = question.isColored && question.scaleRangeStart == 0 && question.scaleRangeEnd == 10;

        // The range is inclusive, so 0 to 10 yields eleven cells, and a start above the end yields
        // none. Each cell gets equal weight across the bar.
        for (int i = question.scaleRangeStart; i <= question.scaleRangeEnd; i++) {
            TextView tv = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, circleSize);
            params.weight = 1.0f;
            tv.setLayoutParams(params);
            tv.setText(String.valueOf(i));
            tv.setTextColor(accentColor);
            tv.setGravity(17); // Gravity.CENTER
            tv.setTextSize(TypedValue.applyDimension(2, 5f, getResources().getDisplayMetrics()));
            
            // Start and end cells use their own drawables; a one-value range gets only the start
            // drawable.
            if (i == question.scaleRangeStart) {
                tv.setBackground(ColorUtils.createBorderedShape(getContext(), R.drawable.bg_rating_start, bgColor, defaultBorderColor));
            } else if (i == question.scaleRangeEnd) {
                tv.setBackground(ColorUtils.createBorderedShape(getContext(), R.drawable.bg_rating_end, bgColor, defaultBorderColor));
            } else {
                tv.setBackground(ColorUtils.createBorderedShape(getContext(), R.drawable.bg_rating_option, bgColor, defaultBorderColor));
            }
            
            if (showColors) {
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.applyDimension(2, 6f, getResources().getDisplayMetrics()));
                int color;
                // Bands are 0 to 6 detractor, 7 and 8 passive, 9 and 10 promoter, each parsed from
                // the question's color string.
                if (i <= 6) {
                    color = Color.parseColor(question.detractorColor);
                } else if (i <= 8) {
                    color = Color.parseColor(question.passiveColor);
                } else {
                    color = Color.parseColor(question.promoterColor);
                }
                int cornerDrawable = i == question.scaleRangeStart ? R.drawable.bg_rating_start : 
                                     i == question.scaleRangeEnd ? R.drawable.bg_rating_end : 
                                     R.drawable.bg_rating_option;
                // This replaces the background set above, passing primaryColor and the band color
                // where plain cells pass bgColor and defaultBorderColor.
                tv.setBackground(ColorUtils.createBorderedShape(getContext(), cornerDrawable, primaryColor, color));
            }
            
            // The listener receives the score i itself, not the cell's position, along with the
            // plain colors and the showColors flag.
            tv.setOnClickListener(new ScoreColorClickListener(this, i, tv, accentColor, defaultBorderColor, showColors, nav, index));
            ratingBar.addView(tv);
        }
    }
}
