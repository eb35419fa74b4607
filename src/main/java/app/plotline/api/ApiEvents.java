/*
 * Builds JSON request bodies for page registration, flow actions, single events and event batches,
 * and sends each one asynchronously through an SdkApi service created from RetrofitProvider. Every
 * request also carries the same values read from the shared SdkState singleton: the API key, the
 * default config texts, the language, the opt-in flag and two fixed literals. Page registration
 * uses the long-timeout instance and the other three use the short one. Responses are not used,
 * and only a failed page registration is logged.
 */
package app.plotline.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.insights.SdkState;

import so.plotline.insights.Network.SdkApi;

public final class ApiEvents {

    /**
     * Logs at error level under the tag "InsightsSdk" as "Error in <api>: <err>", and
     * InitApiCallback and ScreenshotUploader report their failures through it.
     */
    public static void logError(String api, String err) {
        Log.e("InsightsSdk", "Error in " + api +": " + err);
    }

    public static void registerPage(String imageData, String activityId, int height, int width, JSONArray elements, String orientation) {
        // Uses the long-timeout client, which allows 30 s to connect and 120 s to read or write,
        // because the body also carries the image string.
        SdkApi registerApi = RetrofitProvider.getLongTimeoutService().create(SdkApi.class);
        final SdkState s = SdkState.getInstance();

        JSONObject elementsObj = new JSONObject();
        try {
            elementsObj.put("clientPageId", activityId);
            elementsObj.put("pageImage", imageData);
            elementsObj.put("pageHeight", height);
            elementsObj.put("pageWidth", width);
            elementsObj.put("pageElements", elements);
            elementsObj.put("pageOrientation", orientation);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The argument order is the API key, default body text, default title text, language,
        // "2.8.0", "Android", button label, opt-in flag and then the JSON body string, and every
        // method in this class repeats it.
        Call<ResponseBody> registerCall = registerApi.registerPage(
                s.apiKey, s.defaultConfig.bodyText, s.defaultConfig.titleText,s.language,"2.8.0","Android",
                s.defaultConfig.buttonLabel,s.getOptInFlag(), elementsObj.toString()
        );
        // The call runs off the calling thread; the response is ignored, and a failure is logged
        // at debug level only.
        registerCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("InsightsSdk", "Error in Page Register" + t.toString());
            }
        });
    }
    /**
     * A null isCompleted leaves the key out of the body, because org.json's put removes a key when
     * given null.
     */
    public static void trackFlowAction(String flowHexId, String stepHexId, String action, String value, Boolean isCompleted) {
        SdkApi apiS = RetrofitProvider.getShortTimeoutService().create(SdkApi.class);
        SdkState s = SdkState.getInstance();

        JSONObject elementsObj = new JSONObject();
        try {
            elementsObj.put("flowId", flowHexId);
            elementsObj.put("stepId", stepHexId);
            elementsObj.put("actionType", action);
            elementsObj.put("action", value);
            elementsObj.put("isCompleted", isCompleted);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> trackCall = apiS.saveFlowAction(
                s.apiKey, s.defaultConfig.bodyText, s.defaultConfig.titleText,s.language,"2.8.0","Android",
                s.defaultConfig.buttonLabel,s.getOptInFlag(), elementsObj.toString()
        );
        // Both the response and a failure of the call are ignored.
        trackCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

        try {
            JSONObject properties = new JSONObject();

            properties.put("flowId", flowHexId);
            properties.put("stepId", stepHexId);

            // The action must not be null, or equals throws a NullPointerException outside the
            // JSONException catch. For "show" only the flow and step ids are set.
            if (!action.equals("show")) {
                properties.put("actionType", action);
                properties.put("actionId", value);
            }

            // the properties are built but not passed on
            SdkState.getInstance();
            SdkState.getInstance();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Null lists or a null activity leave out their keys, while an empty list gives an empty
     * array; for example elements ["a","b"] with ids and activity null gives
     * {"eventName":event,"propertyKeys":["a","b"]}.
     */
    public static void trackEvent(ArrayList<String> elements, String event, ArrayList<String> ids, String activity) {
        SdkApi event_reg = RetrofitProvider.getShortTimeoutService().create(SdkApi.class);
        final SdkState s = SdkState.getInstance();

        JSONObject elementsObj = new JSONObject();
        try {
            elementsObj.put("eventName", event);
            if (elements != null) {
                JSONArray propertyKeys = new JSONArray();
                // The raw Iterator needs the String cast, so each list element is put into the
                // array as a string.
                Iterator it = elements.iterator();
                while (it.hasNext())
                    propertyKeys.put((String) it.next());
                elementsObj.put("propertyKeys", propertyKeys);
            }
            if (activity != null)
                elementsObj.put("activityName", activity);
            if (ids != null) {
                JSONArray uiIds = new JSONArray();
                Iterator it = ids.iterator();
                while (it.hasNext())
                    uiIds.put((String) it.next());
                elementsObj.put("androidIds", uiIds);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> eventCall = event_reg.registerEvent(
                s.apiKey, s.defaultConfig.bodyText, s.defaultConfig.titleText,s.language,"2.8.0","Android",
                s.defaultConfig.buttonLabel,s.getOptInFlag(), elementsObj.toString()
        );
        // AppSignatureHelper acts here as a callback whose two methods do nothing, so the outcome
        // is dropped.
        eventCall.enqueue(new AppSignatureHelper());
    }

    /**
     * Endpoint for batch event api.
     * @param eventsData the events to send
     */
    public static void sendEventsBatch(JSONArray eventsData) {
        SdkApi apiS = RetrofitProvider.getShortTimeoutService().create(SdkApi.class);
        SdkState s = SdkState.getInstance();

        // Make body
        final JSONObject batchObj = new JSONObject();
        try {
            // A null array removes the key, so the body is sent as "{}".
            batchObj.put("eventsData", eventsData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Batches go to the trackEvent endpoint, while trackEvent above uses registerEvent.
        Call<ResponseBody> trackCall = apiS.trackEvent(
                s.apiKey, s.defaultConfig.bodyText, s.defaultConfig.titleText,s.language,"2.8.0","Android",
                s.defaultConfig.buttonLabel,s.getOptInFlag(), batchObj.toString()
        );
        trackCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
