package app.plotline.api;

import C8.K_2;

import C8.b_2;

import C8.d_2;

import X7.D_2;

import X7.G_2;

import X7.I_2;

import X7.y_2;

import insights2.FileCleanupTask;

import app.insights2.ResponseHandler;

import so.plotline.insights.Network.SdkApi;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-step upload: the first response carries data.url, then the file at filePath is sent there on
 * the long-timeout service.
 */
public final class ScreenshotUploader implements d_2<I_2> {

    public final String filePath;
    public final JsonHandler callback;

    public ScreenshotUploader(String filePath, ResponseHandler callback) {
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public final void a(b_2<I_2> call, K_2<I_2> response) {
        // With a() null, the upload is skipped and the file is not removed.
        if (response.a() == null) return;

        try {
            JSONObject jsonRes = new JSONObject(response.a().s());
            JSONObject data = jsonRes.getJSONObject("data");

            SdkApi uploadImageApi = RetrofitProvider.getLongTimeoutService().b(SdkApi.class);
            y_2 imageType = y_2.a_2.b("image/*");
            File imgFile = new File(this.filePath);
            D_2 rawImage = G_2.c(imageType, imgFile);
            b_2 uploadCall = uploadImageApi.fetchRemoteConfig(data.getString("url"), rawImage);
            // The local file is removed whether the upload succeeds or fails.
            uploadCall.F(new d_2<I_2>() {
                @Override
                public final void a(b_2<I_2> call, K_2<I_2> response) {
                    new FileCleanupTask(ScreenshotUploader.this.filePath).execute(new Void[0]);
                    // The callback gets the data object from the first response, not the upload
                    // response.
                    ScreenshotUploader.this.callback.handle(data);
                }

                @Override
                public final void b(b_2<I_2> call, Throwable t) {
                    new FileCleanupTask(ScreenshotUploader.this.filePath).execute(new Void[0]);
                    ApiEvents.logError("Screenshot Image Upload", t.toString());
                }
            });
        } catch (JSONException e) {
            // A missing data or url ends here without uploading or removing the file.
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void b(b_2<I_2> call, Throwable t) {
        // A failed first request also removes the file.
        new FileCleanupTask(this.filePath).execute(new Void[0]);
    }
}
