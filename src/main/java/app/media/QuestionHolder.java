package app.media;

import android.content.Context;

import java.util.List;

import app.flow.SurveyQuestion;
import app.survey.MultiChoiceQuestionView;
import app.survey.OptionListQuestionView;
import app.survey.QuestionNavigator;
import app.survey.RatingView;
import app.survey.SmileyRatingView;
import app.survey.SubmitQuestionView;
import app.survey.TextQuestionView;

/**
 * The view of one survey question, chosen by its questionType; value stays null for a placeholder
 * or an unknown type, and the sheet then closes.
 */
public final class QuestionHolder {
    public Object value;

    /** A placeholder with no view; the int only tells the holder kinds apart. */
    public QuestionHolder(int kind) {
    }

    /** A holder of a plain value, such as the assistant's navigation target. */
    public QuestionHolder(Object value) {
        this.value = value;
    }

    public QuestionHolder(Context context, int index, List<SurveyQuestion> questions, QuestionNavigator navigator, Boolean hideProgress) {
        switch (questions.get(index).questionType) {
            case "RATING":
                value = new RatingView(context, index, questions, navigator, hideProgress);
                break;
            case "SMILEY":
                value = new SmileyRatingView(context, index, questions, navigator, hideProgress);
                break;
            case "TEXT":
                value = new TextQuestionView(context, index, questions, navigator, hideProgress);
                break;
            case "MULTI_CHOICE":
                value = new MultiChoiceQuestionView(context, index, questions, navigator, hideProgress);
                break;
            case "SINGLE_CHOICE":
                value = new OptionListQuestionView(context, index, questions, navigator, hideProgress);
                break;
            case "BUTTON":
                value = new SubmitQuestionView(context, index, questions, navigator, hideProgress);
                break;
        }
    }
}
