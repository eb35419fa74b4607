/*
 * Builds the screen for a free-text question. It looks up the question by index, inflates q_text,
 * colours the header, texts and progress bar, and styles the txt_ans input with the question's
 * placeholder as hint. A q_icon click goes to TextQuestionClickListener, which advances with true
 * and an empty list. The submit button goes to TextSubmitListener, which is handed the EditText
 * itself so it reads the typed text at click time rather than when the screen is built.
 */
package app.survey;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import app.flow.SurveyQuestion;
import app.messaging.display.ColorUtils;

public final class TextQuestionView extends LinearLayout {


    public SurveyQuestion question;

    public TextQuestionView(Context context, Integer value, List<SurveyQuestion> questions, QuestionNavigator callback, Boolean answered) {
        super(context);

        // value must be a valid index; the same Integer is passed unchanged to both listeners.
        this.question = questions.get(value);

        inflate(getContext(), R.layout.q_text, this);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.txtqu_root);
        linearLayout.setBackgroundColor(ColorUtils.parseColorOrDefault(getContext(), R.color.accentColor, ColorUtils.primaryColor));

        ImageView dismissView = (ImageView) findViewById(R.id.q_icon);
        dismissView.setOnClickListener(new TextQuestionClickListener(TextQuestionView.this, callback, value));
        int secondaryColor = ColorUtils.parseColorOrDefault(getContext(), R.color.brandingAccentColor, ColorUtils.secondaryColor);
        dismissView.setImageDrawable(ColorUtils.createTintedDrawable(getContext(), R.drawable.ic_close_black_24dp, secondaryColor));

        TextView titleTextView = (TextView) findViewById(R.id.q_title);
        titleTextView.setTextColor(ColorUtils.parseColorOrDefault(getContext(), R.color.secondaryTextColor, ColorUtils.tertiaryColor));
        titleTextView.setText(this.question.questionText);

        TextView questionDescTextView = (TextView) findViewById(R.id.q_desc);
        questionDescTextView.setTextColor(secondaryColor);
        // An empty description hides its view rather than leaving a blank line.
        if (this.question.description.equals("")) {
            questionDescTextView.setVisibility(GONE);
        } else {
            questionDescTextView.setText(this.question.description);
        }

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.q_progress);
        int progressColor = ColorUtils.parseColorOrDefault(getContext(), R.color.buttonColor, ColorUtils.highlightColor);
        int progressBackgroundTint = ColorUtils.parseColorOrDefault(getContext(), R.color.buttonTextColor, ColorUtils.progressBackgroundTint);
        ColorUtils.tintProgress(progressBar, progressColor);
        ColorUtils.tintProgressBackground(progressBar, progressBackgroundTint);
        // Progress is (index + 1) * 100 / (size + 1) in integer arithmetic, so index 0 of 3 gives
        // 100 / 4 = 25.
        progressBar.setProgress(((value + 1) * 100) / (questions.size() + 1));

        TextView tvNotice = (TextView) findViewById(R.id.q_notice);
        tvNotice.setTextColor(secondaryColor);
        if (answered) tvNotice.setVisibility(GONE);

        EditText editText = (EditText) findViewById(R.id.txt_ans);
        editText.setHint(this.question.textPlaceholder);
        int backgroundColor = ColorUtils.parseColorOrDefault(getContext(), R.color.inputColor, ColorUtils.backgroundColor);
        int strokeColor = ColorUtils.parseColorOrDefault(getContext(), R.color.inputBorderColor, ColorUtils.borderColor);
        int textColor = ColorUtils.parseColorOrDefault(getContext(), R.color.inputTextColor, ColorUtils.accentColor);
        // The input gets a border_bottom shape with its fill from inputColor and its stroke from
        // inputBorderColor, each falling back to a ColorUtils default; the hint reuses the
        // description colour.
        editText.setBackground(ColorUtils.createBorderedShape(getContext(), R.drawable.border_bottom, backgroundColor, strokeColor));
        editText.setHintTextColor(secondaryColor);
        editText.setTextColor(textColor);

        TextView submitBtn = (TextView) findViewById(R.id.submit_btn);
        int buttonColor = ColorUtils.parseColorOrDefault(getContext(), R.color.accentTextColor, ColorUtils.progressColor);
        submitBtn.setBackground(ColorUtils.createTintedDrawable(getContext(), R.drawable.ic_button, buttonColor));
        submitBtn.setTextColor(ColorUtils.parseColorOrDefault(getContext(), R.color.brandingPrimaryColor, ColorUtils.surfaceColor));
        submitBtn.setText(this.question.buttonText);
        submitBtn.setVisibility(VISIBLE);
        // The listener keeps a reference to editText, not its current text, so edits made after
        // construction are what gets submitted.
        submitBtn.setOnClickListener(new TextSubmitListener(TextQuestionView.this, editText, callback, value));
    }
}
