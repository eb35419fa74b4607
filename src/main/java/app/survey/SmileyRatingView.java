/*
 * Builds the view for a smiley question from the shared rating layout: one cell per entry in the
 * question's options array, showing that option's smiley string. The legend row is always hidden.
 * Tapping a cell goes through RatingClickListener2, which highlights it and later submits the
 * cell's zero-based position as the answer. The skip icon uses SkipClickListener, which closes the
 * survey through the navigator.
 */
package app.survey;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.flow.SurveyQuestion;
import app.messaging.display.ColorUtils;

public final class SmileyRatingView extends LinearLayout {
    /**
     * Read by RatingClickListener2 for the options count when it picks the end-cell drawable.
     */
    public SurveyQuestion question;

    public SmileyRatingView(Context context, Integer index, List<SurveyQuestion> questions, QuestionNavigator nav, Boolean hideProgress) {
        super(context);
        question = questions.get(index);
        inflate(getContext(), R.layout.rating, this);

        LinearLayout box = findViewById(R.id.miniBox);
        int primaryColor = ColorUtils.parseColorOrDefault(getContext(), R.color.primary, ColorUtils.primaryColor);
        box.setBackgroundColor(primaryColor);

        ImageView skip = findViewById(R.id.skipIcon);
        skip.setOnClickListener(new SkipClickListener(this, nav, index));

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
        // Uses the same progress rule as the numeric view: index 1 of 2 gives 200 / 3 = 66 by
        // integer division.
        int progress = (index + 1) * 100 / (questions.size() + 1);
        progressView.setProgress(progress);

        TextView progressText = findViewById(R.id.progressText);
        progressText.setTextColor(secondaryColor);
        if (hideProgress) {
            progressText.setVisibility(GONE);
        }

        LinearLayout ratingBar = findViewById(R.id.ratingBar);
        // Smiley questions never show low and high labels, whatever the question holds.
        findViewById(R.id.legendRow).setVisibility(GONE);

        ArrayList smileyIcons = new ArrayList();
        int i;
        // The first pass collects one icon string per option, so the second pass can index icons
        // by position.
        for (i = 0; i < question.options.length(); i++) {
            // An option that is not an object or lacks "smiley" is logged and shown as an empty
            // cell, so icon positions stay aligned with option positions.
            try {
                JSONObject obj = question.options.getJSONObject(i);
                smileyIcons.add(obj.getString("smiley"));
            } catch (JSONException e) {
                e.printStackTrace();
                smileyIcons.add("");
            }
        }

        int accentColor = ColorUtils.parseColorOrDefault(getContext(), R.color.accent, ColorUtils.accentColor);
        int bgColor = ColorUtils.parseColorOrDefault(getContext(), R.color.questionBg, ColorUtils.backgroundColor);
        int defaultBorderColor = ColorUtils.parseColorOrDefault(getContext(), R.color.defaultBorder, ColorUtils.borderColor);

        float scale = getContext().getResources().getDisplayMetrics().density;
        // At density 3.0 this gives 180.5, which truncates to 180 pixels.
        int circleSize = (int) (60.0f * scale + 0.5f); // Convert 60dp to pixels

        // Cells follow option order; an empty options array leaves the bar empty.
        for (int i1 = 0; i1 < question.options.length(); i1++) {
            TextView tv = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, circleSize);
            params.weight = 1.0f;
            tv.setLayoutParams(params);
            tv.setText((String) smileyIcons.get(i1));
            tv.setGravity(17); // Gravity.CENTER
            tv.setTextSize(TypedValue.applyDimension(2, 10.0f, getResources().getDisplayMetrics()));
            tv.setTextColor(accentColor);
            
            // Position 0 and the last position get the start and end drawables; with one option,
            // only the start drawable is used.
            if (i1 == 0) {
                tv.setBackground(ColorUtils.createBorderedShape(getContext(), R.drawable.bg_rating_start, bgColor, defaultBorderColor));
            } else if (i1 == question.options.length() - 1) {
                tv.setBackground(ColorUtils.createBorderedShape(getContext(), R.drawable.bg_rating_end, bgColor, defaultBorderColor));
            } else {
                tv.setBackground(ColorUtils.createBorderedShape(getContext(), R.drawable.bg_rating_option, bgColor, defaultBorderColor));
            }
            
            // The listener gets the zero-based position i1, which becomes the submitted response,
            // so on-action names must match these position strings, e.g. "0" for the first smiley.
            tv.setOnClickListener(new RatingClickListener2(this, i1, tv, accentColor, defaultBorderColor, nav, index));
            ratingBar.addView(tv);
        }
    }
}
