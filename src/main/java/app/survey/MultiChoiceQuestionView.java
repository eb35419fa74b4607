/*
 * Builds the screen for a question where several options can be picked. It looks up the question
 * by index, copies its option objects, inflates q_options, colours the header, texts, progress bar
 * and button, and adds one SelectableOptionView per option. A q_icon click goes to
 * ChoiceClickListener, which advances with true and an empty list. The button goes to
 * MultiChoiceSubmitListener, which reads the selection state of optionsLayout's children at click
 * time. Each colour comes from ColorUtils.parseColorOrDefault, which pairs a colour resource with
 * a ColorUtils fallback.
 */
package app.survey;

import android.content.Context;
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
import app.options.SelectableOptionView;

public final class MultiChoiceQuestionView extends LinearLayout {

    public SurveyQuestion question;
    /**
     * Option objects copied from question.options in array order; entries that are not JSON
     * objects are logged and left out, so this list can be shorter than the array.
     */
    public ArrayList<JSONObject> options;

    public MultiChoiceQuestionView(Context context, Integer value, List<SurveyQuestion> questions, QuestionNavigator callback, Boolean answered) {
        super(context);
        // value must be a valid index into questions, or get throws IndexOutOfBoundsException; a
        // null Integer fails on unboxing.
        this.question = questions.get(value);

        this.options = new ArrayList<>();

        for (int i = 0; i < this.question.options.length(); i++) {

            try {
                this.options.add(this.question.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        inflate(getContext(), R.layout.q_options, this);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.mcq_root);
        linearLayout.setBackgroundColor(ColorUtils.parseColorOrDefault(getContext(), R.color.accentColor, ColorUtils.primaryColor));

        ImageView dismissView = (ImageView) findViewById(R.id.q_icon);
        dismissView.setOnClickListener(new ChoiceClickListener(MultiChoiceQuestionView.this, callback, value));
        int secondaryColor = ColorUtils.parseColorOrDefault(getContext(), R.color.brandingAccentColor, ColorUtils.secondaryColor);
        dismissView.setImageDrawable(ColorUtils.createTintedDrawable(getContext(), R.drawable.ic_close_black_24dp, secondaryColor));

        TextView titleTextView = (TextView) findViewById(R.id.q_title);
        titleTextView.setTextColor(ColorUtils.parseColorOrDefault(getContext(), R.color.secondaryTextColor, ColorUtils.tertiaryColor));
        titleTextView.setText(this.question.questionText);

        TextView questionDescTextView = (TextView) findViewById(R.id.q_desc);
        questionDescTextView.setTextColor(secondaryColor);
        if (this.question.description.equals("")) {
            questionDescTextView.setVisibility(GONE);
        } else {
            questionDescTextView.setText(this.question.description);
        }

        LinearLayout optionsLayout = (LinearLayout) findViewById(R.id.options_layout);


        // Each option needs both optionId and optionText; if either key is missing that option is
        // skipped with a stack trace and the rest are still added.
        for (JSONObject option : this.options) {
            try {
                optionsLayout.addView(
                        new SelectableOptionView(
                                context,
                                option.getString("optionId"),
                                option.getString("optionText")
                        )
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.q_progress);
        int progressColor = ColorUtils.parseColorOrDefault(getContext(), R.color.buttonColor, ColorUtils.highlightColor);
        int progressBackgroundTint = ColorUtils.parseColorOrDefault(getContext(), R.color.buttonTextColor, ColorUtils.progressBackgroundTint);
        ColorUtils.tintProgress(progressBar, progressColor);
        ColorUtils.tintProgressBackground(progressBar, progressBackgroundTint);
        // Progress counts the current question as done out of size + 1 steps, with integer
        // division: index 2 of 4 questions gives 3 * 100 / 5 = 60, and index 0 of 2 gives 100 / 3
        // = 33, so a valid index never reaches 100.
        progressBar.setProgress(((value + 1) * 100) / (questions.size() + 1));

        TextView tvNotice = (TextView) findViewById(R.id.q_notice);
        tvNotice.setTextColor(secondaryColor);
        if (answered) tvNotice.setVisibility(GONE);

        TextView submitBtn = (TextView) findViewById(R.id.submit_btn);
        int buttonColor = ColorUtils.parseColorOrDefault(getContext(), R.color.accentTextColor, ColorUtils.progressColor);
        submitBtn.setBackground(ColorUtils.createTintedDrawable(getContext(), R.drawable.ic_button, buttonColor));
        submitBtn.setTextColor(ColorUtils.parseColorOrDefault(getContext(), R.color.brandingPrimaryColor, ColorUtils.surfaceColor));
        submitBtn.setText(this.question.buttonText);
        submitBtn.setVisibility(VISIBLE);
        submitBtn.setOnClickListener(new MultiChoiceSubmitListener(MultiChoiceQuestionView.this, optionsLayout, callback, value));

    }

}
