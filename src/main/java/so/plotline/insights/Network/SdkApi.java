/*
 * Declares, for Retrofit, the HTTP requests the SDK sends to its backend, each returned as an
 * unsent Call whose raw ResponseBody is left for the caller to read. Every request except
 * fetchRemoteConfig carries the same eight identifying headers, from api-key to test-user. Every
 * POST except initSdk also sends a String body under a fixed JSON content type. Paths begin with a
 * slash, so Retrofit resolves them from the root of the base URL's host and drops any path the
 * base URL has.
 */
package so.plotline.insights.Network;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface SdkApi {
    /**
     * This is the only POST with neither a body nor a Content-Type header. Retrofit leaves out any
     * header whose argument is null, so callers may pass null for values they lack.
     */
    @POST("/sdk/init")
    Call<ResponseBody> initSdk(
            @Header("api-key") String api,
            @Header("device-id") String deviceId,
            @Header("ref-id") String refId,
            @Header("locale") String locale,
            @Header("sdk") String sdk_ver,
            @Header("platform") String platform,
            @Header("app-version") String app_ver,
            @Header("test-user") String test_user
    );

    /**
     * params becomes the request body through the converter the Retrofit instance was built with,
     * and the Content-Type header stays fixed whatever that string holds.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/page/register")
    Call<ResponseBody> registerPage(
            @Header("api-key") String api,
            @Header("device-id") String deviceId,
            @Header("ref-id") String refId,
            @Header("locale") String locale,
            @Header("sdk") String sdk_ver,
            @Header("platform") String platform,
            @Header("app-version") String app_ver,
            @Header("test-user") String test_user,
            @Body String params
    );

    /**
     * This call takes a ninth header, test-user-token, that no other call sends. In every other
     * way it is shaped like registerPage.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/page/get-upload-url")
    Call<ResponseBody> getUploadUrl(
            @Header("api-key") String api,
            @Header("device-id") String deviceId,
            @Header("ref-id") String refId,
            @Header("locale") String locale,
            @Header("sdk") String sdk_ver,
            @Header("platform") String platform,
            @Header("app-version") String app_ver,
            @Header("test-user") String test_user,
            @Header("test-user-token") String test_user_token,
            @Body String params
    );

    /**
     * From here on, each POST repeats registerPage's headers and body, and only the path differs.
     * A change to the shared headers must therefore be made in every method.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/event/register")
    Call<ResponseBody> registerEvent(
            @Header("api-key") String api,
            @Header("device-id") String deviceId,
            @Header("ref-id") String refId,
            @Header("locale") String locale,
            @Header("sdk") String sdk_ver,
            @Header("platform") String platform,
            @Header("app-version") String app_ver,
            @Header("test-user") String test_user,
            @Body String params
    );

    @Headers("Content-Type: application/json")
    @POST("/sdk/campaign/trigger")
    Call<ResponseBody> triggerCampaign(
            @Header("api-key") String api,
            @Header("device-id") String deviceId,
            @Header("ref-id") String refId,
            @Header("locale") String locale,
            @Header("sdk") String sdk_ver,
            @Header("platform") String platform,
            @Header("app-version") String app_ver,
            @Header("test-user") String test_user,
            @Body String params
    );

    /**
     * As with the other calls, the response is not parsed here, so the caller must read and close
     * the ResponseBody.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/save-response")
    Call<ResponseBody> saveResponse(
            @Header("api-key") String api,
            @Header("device-id") String deviceId,
            @Header("ref-id") String refId,
            @Header("locale") String locale,
            @Header("sdk") String sdk_ver,
            @Header("platform") String platform,
            @Header("app-version") String app_ver,
            @Header("test-user") String test_user,
            @Body String params
    );

    /**
     * This is the only call with no fixed path string and none of the identifying values. Its
     * target comes from testConfigUrl, and its body is a RequestBody rather than a String.
     */
    @PUT
    Call<ResponseBody> fetchRemoteConfig(
            @Url String testConfigUrl,
            @Body RequestBody params
    );

    @Headers("Content-Type: application/json")
    @POST("/sdk/flow/save-action")
    Call<ResponseBody> saveFlowAction(
            @Header("api-key") String api,
            @Header("device-id") String deviceId,
            @Header("ref-id") String refId,
            @Header("locale") String locale,
            @Header("sdk") String sdk_ver,
            @Header("platform") String platform,
            @Header("app-version") String app_ver,
            @Header("test-user") String test_user,
            @Body String params
    );

    /**
     * All eight header parameters are Strings, so swapping two arguments at a call site still
     * compiles but sends the values under the wrong header names.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/attribute/register")
    Call<ResponseBody> registerAttribute(
            @Header("api-key") String api,
            @Header("device-id") String deviceId,
            @Header("ref-id") String refId,
            @Header("locale") String locale,
            @Header("sdk") String sdk_ver,
            @Header("platform") String platform,
            @Header("app-version") String app_ver,
            @Header("test-user") String test_user,
            @Body String params
    );

    /**
     * Posts to /sdk/event/track, which differs from registerEvent's /sdk/event/register even
     * though both take identical arguments. Choose between them by endpoint, because the
     * signatures do not tell them apart.
     */
    @Headers("Content-Type: application/json")
    @POST("/sdk/event/track")
    Call<ResponseBody> trackEvent(
            @Header("api-key") String api,
            @Header("device-id") String deviceId,
            @Header("ref-id") String refId,
            @Header("locale") String locale,
            @Header("sdk") String sdk_ver,
            @Header("platform") String platform,
            @Header("app-version") String app_ver,
            @Header("test-user") String test_user,
            @Body String params
    );
}
