/*
 * Moves a bottom-sheet survey forward after each answer or skip. Views and delayed tasks call
 * advance with the current question index. For an answer, advance matches the question's on-action
 * rules against the responses to pick an effect and queues a saveResponse call. It then opens a
 * redirect URI, ends the survey, or swaps in the next question's view. It shares the sheet's
 * question list and replaces sheet.content on every move inside the sheet's container.
 */
package app.survey;

import app.media.QuestionHolder;

import android.content.Intent;
import android.net.Uri;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.flow.SurveyQuestion;

public final class QuestionNavigator {
    public final SurveyBottomSheet sheet;
    public final LinearLayout container;
    public final NestedScrollView scrollView;

    public QuestionNavigator(SurveyBottomSheet sheet, LinearLayout container, NestedScrollView scrollView) {
        this.sheet = sheet;
        this.container = container;
        this.scrollView = scrollView;
    }

    /**
     * When skipped is false, responses must be a non-null list of strings, because both rule
     * matching and the saved answer iterate it; when skipped is true, neither index nor responses
     * is read.
     */
    public final void advance(Integer index, Boolean skipped, ArrayList responses) {
        NestedScrollView scrollView = this.scrollView;

        if (!skipped) {
            int currentIndex = index;
            JSONArray onActions = sheet.questions.get(currentIndex).onAction;
            // Default step is the next question; at the last index this equals questions.size(),
            // which counts as completion.
            int nextIndex = currentIndex + 1;
            String effect = null;
            String target = null;
            String platform = "ALL";

            // Rules apply in array order and later ones overwrite earlier ones, so the last match
            // wins. SUBMIT applies whatever the responses are, and other rules apply when their
            // action name equals a response. A missing key is logged, and any fields already set
            // by that rule stay set.
            for (int i = 0; i < onActions.length(); i++) {
                try {
                    JSONObject action = onActions.getJSONObject(i);
                    String actionName = action.getString("action");

                    if (actionName.equals("SUBMIT")) {
                        effect = action.getString("effect");
                        target = action.getString("target");
                        if (action.has("platform")) {
                            platform = action.getString("platform");
                        }
                        continue;
                    }

                    for (String response : (ArrayList<String>) responses) {
                        if (actionName.equals(response)) {
                            effect = action.getString("effect");
                            // REDIRECT takes target and platform only when the rule's platform is
                            // ANDROID; otherwise just the effect name is kept.
                            if (effect.equals("SKIP")) {
                                target = action.getString("target");
                            } else if (effect.equals("REDIRECT") && action.has("platform") && action.getString("platform").equals("ANDROID")) {
                                platform = action.getString("platform");
                                target = action.getString("target");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (effect != null) {
                // Each case re-checks with equals, so an effect other than END, SKIP or REDIRECT
                // leaves nextIndex unchanged.
                switch (effect.hashCode()) {
                    case 68795:
                        if (effect.equals("END")) {
                            nextIndex = sheet.questions.size();
                            break;
                        }
                        break;
                    case 2547071:
                        if (effect.equals("SKIP")) {
                            if (target != null) {
                                // All questions are scanned without a break, so with duplicate ids
                                // the last one wins, and an unknown id keeps index + 1. The target
                                // can also be an earlier question.
                                for (SurveyQuestion question : sheet.questions) {
                                    if (question.questionId.equals(target)) {
                                        nextIndex = sheet.questions.indexOf(question);
                                    }
                                }
                            }
                            break;
                        }
                        break;
                    case 6481884:
                        if (effect.equals("REDIRECT") && platform.equals("ANDROID") && target != null) {
                            nextIndex = sheet.questions.size();
                            break;
                        }
                        break;
                }
            }

            if (!skipped) {
                // E.g. with three questions, currentIndex 2 and no effect, nextIndex is 3, so
                // isCompleted is true; a redirect also counts as complete.
                Boolean isCompleted = nextIndex == sheet.questions.size();
                JSONArray answerArray = new JSONArray();
                for (String response : (ArrayList<String>) responses) {
                    answerArray.put(response);
                }

                app.flow.SurveyQuestion question = sheet.questions.get(currentIndex);
                String questionId = question.questionId;
                app.insights.SdkState state = app.insights.SdkState.getInstance();
                // The call is queued asynchronously, so the navigation below does not wait for the
                // answer to be saved.
                app.plotline.api.RetrofitProvider.getShortTimeoutService().create(so.plotline.insights.Network.SdkApi.class)
                        .saveResponse(
                                state.apiKey,
                                state.defaultConfig.bodyText,
                                state.defaultConfig.titleText,
                                state.language,
                                "2.8.0",
                                "Android",
                                state.defaultConfig.buttonLabel,
                                state.getOptInFlag(),
                                new JSONObject() {{
                                    try {
                                        put("studyId", sheet.studyId);
                                        put("questionId", questionId);
                                        put("answer", answerArray);
                                        put("isCompleted", isCompleted);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }}.toString()
                        ).enqueue(new app.plotline.api.AppSignatureHelper());
            }

            // The sheet is dismissed before the VIEW intent starts. If anything here throws, the
            // error is logged and control falls through to the end branch, because a redirect set
            // nextIndex to questions.size().
            if (effect != null && effect.equals("REDIRECT") && platform.equals("ANDROID") && target != null) {
                try {
                    sheet.dismissSafely();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(target));
                    sheet.getContext().startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (nextIndex >= sheet.questions.size()) {
                // When dismissable is false, the sheet closes at the end without a thank-you view.
                if (!sheet.dismissable) {
                    sheet.dismissSafely();
                    return;
                }

                container.removeView((LinearLayout) sheet.content.value);
                ThankYouView thankYouView = new ThankYouView(sheet.getContext(), sheet.questions.size() - 1, sheet.message, sheet.controller, sheet.hideProgress);
                Transition transition = new Fade(1);
                // The transition starts after the removal, so only the added view fades in.
                TransitionManager.beginDelayedTransition(container, transition);
                container.addView(thankYouView);
            } else {
                container.removeView((LinearLayout) sheet.content.value);
                // Replacing sheet.content makes the next advance remove the view that is actually
                // shown.
                sheet.content = new QuestionHolder(sheet.getContext(), nextIndex, sheet.questions, sheet.controller, sheet.hideProgress);
                Transition transition = new Fade(1);
                TransitionManager.beginDelayedTransition(container, transition);
                LinearLayout questionView = (LinearLayout) sheet.content.value;

                // A null view from the holder closes the sheet.
                if (questionView != null) {
                    container.addView(questionView);

                    try {
                        scrollView.scrollTo(0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    sheet.dismissSafely();
                }
            }
        } else {
            // Skip path: no rules and no saved answer; the whole survey closes.
            sheet.dismissSafely();
        }
    }
}
