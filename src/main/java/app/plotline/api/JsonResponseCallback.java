package app.plotline.api;

import C8.K_2;

import C8.b_2;

import C8.d_2;

import X7.I_2;

import handlers.JsonConsumer;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a response for the listener; a null a(), read or parse errors, and transport failures all
 * end silently without calling it.
 */
public final class JsonResponseCallback implements d_2<I_2> {

    public final JsonHandler listener;

    public JsonResponseCallback(JsonConsumer listener) {
        this.listener = listener;
    }

    @Override
    public final void a(b_2<I_2> call, K_2<I_2> response) {

        if (response.a() == null)
            return;

        try {
            String json = response.a().s();
            JSONObject jsonResponse = new JSONObject(json);
            this.listener.handle(jsonResponse);

        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void b(b_2<I_2> call, Throwable t) {}
}
