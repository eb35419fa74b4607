package app.media;

import android.content.Context;
import android.content.Intent;
import com.uxcam.service.HttpPostService;

/** Hands the sessions waiting on the device to the upload service. */
public final class SessionSender {
    public final Context context;

    public SessionSender(Context context) {
        this.context = context;
    }

    public void start() {
        context.startService(new Intent(context, HttpPostService.class));
    }

    public void uploadPending() {
        start();
    }
}
