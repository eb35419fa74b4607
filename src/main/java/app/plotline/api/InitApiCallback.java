/*
 * Reads an init response body, parses it as one JSON object and passes it to the listener, logging
 * every problem under "Init API".
 */
package app.plotline.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitApiCallback implements Callback<ResponseBody> {

    public final JsonHandler listener;

    public InitApiCallback(JsonHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        try {
            // With body() null, only the errorBody() text is logged and the listener never runs.
            if (response.body() == null) {
                if (response.errorBody() != null)
                    ApiEvents.logError("Init API", response.errorBody().string());
                return;
            }

            // string() reads and closes the whole body, so it can be read only once.
            String json = response.body().string();
            JSONObject jsonResponse = new JSONObject(json);
            this.listener.handle(jsonResponse);

        } catch (IOException | JSONException e) {
            // A failed read or a body that is not a JSON object is logged and printed, and the
            // listener is not called.
            ApiEvents.logError("Init API", e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure is logged only, and the listener never runs.
        if (t != null)
            ApiEvents.logError("Init API", t.toString());
    }
}
