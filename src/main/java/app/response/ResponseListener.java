package app.response;

import android.content.Context;

import java.util.Set;

import org.json.JSONObject;

import app.insights.SdkState;
import app.plotline.api.JsonHandler;

/**
 * Handles the /sdk/campaign/trigger response for the events that triggered it: the flow step
 * queue is offered those events. Reading surveys and steps out of the response (jobs S5, S6) is
 * not in the build yet.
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
        SdkState.getInstance().sessionInfo.maybeShowStep(this.context, this.events);
    }
}
