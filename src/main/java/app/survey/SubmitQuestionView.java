/*
 * Builds the screen for a question that is answered just by pressing its button. It looks up the
 * question by index, inflates q_button, colours the header, texts, progress bar and button, and
 * wires two listeners. A q_icon click goes to ButtonQuestionClickListener, which advances with
 * true and an empty list. The button goes to SubmitClickListener, which advances with false and
 * ["SUBMIT"]; both listeners carry the same index.
 */
package app.survey;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import app.flow.SurveyQuestion;
import app.messaging.display.ColorUtils;

public final class SubmitQuestionView extends LinearLayout {

    /**
     * The question at the given index, read by both listeners.
     */
    public SurveyQuestion q;

    public SubmitQuestionView(Context context, Integer value, List<SurveyQuestion> list, QuestionNavigator callback, Boolean answered) {
        super(context);
        // value must index into list, or get throws IndexOutOfBoundsException.
        this.q = (SurveyQuestion) list.get(value);

        inflate(getContext(), R.layout.q_button, this);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.button_root);
        linearLayout.setBackgroundColor(ColorUtils.parseColorOrDefault(getContext(), R.color.accentColor, ColorUtils.primaryColor));

        ImageView dismissView = (ImageView) findViewById(R.id.q_icon);
        dismissView.setOnClickListener(new ButtonQuestionClickListener(SubmitQuestionView.this, callback, value));
        int secondaryColor = ColorUtils.parseColorOrDefault(getContext(), R.color.brandingAccentColor, ColorUtils.secondaryColor);
        dismissView.setImageDrawable(ColorUtils.createTintedDrawable(getContext(), R.drawable.ic_close_black_24dp, secondaryColor));

        TextView titleTextView = (TextView) findViewById(R.id.q_title);
        titleTextView.setTextColor(ColorUtils.parseColorOrDefault(getContext(), R.color.secondaryTextColor, ColorUtils.tertiaryColor));
        titleTextView.setText(this.q.questionText);

        TextView questionDescTextView = (TextView) findViewById(R.id.q_desc);
        questionDescTextView.setTextColor(secondaryColor);
        // An empty description hides the description view instead of showing blank text.
        if (this.q.description.equals("")) {
            questionDescTextView.setVisibility(GONE);
        } else {
            questionDescTextView.setText(this.q.description);
        }

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.q_progress);
        int progressColor = ColorUtils.parseColorOrDefault(getContext(), R.color.buttonColor, ColorUtils.highlightColor);
        int progressBackgroundTint = ColorUtils.parseColorOrDefault(getContext(), R.color.buttonTextColor, ColorUtils.progressBackgroundTint);
        ColorUtils.tintProgress(progressBar, progressColor);
        ColorUtils.tintProgressBackground(progressBar, progressBackgroundTint);
        // Integer division over size + 1 steps: a lone question at index 0 shows 100 / 2 = 50, and
        // the last of 4 shows 400 / 5 = 80.
        progressBar.setProgress(((value + 1) * 100) / (list.size() + 1));

        TextView tvNotice = (TextView) findViewById(R.id.q_notice);
        tvNotice.setTextColor(secondaryColor);

        // answered true hides the notice; otherwise its visibility is left as the layout defines
        // it.
        if (answered) tvNotice.setVisibility(GONE);

        TextView submitBtn = (TextView) findViewById(R.id.submit_btn);
        int buttonColor = ColorUtils.parseColorOrDefault(getContext(), R.color.accentTextColor, ColorUtils.progressColor);
        submitBtn.setBackground(ColorUtils.createTintedDrawable(getContext(), R.drawable.ic_button, buttonColor));
        submitBtn.setTextColor(ColorUtils.parseColorOrDefault(getContext(), R.color.brandingPrimaryColor, ColorUtils.surfaceColor));
        submitBtn.setText(this.q.buttonText);
        submitBtn.setVisibility(VISIBLE);
        submitBtn.setOnClickListener(new SubmitClickListener(SubmitQuestionView.this, callback, value));

    }
}
