package so.plotline.insights.Network;

import C8.b_2;

import F8.a_2;
import F8.i_2;
import F8.k_2;
import F8.o_2;
import F8.p_2;
import F8.y_2;

import X7.G_2;
import X7.I_2;

/**
 * Every call except fetchRemoteConfig takes the same eight identifying values in the same order.
 * All arguments are positional, so adding a value means changing every method and every caller.
 */
public interface SdkApi {
    /**
     * initSdk sends only the identifying values and no params body.
     */
    @o_2("/sdk/init")
    b_2<I_2> initSdk(
            @i_2("api-key") String api,
            @i_2("device-id") String deviceId,
            @i_2("ref-id") String refId,
            @i_2("locale") String locale,
            @i_2("sdk") String sdk_ver,
            @i_2("platform") String platform,
            @i_2("app-version") String app_ver,
            @i_2("test-user") String test_user
    );

    /**
     * params is a plain String, so callers must already have serialised it to JSON text that
     * matches the declared content type.
     */
    @k_2("Content-Type: application/json")
    @o_2("/sdk/page/register")
    b_2<I_2> registerPage(
            @i_2("api-key") String api,
            @i_2("device-id") String deviceId,
            @i_2("ref-id") String refId,
            @i_2("locale") String locale,
            @i_2("sdk") String sdk_ver,
            @i_2("platform") String platform,
            @i_2("app-version") String app_ver,
            @i_2("test-user") String test_user,
            @a_2 String params
    );

    /**
     * Only this call takes test_user_token, placed between test_user and params; arguments copied
     * from a sibling call would shift by one.
     */
    @k_2("Content-Type: application/json")
    @o_2("/sdk/page/get-upload-url")
    b_2<I_2> getUploadUrl(
            @i_2("api-key") String api,
            @i_2("device-id") String deviceId,
            @i_2("ref-id") String refId,
            @i_2("locale") String locale,
            @i_2("sdk") String sdk_ver,
            @i_2("platform") String platform,
            @i_2("app-version") String app_ver,
            @i_2("test-user") String test_user,
            @i_2("test-user-token") String test_user_token,
            @a_2 String params
    );

    @k_2("Content-Type: application/json")
    @o_2("/sdk/event/register")
    b_2<I_2> registerEvent(
            @i_2("api-key") String api,
            @i_2("device-id") String deviceId,
            @i_2("ref-id") String refId,
            @i_2("locale") String locale,
            @i_2("sdk") String sdk_ver,
            @i_2("platform") String platform,
            @i_2("app-version") String app_ver,
            @i_2("test-user") String test_user,
            @a_2 String params
    );

    @k_2("Content-Type: application/json")
    @o_2("/sdk/campaign/trigger")
    b_2<I_2> triggerCampaign(
            @i_2("api-key") String api,
            @i_2("device-id") String deviceId,
            @i_2("ref-id") String refId,
            @i_2("locale") String locale,
            @i_2("sdk") String sdk_ver,
            @i_2("platform") String platform,
            @i_2("app-version") String app_ver,
            @i_2("test-user") String test_user,
            @a_2 String params
    );

    @k_2("Content-Type: application/json")
    @o_2("/sdk/save-response")
    b_2<I_2> saveResponse(
            @i_2("api-key") String api,
            @i_2("device-id") String deviceId,
            @i_2("ref-id") String refId,
            @i_2("locale") String locale,
            @i_2("sdk") String sdk_ver,
            @i_2("platform") String platform,
            @i_2("app-version") String app_ver,
            @i_2("test-user") String test_user,
            @a_2 String params
    );

    /**
     * This is the only call with no fixed path string and none of the identifying values. Its
     * target comes from testConfigUrl, and its body is a G_2 rather than a String.
     */
    @p_2
    b_2<I_2> fetchRemoteConfig(
            @y_2 String testConfigUrl,
            @a_2 G_2 params
    );

    @k_2("Content-Type: application/json")
    @o_2("/sdk/flow/save-action")
    b_2<I_2> saveFlowAction(
            @i_2("api-key") String api,
            @i_2("device-id") String deviceId,
            @i_2("ref-id") String refId,
            @i_2("locale") String locale,
            @i_2("sdk") String sdk_ver,
            @i_2("platform") String platform,
            @i_2("app-version") String app_ver,
            @i_2("test-user") String test_user,
            @a_2 String params
    );

    @k_2("Content-Type: application/json")
    @o_2("/sdk/attribute/register")
    b_2<I_2> registerAttribute(
            @i_2("api-key") String api,
            @i_2("device-id") String deviceId,
            @i_2("ref-id") String refId,
            @i_2("locale") String locale,
            @i_2("sdk") String sdk_ver,
            @i_2("platform") String platform,
            @i_2("app-version") String app_ver,
            @i_2("test-user") String test_user,
            @a_2 String params
    );

    @k_2("Content-Type: application/json")
    @o_2("/sdk/event/track")
    b_2<I_2> trackEvent(
            @i_2("api-key") String api,
            @i_2("device-id") String deviceId,
            @i_2("ref-id") String refId,
            @i_2("locale") String locale,
            @i_2("sdk") String sdk_ver,
            @i_2("platform") String platform,
            @i_2("app-version") String app_ver,
            @i_2("test-user") String test_user,
            @a_2 String params
    );
}
