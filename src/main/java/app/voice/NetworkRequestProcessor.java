/*
 * Builds Slang service URLs from a numeric route and sends HTTPS requests to them, then turns the
 * replies into parsed results, status messages or JSON maps. Most request methods ask buildUrl for
 * their address, wrap the connection for Firebase performance monitoring, and set the user agent,
 * Basic auth from basicAuthToken and a timeout from ServerConfig. Each request method checks the
 * response code, reads the body inside the try, logs and rethrows on failure, and disconnects in
 * finally. The remaining helpers check a handshake against the requested locales, and turn remote
 * config and experiment JSON into nested HashMaps through jsonObjectToMap.
 */
package app.voice;

import android.util.Base64;

import androidx.core.util.Pair;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangResponsePB;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static HTTPS helpers for the Slang service. Each request method logs an IOException, rethrows
 * it, and disconnects in finally.
 */
public final class NetworkRequestProcessor {

    private static final String LOG_TAG = "NetworkRequestProcessor";

    /**
     * Sent as a request header, not a query parameter, and only by getPayloadResponse.
     */
    private static final String HTTP_KEY_LANGUAGES = "lang";
    private static final String HTTP_KEY_AUTHORIZATION = "Authorization";
    private static final String HTTP_KEY_USER_AGENT = "User-Agent";
    private static final String HTTP_KEY_CONTENT_TYPE = "Content-Type";
    /**
     * Used as a query parameter name by routes 8 and 13 of buildUrl, not as a header.
     */
    private static final String HTTP_KEY_ANALYTICS_VERSION = "assistant_version";

    /**
     * fetchLatestTrainTimestamp treats 204 as success for its HEAD request; every other sender
     * here requires 200.
     */
    private static final int HTTP_RESPONSE_CODE_NO_CONTENT = 204;
    private static final int HTTP_RESPONSE_CODE_OK = 200;

    private static final String CUSTOM_USER_AGENT = "SlangLib (Android)";
    private static final String CONTENT_TYPE_JSON_UTF8 = "application/json; utf-8";
    private static final String CONTENT_TYPE_BINARY = "application/octet-stream";
    private static final String CONTENT_TYPE_JSON = "application/json";
    /**
     * Response header read by fetchLatestTrainTimestamp.
     */
    private static final String HTTP_KEY_REMOTE_CONFIG_VERSION = "latest_train_timestamp";
    /**
     * The leading colon separates the API key from the password, giving the user:password form
     * that Basic auth encodes.
     */
    private static final String CREDENTIALS_PASSWORD_NOT_USED= ":password-not-used";

    /**
     * Sends a GET to the CDN handshake URL (route 10), carrying the caller's payload in a header
     * because a GET has no body here. The 200 reply is parsed with the request's locale; any other
     * code becomes an IOException holding the server's response message.
     */
    public static ResponseParser getPayloadResponse(String payload, final EventRequest eventRequest) throws IOException {
        HttpsURLConnection connection = null;
        try
        {
            // Recorded before the URL is built and the connection is opened, so the measured
            // interval includes connection setup.
            PerfMetrics.instance.recordTimestamp("ts_request_sent");
            URL url = new URL(buildUrl(10, eventRequest));
            connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setRequestProperty(HTTP_KEY_USER_AGENT, CUSTOM_USER_AGENT);
            connection.setRequestProperty(HTTP_KEY_CONTENT_TYPE, "application/x-www-form-urlencoded");
            connection.setRequestProperty(HTTP_KEY_AUTHORIZATION, "Basic " + basicAuthToken());
            connection.setRequestProperty(HTTP_KEY_LANGUAGES, AppContext.getInstance().describeSupportedLocales());
            connection.setRequestProperty("payload", payload);
            connection.setConnectTimeout(ServerConfig.serverTimeout.getInt());
            connection.setReadTimeout(ServerConfig.serverTimeout.getInt());
            connection.setRequestMethod("GET");
            // getResponseCode sends the request; the calls above only configure the connection.
            if (connection.getResponseCode() != HTTP_RESPONSE_CODE_OK) {
                SlangLogger.logError(LOG_TAG, "Error: Response code: " + connection.getResponseCode(), null);
                throw new IOException(connection.getResponseMessage());
            }

            PerfMetrics.instance.recordTimestamp("ts_response_received");

            // Parsing happens inside the try, so the disconnect in finally runs only after the
            // stream has been fully consumed.
            return ResponseParser.parse(connection.getInputStream(), eventRequest.locale);
        } catch (IOException e)
        {
            SlangLogger.logError(LOG_TAG, "Error while sending request to Slang", e);
            throw e;
        } finally
        {
            // connection stays null if the URL could not be built, e.g. when buildUrl returns null
            // and new URL throws MalformedURLException.
            if (null != connection)
                connection.disconnect();
        }
    }

    /**
     * Posts a binary body to the given route. Route 11 answers with a protobuf; every other route
     * is parsed as a ResponseParser.
     */
    public static ResponseParser postBytes(final byte[] payload, final int route, final EventRequest eventRequest) throws IOException {
        HttpsURLConnection connection = null;
        try
        {
            // Timestamps are recorded for text2intent, text2entity and handshake requests
            boolean perfMetrics = (route == 3
                    || route == 4
                    || route == 9);
            // One flag gates both timestamps, so a request is never recorded with a send time but
            // no receive time from this method.
            if (perfMetrics)
                PerfMetrics.instance.recordTimestamp("ts_request_sent");

            URL url = new URL(buildUrl(route, eventRequest));
            connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setRequestProperty(HTTP_KEY_USER_AGENT, CUSTOM_USER_AGENT);
            connection.setRequestProperty(HTTP_KEY_CONTENT_TYPE, CONTENT_TYPE_BINARY);
            connection.setRequestProperty(HTTP_KEY_AUTHORIZATION, "Basic " + basicAuthToken());
            connection.setDoOutput(true);
            // Route 6 is the analytics URL and gets the analytics timeout; every other route
            // shares serverTimeout.
            if (route == 6) {
                connection.setConnectTimeout(ServerConfig.analyticsServerTimeout.getInt());
                connection.setReadTimeout(ServerConfig.analyticsServerTimeout.getInt());
            } else {
                connection.setConnectTimeout(ServerConfig.serverTimeout.getInt());
                connection.setReadTimeout(ServerConfig.serverTimeout.getInt());
            }

            connection.setRequestMethod("POST");
            // A chunk length of 0 selects the default chunk size, so the body streams without a
            // fixed Content-Length.
            connection.setChunkedStreamingMode(0);

            // The stream is closed before getResponseCode so the whole body is sent before the
            // reply is read.
            OutputStream os = connection.getOutputStream();
            os.write(payload);
            os.close();

            if (connection.getResponseCode() != HTTP_RESPONSE_CODE_OK) {
                SlangLogger.logError(LOG_TAG, "Error: Response code: " + connection.getResponseCode(), null);
                throw new IOException(connection.getResponseMessage());
            }

            if (perfMetrics)
                PerfMetrics.instance.recordTimestamp("ts_response_received");

            // Route 11 (text2text) answers with a protobuf. Only a RESPONSE_TRANSLATE type is
            // wrapped in TranslateResult; any other type returns null, which callers must handle.
            if (route == 11) {
                SlangProtocolPB$SlangResponsePB slangResponsePb =
                        SlangProtocolPB$SlangResponsePB.parseFrom(connection.getInputStream());
                if (slangResponsePb.getType() == ResponseType.RESPONSE_TRANSLATE) {
                    return new TranslateResult(slangResponsePb);
                } else {
                    return null;
                }
            } else {
                return ResponseParser.parse(connection.getInputStream(), eventRequest.locale);
            }
        } catch (IOException e)
        {
            SlangLogger.logError(LOG_TAG, "Error while sending request to Slang", e);
            throw e;
        } finally
        {
            if (null != connection)
                connection.disconnect();
        }
    }

    /**
     * Posts a UTF-8 JSON body to the analytics URL (route 6) with the analytics timeout. It
     * returns the status code with the first line of the reply, or UNKNOWN when the body is empty.
     * A non-200 code is not logged before the IOException is thrown, though the catch block still
     * logs it.
     */
    public static CodedMessage postJson(String jsonBody, final EventRequest eventRequest) throws IOException {
        HttpsURLConnection connection = null;
        try
        {
            URL url = new URL(buildUrl(6, eventRequest));
            connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setRequestProperty(HTTP_KEY_USER_AGENT, CUSTOM_USER_AGENT);
            connection.setRequestProperty(HTTP_KEY_CONTENT_TYPE, CONTENT_TYPE_JSON_UTF8);
            connection.setRequestProperty(HTTP_KEY_AUTHORIZATION, "Basic " + basicAuthToken());
            connection.setRequestProperty("Accept", CONTENT_TYPE_JSON);
            connection.setDoOutput(true);
            connection.setConnectTimeout(ServerConfig.analyticsServerTimeout.getInt());
            connection.setReadTimeout(ServerConfig.analyticsServerTimeout.getInt());

            connection.setRequestMethod("POST");
            connection.setChunkedStreamingMode(0);

            OutputStream os = connection.getOutputStream();
            byte[] input = jsonBody.getBytes("utf-8");
            os.write(input);
            os.close();

            if (connection.getResponseCode() != HTTP_RESPONSE_CODE_OK) {
                throw new IOException(connection.getResponseMessage());
            }

            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
            // Only the first line is read; a multi-line body is cut to that line.
            String body = in.readLine();
            // The code stored here is always 200, because any other code threw above.
            return new CodedMessage(connection.getResponseCode(), body == null ? "UNKNOWN" : body);
        } catch (IOException e)
        {
            SlangLogger.logError(LOG_TAG, "Error while sending request to Slang", e);
            throw e;
        } finally
        {
            if (null != connection)
                connection.disconnect();
        }
    }

    /**
     * Follows the same flow as postJson but uses telemetryServerTimeout. It picks route 8, the
     * event URL with an assistant_version query, when postToCustomEndpoint is true, and otherwise
     * route 7, the bare event URL.
     */
    public static CodedMessage postJsonToEndpoint(String jsonBody, final EventRequest eventRequest, boolean postToCustomEndpoint) throws IOException {
        HttpsURLConnection connection = null;
        try
        {
            URL url = postToCustomEndpoint ? new URL(buildUrl(8, eventRequest))
                    : new URL(buildUrl(7, eventRequest));
            connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setRequestProperty(HTTP_KEY_USER_AGENT, CUSTOM_USER_AGENT);
            connection.setRequestProperty(HTTP_KEY_CONTENT_TYPE, CONTENT_TYPE_JSON_UTF8);
            connection.setRequestProperty(HTTP_KEY_AUTHORIZATION, "Basic " + basicAuthToken());
            connection.setRequestProperty("Accept", CONTENT_TYPE_JSON);
            connection.setDoOutput(true);
            connection.setConnectTimeout(ServerConfig.telemetryServerTimeout.getInt());
            connection.setReadTimeout(ServerConfig.telemetryServerTimeout.getInt());

            connection.setRequestMethod("POST");
            connection.setChunkedStreamingMode(0);

            OutputStream os = connection.getOutputStream();
            byte[] input = jsonBody.getBytes("utf-8");
            os.write(input);
            os.close();

            if (connection.getResponseCode() != HTTP_RESPONSE_CODE_OK) {
                throw new IOException(connection.getResponseMessage());
            }

            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
            String body = in.readLine();
            return new CodedMessage(connection.getResponseCode(), body == null ? "UNKNOWN" : body);
        } catch (IOException e)
        {
            SlangLogger.logError(LOG_TAG, "Error while sending request to Slang", e);
            throw e;
        } finally
        {
            if (null != connection)
                connection.disconnect();
        }
    }

    /**
     * NO_WRAP keeps the Base64 output on one line, so the Authorization header value contains no
     * line breaks. The bytes come from the platform default charset. Example: key abc encodes the
     * string abc:password-not-used.
     */
    public static String basicAuthToken() {
        // Basic auth token = base64 of "{api_key}:{password}"; the password is not used.
        return Base64.encodeToString(
                (AppContext.getInstance().apiKey + CREDENTIALS_PASSWORD_NOT_USED).getBytes(Charset.defaultCharset()),
                Base64.NO_WRAP);
    }

    /**
     * Maps a route number to a full URL. Only routes 2 and 4 read eventRequest, needing intentName
     * and a non-empty entityNames list, so eventRequest may be null only for the other routes.
     * Routes 3, 4 and 9 add include_perf_metrics=true when enablePerfMetrics is on.
     */
    public static String buildUrl(int route, final EventRequest eventRequest) {
        // Routes are numbered from 1; 0 is not a valid route
        if (route == 0)
            throw new NullPointerException();
        switch (route) {
            case 1:
                return ServerConfig.buildServerUrl() + "speech2intent" + ServerConfig.instance.envParam();
            case 2:
                return String.format(Locale.ENGLISH, "%sintents/%s/entities/%s/",
                        ServerConfig.buildServerUrl(),
                        eventRequest.intentName,
                        eventRequest.entityNames.get(0))
                        + "speech2entity" + ServerConfig.instance.envParam();
            case 3:
                return ServerConfig.buildServerUrl() + "text2intent" + ServerConfig.instance.envParam()
                        + ServerConfig.assistantVersionParam() + (ServerConfig.enablePerfMetrics.getBoolean() ? "&include_perf_metrics=true" : "");
            case 4:
                // Only the first entity name is used. Example: intent order with entity item gives
                // {server}intents/order/entities/item/text2entity followed by the env and version
                // params.
                return String.format(Locale.ENGLISH, "%sintents/%s/entities/%s/",
                        ServerConfig.buildServerUrl(),
                        eventRequest.intentName,
                        eventRequest.entityNames.get(0))
                        + "text2entity" + ServerConfig.instance.envParam() + ServerConfig.assistantVersionParam() +
                        (ServerConfig.enablePerfMetrics.getBoolean() ? "&include_perf_metrics=true" : "");
            case 5:
                return ServerConfig.buildServerUrl() + "contextintent2intent" + ServerConfig.instance.envParam();
            case 6:
                return String.format(Locale.ENGLISH, "%s://%s/%s/%s/%s/",
                        ServerConfig.serverProtocol.value,
                        ServerConfig.analyticsServerHost.value,
                        ServerConfig.analyticsServerVersion.value,
                        ServerConfig.analyticsServerRootResource.value,
                        AppContext.getInstance().appId) + "analytics";
            case 7:
                return ServerConfig.buildAnalyticsEventUrl();
            case 8:
                // Starts the query with ?, whereas route 13 appends its parameter to the recommend
                // URL with &.
                return String.format(Locale.ENGLISH, "%s?%s=%s",
                        ServerConfig.buildAnalyticsEventUrl(),
                        HTTP_KEY_ANALYTICS_VERSION,
                        ServerConfig.assistantVersion.value);
            case 9:
                return ServerConfig.buildServerUrl() + "handshake" + ServerConfig.instance.envParam()
                        + ServerConfig.assistantVersionParam() + (ServerConfig.enablePerfMetrics.getBoolean() ? "&include_perf_metrics=true" : "");
            case 10: {
                // Handshake served from the CDN host
                String url = String.format(Locale.ENGLISH, "%s://%s/%s/%s/%s/",
                        ServerConfig.serverProtocol.value,
                        ServerConfig.handshakeCdnHost.value,
                        ServerConfig.serverVersion.value,
                        ServerConfig.serverRootResource.value,
                        AppContext.getInstance().appId) + "handshake" + String.format(Locale.ENGLISH,
                        "?env=%s&assistant_version=%s",
                        AppContext.getInstance().environment.toString(),
                        ServerConfig.assistantVersion.value);
                // The session id is sent as cohort_id only when it is non-null and non-empty;
                // otherwise the URL is returned without it.
                String cohortId = AppContext.getInstance().sessionId;
                return cohortId != null && !cohortId.isEmpty() ? url + "&cohort_id=" + AppContext.getInstance().sessionId : url;
            }
            case 11:
                return ServerConfig.buildServerUrl() + "text2text" + ServerConfig.instance.envParam() + ServerConfig.assistantVersionParam();
            case 12:
                return ServerConfig.instance.buildRecommendUrl();
            case 13:
                return String.format(Locale.ENGLISH, "%s&%s=%s",
                        ServerConfig.instance.buildRecommendUrl(),
                        HTTP_KEY_ANALYTICS_VERSION,
                        ServerConfig.assistantVersion.value);
        }

        // Reached for any route outside 1 to 13, including negatives; passing this null to new URL
        // throws MalformedURLException.
        return null;
    }

    /**
     * Sends a HEAD to the handshake URL (route 9) and returns the latest_train_timestamp header,
     * which is null when the header is absent. Success here means 204, not 200. No timeouts are
     * set, so the connection's defaults apply, and no perf timestamps are recorded.
     */
    public static String fetchLatestTrainTimestamp(final EventRequest eventRequest) throws IOException {

        HttpsURLConnection connection = null;
        try
        {
            URL url = new URL(buildUrl(9, eventRequest));
            connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setRequestProperty(HTTP_KEY_USER_AGENT, CUSTOM_USER_AGENT);
            connection.setRequestProperty(HTTP_KEY_AUTHORIZATION, "Basic " + basicAuthToken());
            connection.setRequestMethod("HEAD");
            int responseCode = connection.getResponseCode();
            // Read before the status check, but returned only when the code is 204.
            String result = connection.getHeaderField(HTTP_KEY_REMOTE_CONFIG_VERSION);
            if (responseCode != HTTP_RESPONSE_CODE_NO_CONTENT) {
                SlangLogger.logError(LOG_TAG, "Error: Response code: " + responseCode, null);
                throw new IOException(connection.getResponseMessage());
            }

            return result;
        } catch (IOException e)
        {
            SlangLogger.logError(LOG_TAG, "Error while sending request to Slang", e);
            throw e;
        } finally
        {
            if (null != connection)
                connection.disconnect();
        }
    }

    /**
     * Parses given remote configuration from JSON object.
     *
     * @param object JSONObject
     * @return Map of configuration name and value
     */
    public static HashMap parseRemoteConfig(JSONObject object) throws JSONException {
        final String REMOTE_CONFIG_STATUS = "status";
        final String REMOTE_CONFIG_KEY = "key";
        final String REMOTE_CONFIG_FIELD = "config";

        HashMap remoteResult = new HashMap<>();
        String errorMsg;
        // Requires status equal to success ignoring case and a config entry; failing either logs
        // and returns the empty map.
        if (object.has(REMOTE_CONFIG_STATUS) && object.getString(REMOTE_CONFIG_STATUS).equalsIgnoreCase("success")
                && object.has(REMOTE_CONFIG_FIELD)) {
            JSONObject config = object.getJSONObject(REMOTE_CONFIG_FIELD);
            // The config key must match ServerConfig.serverKey ignoring case; only then is the
            // whole config object, key included, converted to a map.
            if (config.has(REMOTE_CONFIG_KEY) && config.getString(REMOTE_CONFIG_KEY).equalsIgnoreCase((String) ServerConfig.serverKey.value))
                return jsonObjectToMap(config);
            errorMsg = "Remote config received from unauthorized server. Using local defaults";
        } else {
            errorMsg = "Failed to fetch remote config successfully. Using local defaults";
        }

        SlangLogger.logError(LOG_TAG, errorMsg, null);
        // The result is an empty map rather than null; a config entry that is not an object makes
        // getJSONObject throw a JSONException instead.
        return remoteResult;
    }

    /**
     * Posts JSON to an arbitrary URL with no auth header, using the server timeout. The response
     * must be non-empty JSON on its first line. The connection is always disconnected on return.
     */
    public static JSONObject postJsonObject(URL url, JSONObject jsonBody) throws IOException, JSONException {
        HttpsURLConnection con = null;
        try {
            con = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            con.setConnectTimeout(ServerConfig.serverTimeout.getInt());
            con.setReadTimeout(ServerConfig.serverTimeout.getInt());
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "application/json");
            con.setDoOutput(true);
            // connect is called before the body is written; the timeouts and request method must
            // be set before this point.
            con.connect();
            DataOutputStream os = new DataOutputStream(con.getOutputStream());
            // The body is encoded as UTF-8.
            os.write(jsonBody.toString().getBytes("utf-8"));
            os.flush();
            os.close();

            if (con.getResponseCode() == HTTP_RESPONSE_CODE_OK) {
                // A missing or empty first line is treated as an invalid response and becomes an
                // IOException.
                String responseString = new BufferedReader(new InputStreamReader(con.getInputStream(), "utf-8")).readLine();
                if (null != responseString && responseString.length() > 0) {
                    final JSONObject response = new JSONObject(responseString);
                    String strResponse;
                    try
                    {
                        // Indents by two spaces for the debug log only. If that fails the log
                        // shows {} and the returned object is unaffected.
                        strResponse = response.toString(2);
                    } catch (JSONException e)
                    {
                        SlangLogger.logError(LOG_TAG, e.getLocalizedMessage(), e);
                        strResponse = "{}";
                    }
                    SlangLogger.logDebug(LOG_TAG, strResponse);
                    return response;
                } else {
                    throw new IOException(String.format("Invalid response from %s. Code: %d",
                            con.getURL().toString(),
                            con.getResponseCode()));
                }
            } else {
                throw new IOException(String.format("Error connecting to %s. Code: %d",
                        url.toString(),
                        con.getResponseCode()));
            }
        } catch (IOException | JSONException e)
        {
            // JSONException from parsing the reply is logged and rethrown just like I/O errors.
            SlangLogger.logError(LOG_TAG, "Exception while sending JSON request. Terminating connection", e);
            if (null != con)
                con.disconnect();
            throw e;
        } finally {
            if (null != con)
                con.disconnect();
        }
    }

    /**
     * Throws the same IOException when the metadata map is null, when any requested locale is
     * missing from it, or, if journeysByLocale is present, when any requested locale is missing
     * there. An empty locale set passes as long as the metadata map is non-null.
     */
    public static void validateHandshake(AppHandshake handshake, Set<Locale> locales) throws IOException {
        final IOException exception = new IOException("Failed to parse handshake response");
        if (handshake.appMetadataByLocale == null)
            throw exception;

        for (Locale l : locales) {
            if (!handshake.appMetadataByLocale.containsKey(l))
                throw exception;
        }

        for (Locale l : locales) {
            // Each metadata entry is cast to ConfigSnapshot; an entry of another type throws
            // ClassCastException, and this is not caught here.
            if (((ConfigSnapshot) handshake.appMetadataByLocale.get(l)).featureAdapters.values() == null)
                throw exception;
        }

        // performing a second level check to verify journey information at all levels as defined by the locales
        if (handshake.journeysByLocale != null) {
            // A null journeysByLocale skips this check entirely.
            for (Locale l : locales) {
                if (!handshake.journeysByLocale.containsKey(l))
                    throw exception;
            }
        }
    }

    /**
     * Parses given experiment variant from JSON object.
     *
     * @param object JSONObject
     * @return Pair of the map of variant parameters and values, and the variant key
     */
    public static Pair<HashMap, String> parseExperimentConfig(JSONObject object) throws JSONException {
        final String EXPERIMENT_VARIANT_ATTACHMENT = "variantAttachment";
        final String EXPERIMENT_ATTACHMENT_GROUP = "variantKey";
        final String SEGMENT = "segmentID";
        final String VARIANT = "variantID";
        HashMap experimentResult = new HashMap<>();

        // Either segmentID or variantID is enough to enter. variantKey and variantAttachment are
        // then required, and a missing one throws JSONException instead of falling back.
        if (object.has(SEGMENT) || object.has(VARIANT)) {
            String groupID = object.getString(EXPERIMENT_ATTACHMENT_GROUP);
            JSONObject variantAttachment = object.getJSONObject(EXPERIMENT_VARIANT_ATTACHMENT);
            experimentResult = jsonObjectToMap(variantAttachment);
            return new Pair<HashMap, String>(experimentResult, groupID);
        }

        String errorMsg = "Experiment config unavailable. Using local defaults";
        SlangLogger.logError(LOG_TAG, errorMsg, null);
        // The fallback pair holds an empty map and a null key, so callers must check the second
        // element.
        return new Pair<HashMap, String>(experimentResult, null);
    }

    /**
     * Converts recursively: nested objects become maps, arrays become ArrayLists whose object
     * elements become maps, and other values are stored as org.json returns them. Arrays nested
     * directly in arrays stay JSONArray, because the element loop converts only JSONObject items.
     * Example: {a:{b:1},c:[{d:2},[3]]} gives {a={b=1}, c=[{d=2}, JSONArray [3]]}.
     */
    public static HashMap jsonObjectToMap(JSONObject object) throws JSONException {
        HashMap map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONObject)
                value = jsonObjectToMap((JSONObject) value);
            else if (value instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray) value;
                ArrayList list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); ++i) {
                    Object jsonArrVal = jsonArray.get(i);
                    if (jsonArrVal instanceof JSONObject)
                        jsonArrVal = jsonObjectToMap((JSONObject) jsonArrVal);

                    list.add(jsonArrVal);
                }
                map.put(key, list);
                // Skips the generic put below, which would otherwise replace the list with the raw
                // JSONArray.
                continue;
            }
            map.put(key, value);
        }
        return map;
    }
}
