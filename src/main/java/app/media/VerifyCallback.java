/*
 * Adapts an OkHttp callback to VerificationCallback. A network error, or a body that is not a JSON
 * object, becomes onFailure; otherwise the parsed object goes to onResponse.
 */
package app.media;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

/** Hands the HTTP reply of the verification on as JSON. */
public final class VerifyCallback implements Callback {
    public final VerificationCallback callback;

    public VerifyCallback(VerificationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onFailure();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            callback.onResponse(new JSONObject(response.body().string()));
        } catch (JSONException e) {
            callback.onFailure();
        } finally {
            // Closing in finally releases the response even when parsing fails.
            response.close();
        }
    }
}
