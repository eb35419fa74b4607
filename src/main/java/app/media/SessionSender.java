package app.media;

import android.content.Context;
import android.content.Intent;
import com.uxcam.service.HttpPostService;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

/** Hands the sessions waiting on the device to the upload service, which sends them. */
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

    /**
     * Posts each file of the app key's recorded sessions, as the filters pick them, to the storage
     * the verification named (its s3 form), and deletes each file the storage took. Before a
     * verification succeeded there is nowhere to send to, and nothing is sent.
     */
    public void send() {
        FileUploadPayload payload = payload(UxConfig.s3Config);
        if (payload == null) return;
        AppContainer container = AppContainer.getInstance();
        String appKey = container.getPrefs().getUXConfig().appKey;
        File[] sessions = new File(RecordingUtils.getRootUrl(true)).listFiles(new SessionDirFilter(container.getCaptureHub(), appKey));
        if (sessions == null) return;
        OkHttpClient client = new OkHttpClient();
        for (File session : sessions) {
            File[] files = session.listFiles(new DataFileFilter());
            for (File file : files == null ? new File[0] : files) {
                if (post(client, payload, session.getName() + "/" + file.getName(), file)) file.delete();
            }
        }
    }

    /** The upload form of the verification's s3 settings: {"data": {"url", "body": {fields}}}. */
    static FileUploadPayload payload(JSONObject s3) {
        JSONObject data = s3 == null ? null : s3.optJSONObject("data");
        if (data == null || data.optString("url").isEmpty()) return null;
        JSONObject body = data.optJSONObject("body") != null ? data.optJSONObject("body") : new JSONObject();
        return new FileUploadPayload(body.optString("Content-Type", "application/octet-stream"), body,
                data.optString("url"), body.optString("success_action_status", "201"));
    }

    private static boolean post(OkHttpClient client, FileUploadPayload payload, String key, File file) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Iterator<String> names = payload.params.keys(); names.hasNext(); ) {
            String name = names.next();
            form.addFormDataPart(name, payload.params.optString(name).replace("${filename}", key));
        }
        form.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse(payload.contentType)));
        Request request = new Request.Builder().url(payload.url).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            return String.valueOf(response.code()).equals(payload.successActionStatus);
        } catch (IOException e) {
            Logging.tag("SessionSender").info("upload failed: " + e.getMessage());
            return false;
        }
    }
}
