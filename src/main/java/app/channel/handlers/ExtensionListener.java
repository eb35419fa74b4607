/*
 * Sends a file as a PNG body to UxConfig.miscUrl through OkHttp without waiting for the result.
 */
package app.channel.handlers;

import android.content.Context;
import app.media.UxConfig;
import java.io.File;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Uploads a file of the session (the app icon) to the misc URL the verification gave. */
public final class ExtensionListener {
    public void upload(Context context, File file) {
        String url = UxConfig.miscUrl;
        // A null or empty URL means there is nowhere to send, so it returns before building any
        // request.
        if (url == null || url.isEmpty()) return;
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(file, MediaType.parse("image/png")))
                .build();
        // enqueue returns at once and runs the callback later on OkHttp's threads, with a new
        // client for each upload.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing releases the connection; status and body go unread, so a server error
                // passes silently.
                response.close();
            }
        });
    }
}
