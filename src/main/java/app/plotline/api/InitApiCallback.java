package app.plotline.api;

import C8.K_2;

import C8.b_2;

import C8.d_2;

import voice.InitCallback;

import X7.I_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards the parsed Init API response to the listener.
 */
public final class InitApiCallback implements d_2<I_2> {

    public final JsonHandler listener;

    public InitApiCallback(InitCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void a(b_2<I_2> call, K_2<I_2> response) {

        try {
            // With a() null, only the d() text is logged and the listener never runs.
            if (response.a() == null) {
                if (response.d() != null)
                    ApiEvents.logError("Init API", response.d().s());
                return;
            }

            String json = response.a().s();
            JSONObject jsonResponse = new JSONObject(json);
            this.listener.handle(jsonResponse);

        } catch (IOException | JSONException e) {
            ApiEvents.logError("Init API", e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public final void b(b_2<I_2> call, Throwable t) {
        if (t != null)
            ApiEvents.logError("Init API", t.toString());
    }
}
