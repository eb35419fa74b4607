/*
 * Builds the screen for a question answered by picking one entry from a list. It looks up the
 * question by index, copies its option objects, inflates q_menu, colours the header, texts and
 * progress bar, and adds one TextOptionView per option. Unlike the other question views it sets up
 * no submit button. Instead, each option view is handed its own d_2 object built from this view,
 * the navigator and the index. A q_icon click goes to ChoiceViewClickListener, which advances with
 * true and an empty list.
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
import app.options.TextOptionView;

public final class OptionListQuestionView extends LinearLayout {

    public SurveyQuestion question;
    public ArrayList<JSONObject> options;

    public OptionListQuestionView(Context context, Integer value, List<SurveyQuestion> questions, QuestionNavigator callback, Boolean answered) {
        super(context);

        // value must be a valid index into questions, otherwise get throws; the same Integer is
        // handed to every listener created below.
        this.question = questions.get(value);
        this.options = new ArrayList<>();

        // Entries that are not JSON objects are logged and dropped, so options may hold fewer
        // items than the array.
        for (int i = 0; i < this.question.options.length(); i++) {

            try {
                this.options.add(this.question.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        inflate(getContext(), R.layout.q_menu, this);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.menu_root);
        linearLayout.setBackgroundColor(ColorUtils.parseColorOrDefault(getContext(), R.color.accentColor, ColorUtils.primaryColor));

        ImageView dismissView = (ImageView) findViewById(R.id.q_icon);
        dismissView.setOnClickListener(new ChoiceViewClickListener(OptionListQuestionView.this, callback, value));
        int secondaryColor = ColorUtils.parseColorOrDefault(getContext(), R.color.brandingAccentColor, ColorUtils.secondaryColor);
        dismissView.setImageDrawable(ColorUtils.createTintedDrawable(getContext(), R.drawable.ic_close_black_24dp, secondaryColor));

        LinearLayout optionsLayout = (LinearLayout) findViewById(R.id.options_layout);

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

        TextView tvNotice = (TextView) findViewById(R.id.q_notice);
        tvNotice.setTextColor(secondaryColor);
        if (answered) tvNotice.setVisibility(GONE);

        // An option missing optionId or optionText is skipped with a stack trace; the others are
        // still added in order.
        for (JSONObject option : options) {
            try {
                optionsLayout.addView(
                        new TextOptionView(context, option.getString("optionId"), option.getString("optionText"), new io.sentry.android.core.d_2(OptionListQuestionView.this, callback, value))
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
        // Same progress rule as the other question views: (index + 1) * 100 / (size + 1) with
        // integer division, so index 1 of 3 gives 200 / 4 = 50.
        progressBar.setProgress(((value + 1) * 100) / (questions.size() + 1));
    }
}
