/*
 * Turns a tap on an option row into a one-element answer list and passes it to the navigator with
 * the question's index.
 */
package io.sentry.android.core;

import android.view.View;

import java.util.ArrayList;

import app.options.TextOptionView;
import app.survey.OptionListQuestionView;
import app.survey.QuestionNavigator;

/**
 * Click on an option row of an option-list question: answers with that option's id.
 */
public final class d_2 implements View.OnClickListener {
    public final QuestionNavigator navigator;
    public final Integer index;

    public d_2(OptionListQuestionView questionView, QuestionNavigator navigator, Integer index) {
        this.navigator = navigator;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        ArrayList responses = new ArrayList();
        // The listener must only be set on TextOptionView rows; any other view fails this cast.
        responses.add(((TextOptionView) view).value);
        navigator.advance(index, false, responses);
    }
}
