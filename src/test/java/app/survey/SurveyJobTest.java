/*
 * Runs the survey flow end to end against a local InsightsServer seeded from survey.json.
 * MainActivity starts the SDK session, and a tracked event or a directly run DialogRunnable shows
 * a SurveyBottomSheet. Each answer is posted to the server, where the test reads it back. The
 * first test answers six question types in order and sees the thank-you view close itself. The
 * second builds its own questions to check SKIP and END actions, and that the close icon posts
 * nothing.
 */
package app.survey;

import static app.insights.ServerFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.MainActivity;
import app.flow.SurveyQuestion;
import app.insights.ServerFixture;
import app.insights.CampaignHelper;
import app.insights.DialogRunnable;
import app.insights.SdkState;

import insights.server.InsightsServer;

import java.time.Duration;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job S5 from the app's start: a tracked event triggers a study (insights/survey.json) whose survey is answered. */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobTest {
    InsightsServer server;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        server = ServerFixture.start("survey.json");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tests begin only after the SDK reports its session as started.
        await(() -> SdkState.getInstance().isSessionStarted);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits for the n-th answer that the server stored, after the rating views' 500 ms pause. */
    JSONObject answer(int n) throws Exception {
        // Advancing the clock first lets the delayed post go out. The list is zero-based, so
        // answer(0) waits for one stored response.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> server.responses.size() > n);
        return server.responses.get(n);
    }

    static String question(String id, String type, String options, String onAction) {
        // options and onAction are spliced in unquoted, so callers pass JSON arrays; the scale
        // runs from 0 to 10.
        return "{\"questionId\":\"" + id + "\",\"questionType\":\"" + type + "\",\"questionText\":\"Text of " + id + "\","
                + "\"description\":\"\",\"options\":" + options + ",\"onAction\":" + onAction + ",\"buttonText\":\"Send\","
                + "\"textPlaceholder\":\"\",\"scaleRangeStart\":0,\"scaleRangeEnd\":10,\"lowLabel\":\"Bad\",\"highLabel\":\"Good\","
                + "\"requestPermission\":false,\"maxRecordingTime\":0}";
    }

    View current(SurveyBottomSheet sheet) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first applies any pending change of question; the question on show is then read
        // as the first child of box_container.
        return ((LinearLayout) sheet.findViewById(R.id.box_container)).getChildAt(0);
    }

    static void assertAnswer(JSONObject body, String questionId, String answer, boolean completed) throws Exception {
        assertEquals("st1", body.getString("studyId"));
        assertEquals(questionId, body.getString("questionId"));
        // The answer array is compared as its JSON text, so order and quoting must match.
        assertEquals(answer, body.getJSONArray("answer").toString());
        assertEquals(completed, body.getBoolean("isCompleted"));
    }

    @Test
    public void s5TriggeredSurveyShowsEachQuestionTypePostsAnswersAndThanks() throws Exception {
        CampaignHelper.triggerEvent(null, "checkout", activity);
        await(() -> ShadowDialog.getLatestDialog() instanceof SurveyBottomSheet && ShadowDialog.getLatestDialog().isShowing());
        SurveyBottomSheet sheet = (SurveyBottomSheet) ShadowDialog.getLatestDialog();
        assertTrue(SdkState.getInstance().isPaused);

        View view = current(sheet);
        assertEquals("Text of q1", ((TextView) view.findViewById(R.id.question)).getText().toString());
        ((LinearLayout) view.findViewById(R.id.ratingBar)).getChildAt(9).performClick();
        assertAnswer(answer(0), "q1", "[\"9\"]", false);

        view = current(sheet);
        assertTrue(view instanceof SmileyRatingView);
        ((LinearLayout) view.findViewById(R.id.ratingBar)).getChildAt(1).performClick();
        assertAnswer(answer(1), "q2", "[\"1\"]", false);

        view = current(sheet);
        LinearLayout options = view.findViewById(R.id.options_layout);
        options.getChildAt(0).performClick();
        options.getChildAt(2).performClick();
        // Tapping options posts nothing on its own, since this is the third stored answer; submit
        // sends both picks.
        view.findViewById(R.id.submit_btn).performClick();
        assertAnswer(answer(2), "q3", "[\"a\",\"c\"]", false);

        view = current(sheet);
        assertTrue(view instanceof OptionListQuestionView);
        ((LinearLayout) view.findViewById(R.id.options_layout)).getChildAt(1).performClick();
        assertAnswer(answer(3), "q4", "[\"y\"]", false);

        view = current(sheet);
        ((EditText) view.findViewById(R.id.txt_ans)).setText("Fast delivery");
        view.findViewById(R.id.submit_btn).performClick();
        assertAnswer(answer(4), "q5", "[\"Fast delivery\"]", false);

        view = current(sheet);
        assertTrue(view instanceof SubmitQuestionView);
        view.findViewById(R.id.submit_btn).performClick();
        // Only this last answer carries isCompleted true.
        assertAnswer(answer(5), "q6", "[\"SUBMIT\"]", true);

        view = current(sheet);
        assertEquals("Thank you!", ((TextView) view.findViewById(R.id.ThankyouText)).getText().toString());
        // After 1500 ms the sheet dismisses itself and the SDK is no longer paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(sheet.isShowing());
        assertFalse(SdkState.getInstance().isPaused);
    }

    @Test
    public void onActionSkipJumpsToItsTargetEndFinishesAndTheCloseIconSendsNothing() throws Exception {
        // q1's submit skips to q3, and a rating of 3 on q3 ends the survey with q4 unanswered.
        JSONArray questions = new JSONArray("[" + question("q1", "BUTTON", "[]", "[{\"action\":\"SUBMIT\",\"effect\":\"SKIP\",\"target\":\"q3\"}]") + ","
                + question("q2", "TEXT", "[]", "[]") + ","
                + question("q3", "RATING", "[]", "[{\"action\":\"3\",\"effect\":\"END\"}]") + ","
                + question("q4", "TEXT", "[]", "[]") + "]");
        new DialogRunnable(activity, "st1", SurveyQuestion.parseQuestions(questions), true, "Bye", true).run();
        SurveyBottomSheet sheet = (SurveyBottomSheet) ShadowDialog.getLatestDialog();

        current(sheet).findViewById(R.id.submit_btn).performClick();
        assertAnswer(answer(0), "q1", "[\"SUBMIT\"]", false);
        // q2 never shows: the next view is q3's rating.
        View view = current(sheet);
        assertTrue(view instanceof RatingView);
        ((LinearLayout) view.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        // END marks the answer completed even though q4 is left.
        assertAnswer(answer(1), "q3", "[\"3\"]", true);
        assertTrue(current(sheet) instanceof ThankYouView);

        // Waits out the thank-you delay so the first sheet is gone before the second run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        new DialogRunnable(activity, "st1", SurveyQuestion.parseQuestions(questions), true, "Bye", true).run();
        sheet = (SurveyBottomSheet) ShadowDialog.getLatestDialog();
        current(sheet).findViewById(R.id.q_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertFalse(SdkState.getInstance().isPaused);
        // The close icon posted nothing; only the two answers from the first run are stored.
        assertEquals(2, server.responses.size());
    }
}
