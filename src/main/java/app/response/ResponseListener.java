package app.response;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.flow.SurveyQuestion;
import app.insights.DialogRunnable;
import app.insights.SdkState;
import app.plotline.api.JsonHandler;

/**
 * Handles the /sdk/campaign/trigger response for the events that triggered it: each study in
 * data.studies is shown as a survey on the main thread, the steps of each flow in data.flows are
 * queued under the flow's id (the id its step actions are saved under), and the flow step queue is
 * offered those events.
 */
public final class ResponseListener implements JsonHandler {
    public final Context context;
    public final Set<String> events;

    public ResponseListener(Context context, Set<String> events) {
        this.context = context;
        this.events = events;
    }

    @Override
    public void handle(JSONObject response) {
        try {
            JSONArray studies = response.getJSONObject("data").getJSONArray("studies");
            for (int i = 0; i < studies.length(); i++) {
                JSONObject study = studies.getJSONObject(i);
                new Handler(Looper.getMainLooper()).post(new DialogRunnable(this.context, study.getString("studyId"),
                        SurveyQuestion.parseQuestions(study.getJSONArray("questions")), study.getBoolean("dismissable"),
                        study.getString("message"), study.getBoolean("hideProgress")));
            }
            JSONArray flows = response.getJSONObject("data").optJSONArray("flows");
            for (int i = 0; flows != null && i < flows.length(); i++) {
                JSONObject flow = flows.getJSONObject(i);
                SdkState.getInstance().sessionInfo.loadSteps(flow.getString("flowId"), flow.getJSONArray("steps"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkState.getInstance().sessionInfo.maybeShowStep(this.context, this.events);
    }
}
