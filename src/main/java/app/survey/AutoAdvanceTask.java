/*
 * Closes the survey when run: it calls advance with skipped set, so the navigator dismisses the
 * sheet without evaluating rules or saving an answer.
 */
package app.survey;

public final class AutoAdvanceTask implements Runnable {
    public final QuestionNavigator navigator;
    public final Integer index;

    public AutoAdvanceTask(QuestionNavigator navigator, Integer index) {
        this.navigator = navigator;
        this.index = index;
    }

    @Override
    public final void run() {
        Boolean skipped = true;
        navigator.advance(index, skipped, null);
    }
}
