/*
 * Handles the response to a first request whose JSON holds a "data" object with a "url", then
 * uploads the image file at filePath to that URL through the long-timeout client. Once the upload
 * finishes, it runs FileCleanupTask on the path and passes "data" to the handler. If the first
 * request fails or the upload fails, only the cleanup runs.
 */
package app.plotline.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import insights2.FileCleanupTask;

import app.insights2.ResponseHandler;

import so.plotline.insights.Network.SdkApi;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenshotUploader implements Callback<ResponseBody> {

    public final String filePath;
    public final JsonHandler callback;

    public ScreenshotUploader(String filePath, ResponseHandler callback) {
        this.filePath = filePath;
        // The ResponseHandler is stored as a JsonHandler, so it has to be one to compile.
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // With body() null, the upload is skipped and the file is not removed.
        if (response.body() == null) return;

        try {
            JSONObject jsonRes = new JSONObject(response.body().string());
            // A missing "data" or "url" key throws JSONException, and then no upload and no
            // cleanup take place.
            JSONObject data = jsonRes.getJSONObject("data");

            SdkApi uploadImageApi = RetrofitProvider.getLongTimeoutService().create(SdkApi.class);
            MediaType imageType = MediaType.parse("image/*");
            File imgFile = new File(this.filePath);
            RequestBody rawImage = RequestBody.create(imageType, imgFile);
            // The whole URL string from the response is passed as the target of the upload call.
            Call<ResponseBody> uploadCall = uploadImageApi.fetchRemoteConfig(data.getString("url"), rawImage);
            uploadCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // onResponse runs for any HTTP status, so cleanup and handle(data) also happen
                    // when the upload gets an error status.
                    new FileCleanupTask(ScreenshotUploader.this.filePath).execute(new Void[0]);
                    ScreenshotUploader.this.callback.handle(data);
                }

                @Override
                public final void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a transport failure the file path is still cleaned up and the failure is
                    // logged, but the handler is not called.
                    new FileCleanupTask(ScreenshotUploader.this.filePath).execute(new Void[0]);
                    ApiEvents.logError("Screenshot Image Upload", t.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // When the first request fails, the file is cleaned up and the handler is never called.
        new FileCleanupTask(this.filePath).execute(new Void[0]);
    }
}
