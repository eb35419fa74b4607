package app.plotline.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a response for the listener; a null body(), read or parse errors, and transport failures all
 * end silently without calling it.
 */
public final class JsonResponseCallback implements Callback<ResponseBody> {

    public final JsonHandler listener;

    public JsonResponseCallback(JsonHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (response.body() == null)
            return;

        try {
            String json = response.body().string();
            JSONObject jsonResponse = new JSONObject(json);
            this.listener.handle(jsonResponse);

        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {}
}
