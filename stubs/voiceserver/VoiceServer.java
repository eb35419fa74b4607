/* Stand-in for the voice assistant's server (handshake, text to intent, analytics, telemetry,
 * experiments, recommendations), which can't be had here: an HTTPS server on 127.0.0.1 that answers
 * from its own data file, voiceserver/voice-server.json, in the protobuf and JSON forms that the
 * engine (app/voice NetworkRequestProcessor) sends and parses; its speech side (SpeechServer) answers
 * speech in its own made-up audio form only. */
package voiceserver;

import app.voice.ActionType;
import app.voice.OsType;
import app.voice.ResponseStatus;
import app.voice.ResponseType;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.CodedOutputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangActionPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangAppStateMetadataPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangApplicationMetadataPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangNoCodeActionConditionNamePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangNoCodeActionMapPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangNoCodeActionPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangNoCodeActionsPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangOtherActionPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangUserJourneyPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangEntityMetadataPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangEntityPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangEntityTypeMetadataPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangHandshakeResponsePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangIntentMetadataPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangIntentResponsePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangPromptPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangRecommendationRequestPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangRecommendationResponsePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangRequestHeaderPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangRequestPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangResponseHeaderPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangResponsePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangStatementPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangUtteranceHelpPB;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Routes, told apart by the end of the path (the engine puts its version, root resource and app id
 * before it):
 * <ul>
 * <li>GET .../handshake, the request as upper-case hex in the "payload" header, and POST
 *     .../handshake, the request as the body: a handshake response with each requested locale's
 *     app metadata, its user journeys among it (all locales of the data file when none is requested);</li>
 * <li>HEAD .../handshake: 204 with the latest_train_timestamp header;</li>
 * <li>POST .../text2intent: an intent response for the text (matched, entity to fill, or not
 *     recognized); POST .../intents/{intent}/entities/{entity}/text2entity: the same for one
 *     entity of one intent;</li>
 * <li>POST .../recommend: the values whose phrases contain a search query, in JSON or protobuf as
 *     asked;</li>
 * <li>POST .../analytics and .../analytics/client-events (JSON): analytics events and telemetry
 *     batches, stored;</li>
 * <li>POST .../evaluation (JSON): the experiment variant of the data file for the flag and
 *     entity;</li>
 * <li>GET .../speak?text=...: the text as SpeechServer says it, a WAV file (whatever output_format
 *     asks: the stand-in makes no MP3).</li>
 * <li>POST .../getConfig (JSON): the data file's remote config for a client that sends its client
 *     key, a failure status for any other.</li>
 * </ul>
 * The server presents a certificate made for it at the first start (with the JDK's keytool), and
 * start() makes this process's HTTPS connections trust it beside the usual authorities.
 */
public final class VoiceServer {
    private static final String PASSWORD = "voice-server";
    private static SSLContext serverContext;

    private final JsonObject data;
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "voice-server");
        thread.setDaemon(true);
        return thread;
    });
    private final List<String> analytics = new ArrayList<>();
    private final List<String> telemetry = new ArrayList<>();
    private SpeechServer speech;

    private VoiceServer(JsonObject data, HttpsServer server) {
        this.data = data;
        this.server = server;
    }

    /** Starts the stand-in on 127.0.0.1 at the given port (0 picks a free one). */
    public static VoiceServer start(int port) throws IOException {
        return start(port, 0);
    }

    /** The same, with the speech web socket (ws) at speechPort (0 picks a free one). */
    public static VoiceServer start(int port, int speechPort) throws IOException {
        JsonObject data;
        try (InputStream in = VoiceServer.class.getResourceAsStream("voice-server.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        VoiceServer voiceServer = new VoiceServer(data, https);
        https.createContext("/", voiceServer::handle);
        https.setExecutor(voiceServer.executor);
        https.start();
        voiceServer.speech = new SpeechServer(voiceServer, speechPort, voiceServer.executor);
        return voiceServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public int speechPort() {
        return speech.port();
    }

    /** The engine's ServerConfig settings (config key -> value) that point every route here. */
    public Map<String, Object> engineSettings() {
        String host = "127.0.0.1:" + port();
        Map<String, Object> settings = new HashMap<>();
        settings.put("internal.common.io.server_protocol", "https");
        settings.put("internal.common.io.server_host", "127.0.0.1");
        settings.put("internal.common.io.server_port", port());
        settings.put("internal.common.io.handshake_cdn_host", host);
        settings.put("internal.common.io.analytics_server_host", host);
        settings.put("internal.common.io.telemetry_server_host", host);
        settings.put("internal.common.io.recommendation_server_host", host);
        settings.put("internal.common.io.tts_server_host", host);
        settings.put("internal.common.io.asr_server_protocol", "ws");
        settings.put("internal.common.io.asr_server_host", "127.0.0.1:" + speechPort());
        settings.put("internal.common.io.experiment_config_host", host + "/api/v1/evaluation");
        settings.put("internal.common.io.remote_config_url", "https://" + host + "/api/v1/getConfig");
        return settings;
    }

    public void stop() {
        server.stop(0);
        speech.stop();
        executor.shutdownNow();
    }

    /** The analytics bodies received, one JSON text each, in order. */
    public synchronized List<String> analyticsBatches() {
        return new ArrayList<>(analytics);
    }

    /** The telemetry bodies received (JSON arrays of entries), in order. */
    public synchronized List<String> telemetryBatches() {
        return new ArrayList<>(telemetry);
    }

    /** How many analytics events came in: an array counts its elements, an object counts one. */
    public synchronized int analyticsEventCount() {
        return count(analytics);
    }

    /** How many telemetry entries came in, over all batches. */
    public synchronized int telemetryEventCount() {
        return count(telemetry);
    }

    private static int count(List<String> bodies) {
        int n = 0;
        for (String body : bodies) {
            JsonElement json = JsonParser.parseString(body);
            n += json.isJsonArray() ? json.getAsJsonArray().size() : 1;
        }
        return n;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.endsWith("/handshake") && method.equals("HEAD")) {
                exchange.getResponseHeaders().set("latest_train_timestamp", data.get("latestTrainTimestamp").getAsString());
                exchange.sendResponseHeaders(204, -1);
            } else if (path.endsWith("/handshake")) {
                if (method.equals("GET")) {
                    body = fromHex(exchange.getRequestHeaders().getFirst("payload"));
                }
                SlangProtocolPB$SlangRequestPB request = SlangProtocolPB$SlangRequestPB.parseFrom(body);
                reply(exchange, "application/octet-stream",
                        handshake(request, exchange.getRemoteAddress().getAddress().getHostAddress()));
            } else if (path.endsWith("/text2intent") || path.endsWith("/text2entity")) {
                SlangProtocolPB$SlangRequestPB request = SlangProtocolPB$SlangRequestPB.parseFrom(body);
                String[] parts = path.split("/");
                reply(exchange, "application/octet-stream", path.endsWith("/text2intent")
                        ? intent(request, null, null)
                        : intent(request, parts[parts.length - 4], parts[parts.length - 2]));
            } else if (path.endsWith("/recommend")) {
                recommend(exchange, body);
            } else if (path.endsWith("/analytics") || path.endsWith("/analytics/client-events")) {
                String json = new String(body, StandardCharsets.UTF_8);
                JsonParser.parseString(json);
                synchronized (this) {
                    (path.endsWith("/analytics") ? analytics : telemetry).add(json);
                }
                reply(exchange, "application/json", "{\"status\":\"success\"}".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/speak")) {
                reply(exchange, "audio/wav", SpeechServer.wav(SpeechServer.speak(query(exchange.getRequestURI().getRawQuery(), "text"))));
            } else if (path.endsWith("/getConfig")) {
                JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                reply(exchange, "application/json", remoteConfig(request).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/evaluation")) {
                JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                reply(exchange, "application/json", experiment(request).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (RuntimeException | IOException e) {
            // A body that does not parse, or a payload that is not hex, is the client's fault.
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    private byte[] handshake(SlangProtocolPB$SlangRequestPB request, String clientIp) {
        SlangProtocolPB$SlangRequestHeaderPB header = request.getHandshakeRequest().getHeader();
        JsonObject locales = data.getAsJsonObject("locales");
        List<String> keys = new ArrayList<>(request.getHandshakeRequest().getRequestedLanguagesList());
        if (keys.isEmpty()) {
            keys.addAll(locales.keySet());
        }
        String defaultKey = locales.has(header.getLanguage()) ? header.getLanguage() : keys.get(0);
        Proto handshake = new Proto()
                .message(SlangProtocolPB$SlangHandshakeResponsePB.HEADER_FIELD_NUMBER, responseHeader(header, ResponseStatus.STATUS_SUCCESS, ""))
                .string(SlangProtocolPB$SlangHandshakeResponsePB.REAL_IP_FIELD_NUMBER, clientIp);
        if (locales.has(defaultKey)) {
            handshake.message(SlangProtocolPB$SlangHandshakeResponsePB.APP_METADATA_FIELD_NUMBER, appMetadata(locales.getAsJsonObject(defaultKey)));
        }
        for (String key : keys) {
            // A locale that the data file lacks is left out; the engine then finds it missing.
            if (locales.has(key)) {
                handshake.message(SlangProtocolPB$SlangHandshakeResponsePB.LANGUAGE_APP_METADATA_FIELD_NUMBER,
                        new Proto().string(1, key).message(2, appMetadata(locales.getAsJsonObject(key))));
            }
        }
        return new Proto()
                .number(SlangProtocolPB$SlangResponsePB.TYPE_FIELD_NUMBER, ResponseType.RESPONSE_HANDSHAKE.getNumber())
                .message(SlangProtocolPB$SlangResponsePB.HANDSHAKE_RESPONSE_FIELD_NUMBER, handshake).bytes();
    }

    private Proto appMetadata(JsonObject locale) {
        Proto metadata = new Proto()
                .string(SlangProtocolPB$SlangApplicationMetadataPB.NAME_FIELD_NUMBER, data.get("appName").getAsString())
                .message(SlangProtocolPB$SlangApplicationMetadataPB.GREETING_FIELD_NUMBER, new Proto()
                        .string(SlangProtocolPB$SlangStatementPB.NAME_FIELD_NUMBER, "greeting")
                        .string(SlangProtocolPB$SlangStatementPB.SUCCESSES_FIELD_NUMBER, locale.get("greeting").getAsString()))
                .message(SlangProtocolPB$SlangApplicationMetadataPB.CLARIFICATION_FIELD_NUMBER, prompt("clarification", locale.get("clarification").getAsString()))
                .number(SlangProtocolPB$SlangApplicationMetadataPB.LATEST_TRAIN_TIMESTAMP_FIELD_NUMBER, data.get("latestTrainTimestamp").getAsLong());
        for (Map.Entry<String, JsonElement> type : locale.getAsJsonObject("types").entrySet()) {
            metadata.message(SlangProtocolPB$SlangApplicationMetadataPB.TYPES_FIELD_NUMBER, entityType(type.getKey(), type.getValue().getAsJsonObject()));
        }
        for (JsonElement element : locale.getAsJsonArray("intents")) {
            JsonObject intent = element.getAsJsonObject();
            Proto help = new Proto().string(SlangProtocolPB$SlangUtteranceHelpPB.DESCRIPTION_FIELD_NUMBER, intent.get("description").getAsString());
            Proto intentMetadata = new Proto()
                    .string(SlangProtocolPB$SlangIntentMetadataPB.NAME_FIELD_NUMBER, intent.get("name").getAsString())
                    .string(SlangProtocolPB$SlangIntentMetadataPB.DESCRIPTION_FIELD_NUMBER, intent.get("description").getAsString());
            for (JsonElement utterance : intent.getAsJsonArray("utterances")) {
                intentMetadata.string(SlangProtocolPB$SlangIntentMetadataPB.HELP_FIELD_NUMBER, utterance.getAsString());
                help.string(SlangProtocolPB$SlangUtteranceHelpPB.UTTERANCES_FIELD_NUMBER, utterance.getAsString());
            }
            JsonArray entities = intent.getAsJsonArray("entities");
            for (int i = 0; i < entities.size(); i++) {
                JsonObject entity = entities.get(i).getAsJsonObject();
                String typeName = entity.get("type").getAsString();
                intentMetadata.message(SlangProtocolPB$SlangIntentMetadataPB.ENTITIES_FIELD_NUMBER, new Proto()
                        .string(SlangProtocolPB$SlangEntityMetadataPB.NAME_FIELD_NUMBER, entity.get("name").getAsString())
                        .message(SlangProtocolPB$SlangEntityMetadataPB.TYPE_FIELD_NUMBER, entityType(typeName, locale.getAsJsonObject("types").getAsJsonObject(typeName)))
                        .number(SlangProtocolPB$SlangEntityMetadataPB.PRIORITY_FIELD_NUMBER, i)
                        .bool(SlangProtocolPB$SlangEntityMetadataPB.IS_REQUIRED_FIELD_NUMBER, entity.get("required").getAsBoolean())
                        .message(SlangProtocolPB$SlangEntityMetadataPB.PROMPT_FIELD_NUMBER, prompt(entity.get("name").getAsString(), entity.get("prompt").getAsString())));
            }
            metadata.message(SlangProtocolPB$SlangApplicationMetadataPB.INTENTS_FIELD_NUMBER,
                    intentMetadata.message(SlangProtocolPB$SlangIntentMetadataPB.UTTERANCE_HELP_FIELD_NUMBER, help));
        }
        for (JsonElement journey : locale.has("journeys") ? locale.getAsJsonArray("journeys") : new JsonArray()) {
            metadata.message(SlangProtocolPB$SlangApplicationMetadataPB.USER_JOURNEYS_FIELD_NUMBER, journey(journey.getAsJsonObject()));
        }
        return metadata;
    }

    /** An enabled user journey: its intents, each app state's outcome with its prompt (enabled), its Android deep link if any. */
    private static Proto journey(JsonObject journey) {
        Proto proto = new Proto().string(SlangProtocolPB$SlangUserJourneyPB.NAME_FIELD_NUMBER, journey.get("name").getAsString())
                .bool(SlangProtocolPB$SlangUserJourneyPB.ENABLED_FIELD_NUMBER, true);
        for (JsonElement intent : journey.getAsJsonArray("intents")) {
            proto.string(SlangProtocolPB$SlangUserJourneyPB.INTENTS_FIELD_NUMBER, intent.getAsString());
        }
        for (JsonElement element : journey.getAsJsonArray("appStates")) {
            JsonObject state = element.getAsJsonObject();
            proto.message(SlangProtocolPB$SlangUserJourneyPB.APP_STATES_METADATA_FIELD_NUMBER, new Proto()
                    .string(SlangProtocolPB$SlangAppStateMetadataPB.APP_STATE_FIELD_NUMBER, state.get("appState").getAsString())
                    .string(SlangProtocolPB$SlangAppStateMetadataPB.CONDITION_FIELD_NUMBER, state.get("condition").getAsString())
                    .bool(SlangProtocolPB$SlangAppStateMetadataPB.ENABLED_FIELD_NUMBER, true)
                    .message(SlangProtocolPB$SlangAppStateMetadataPB.STATEMENT_FIELD_NUMBER, new Proto()
                            .string(SlangProtocolPB$SlangStatementPB.SUCCESSES_FIELD_NUMBER, state.get("prompt").getAsString())));
        }
        if (journey.has("deepLink")) {
            JsonObject link = journey.getAsJsonObject("deepLink");
            Proto action = new Proto().string(SlangProtocolPB$SlangNoCodeActionPB.APP_STATE_FIELD_NUMBER, link.get("appState").getAsString())
                    .message(SlangProtocolPB$SlangNoCodeActionPB.ACTION_FIELD_NUMBER, new Proto().message(SlangProtocolPB$SlangActionPB.ACTION_OTHER_FIELD_NUMBER, new Proto()
                            .number(SlangProtocolPB$SlangOtherActionPB.TYPE_FIELD_NUMBER, ActionType.URI.getNumber())
                            .string(SlangProtocolPB$SlangOtherActionPB.VALUE_FIELD_NUMBER, link.get("uri").getAsString())));
            for (JsonElement condition : link.getAsJsonArray("conditions")) {
                action.message(SlangProtocolPB$SlangNoCodeActionPB.CONDITIONS_FIELD_NUMBER,
                        new Proto().string(SlangProtocolPB$SlangNoCodeActionConditionNamePB.NAME_FIELD_NUMBER, condition.getAsString()));
            }
            proto.message(SlangProtocolPB$SlangUserJourneyPB.NO_CODE_ACTIONS_FIELD_NUMBER, new Proto().message(SlangProtocolPB$SlangNoCodeActionsPB.ACTIONS_FIELD_NUMBER, new Proto()
                    .number(SlangProtocolPB$SlangNoCodeActionMapPB.OS_TYPE_FIELD_NUMBER, OsType.ANDROID.getNumber())
                    .message(SlangProtocolPB$SlangNoCodeActionMapPB.NO_CODE_ACTION_FIELD_NUMBER, action)));
        }
        return proto;
    }

    private static Proto entityType(String name, JsonObject type) {
        return new Proto().string(SlangProtocolPB$SlangEntityTypeMetadataPB.NAME_FIELD_NUMBER, name)
                .string(SlangProtocolPB$SlangEntityTypeMetadataPB.DESCRIPTION_FIELD_NUMBER, type.get("description").getAsString());
    }

    private static Proto prompt(String name, String question) {
        return new Proto().string(SlangProtocolPB$SlangPromptPB.NAME_FIELD_NUMBER, name).string(SlangProtocolPB$SlangPromptPB.QUESTIONS_FIELD_NUMBER, question);
    }

    /** text2intent when intentName is null, else text2entity for that intent and entity. */
    byte[] intent(SlangProtocolPB$SlangRequestPB request, String intentName, String entityName) {
        SlangProtocolPB$SlangRequestHeaderPB header = request.getTextRequest().getHeader();
        String text = request.getTextRequest().getText();
        JsonObject locale = data.getAsJsonObject("locales").getAsJsonObject(header.getLanguage());
        IntentMatcher matcher = locale == null ? null : new IntentMatcher(locale, data.get("minScore").getAsDouble());
        IntentMatcher.Match match = matcher == null ? new IntentMatcher.Match()
                : intentName == null ? matcher.matchIntent(text) : matcher.matchEntity(intentName, entityName, text);
        Proto response = new Proto().string(SlangProtocolPB$SlangIntentResponsePB.QUERY_STRING_FIELD_NUMBER, text);
        ResponseStatus status = ResponseStatus.STATUS_UNRECOGNIZED;
        if (match.intent != null) {
            status = match.entityToFill == null ? ResponseStatus.STATUS_SUCCESS : ResponseStatus.STATUS_PARTIAL;
            response.string(SlangProtocolPB$SlangIntentResponsePB.INTENT_STRING_FIELD_NUMBER, match.intent.get("name").getAsString())
                    .floating(SlangProtocolPB$SlangIntentResponsePB.CONFIDENCE_FIELD_NUMBER, match.score);
            for (JsonElement element : match.intent.getAsJsonArray("entities")) {
                JsonObject entity = element.getAsJsonObject();
                // every entity of the intent goes in; one that the utterance left open has no value
                String value = match.entities.get(entity.get("name").getAsString());
                response.message(SlangProtocolPB$SlangIntentResponsePB.ENTITIES_FIELD_NUMBER, entity(entity).string(SlangProtocolPB$SlangEntityPB.STR_VAL_FIELD_NUMBER, value == null ? "" : value));
            }
            if (match.entityToFill != null) {
                response.message(SlangProtocolPB$SlangIntentResponsePB.ENTITY_TO_FILL_FIELD_NUMBER, entity(match.entityToFill))
                        .string(SlangProtocolPB$SlangIntentResponsePB.PROMPT_FIELD_NUMBER, match.entityToFill.get("prompt").getAsString());
            }
        }
        String error = locale == null ? "Unsupported language: " + header.getLanguage() : "";
        response.message(SlangProtocolPB$SlangIntentResponsePB.HEADER_FIELD_NUMBER, responseHeader(header, status, error));
        return new Proto()
                .number(SlangProtocolPB$SlangResponsePB.TYPE_FIELD_NUMBER, ResponseType.RESPONSE_INTENT.getNumber())
                .message(SlangProtocolPB$SlangResponsePB.INTENT_RESPONSE_FIELD_NUMBER, response).bytes();
    }

    private static Proto entity(JsonObject entity) {
        return new Proto().string(SlangProtocolPB$SlangEntityPB.KEY_FIELD_NUMBER, entity.get("name").getAsString())
                .string(SlangProtocolPB$SlangEntityPB.TYPE_FIELD_NUMBER, entity.get("type").getAsString());
    }

    private Proto responseHeader(SlangProtocolPB$SlangRequestHeaderPB request, ResponseStatus status, String error) {
        return new Proto()
                .string(SlangProtocolPB$SlangResponseHeaderPB.APP_ID_FIELD_NUMBER, request.getAppId())
                .string(SlangProtocolPB$SlangResponseHeaderPB.RESPONSE_ID_FIELD_NUMBER, UUID.randomUUID().toString())
                .string(SlangProtocolPB$SlangResponseHeaderPB.REQUEST_ID_FIELD_NUMBER, request.getRequestId())
                .string(SlangProtocolPB$SlangResponseHeaderPB.SESSION_ID_FIELD_NUMBER, request.getSessionId())
                .number(SlangProtocolPB$SlangResponseHeaderPB.STATUS_FIELD_NUMBER, status.getNumber())
                .string(SlangProtocolPB$SlangResponseHeaderPB.ERROR_STRING_FIELD_NUMBER, error)
                .number(SlangProtocolPB$SlangResponseHeaderPB.TIMESTAMP_FIELD_NUMBER, System.currentTimeMillis());
    }

    /** The values of every locale's types with a phrase that contains one of the queries. */
    private void recommend(HttpExchange exchange, byte[] body) throws IOException {
        long started = System.currentTimeMillis();
        boolean json = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/json");
        List<String> queries = new ArrayList<>();
        int limit;
        if (json) {
            JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement query : request.getAsJsonArray("search_queries")) {
                queries.add(query.getAsString());
            }
            limit = request.get("num_recommendations").getAsInt();
        } else {
            SlangProtocolPB$SlangRecommendationRequestPB request = SlangProtocolPB$SlangRequestPB.parseFrom(body).getRecommendationRequest();
            queries.addAll(request.getSearchQueriesList());
            limit = request.getNumRecommendations();
        }
        List<String> found = new ArrayList<>();
        for (Map.Entry<String, JsonElement> locale : data.getAsJsonObject("locales").entrySet()) {
            for (Map.Entry<String, JsonElement> type : locale.getValue().getAsJsonObject().getAsJsonObject("types").entrySet()) {
                for (Map.Entry<String, JsonElement> value : type.getValue().getAsJsonObject().getAsJsonObject("values").entrySet()) {
                    for (JsonElement phrase : value.getValue().getAsJsonArray()) {
                        for (String query : queries) {
                            String q = String.join(" ", IntentMatcher.words(query));
                            if (!q.isEmpty() && String.join(" ", IntentMatcher.words(phrase.getAsString())).contains(q)
                                    && !found.contains(value.getKey()) && found.size() < limit) {
                                found.add(value.getKey());
                            }
                        }
                    }
                }
            }
        }
        int latency = (int) (System.currentTimeMillis() - started);
        if (json) {
            JsonObject response = new JsonObject();
            response.add("recommendations", new Gson().toJsonTree(found));
            response.addProperty("latency", latency);
            reply(exchange, "application/json", response.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            Proto response = new Proto().floating(SlangProtocolPB$SlangRecommendationResponsePB.LATENCY_FIELD_NUMBER, latency);
            for (String value : found) {
                response.string(SlangProtocolPB$SlangRecommendationResponsePB.RECOMMENDATIONS_FIELD_NUMBER, value);
            }
            reply(exchange, "application/octet-stream", new Proto()
                    .number(SlangProtocolPB$SlangResponsePB.TYPE_FIELD_NUMBER, ResponseType.RESPONSE_RECOMMENDATION.getNumber())
                    .message(SlangProtocolPB$SlangResponsePB.RECOMMENDATION_RESPONSE_FIELD_NUMBER, response).bytes());
        }
    }

    /** The data file's remote config when the request's key is the data file's client key; else a failure status. */
    private JsonObject remoteConfig(JsonObject request) {
        JsonObject remote = data.getAsJsonObject("remoteConfig");
        boolean known = request.has("key") && request.get("key").getAsString().equals(remote.get("clientKey").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("status", known ? "success" : "failure");
        if (known) {
            answer.add("config", remote.getAsJsonObject("config"));
        }
        return answer;
    }

    /** One of the flag's variants, the same for the same entity; no variant for an unknown flag. */
    private JsonObject experiment(JsonObject request) {
        String flagKey = request.get("flagKey").getAsString();
        JsonObject experiments = data.getAsJsonObject("experiments");
        if (!experiments.has(flagKey)) {
            JsonObject none = new JsonObject();
            none.addProperty("flagKey", flagKey);
            return none;
        }
        JsonArray variants = experiments.getAsJsonArray(flagKey);
        int bucket = Math.floorMod(request.get("entityID").getAsString().hashCode(), variants.size());
        JsonObject variant = variants.get(bucket).getAsJsonObject().deepCopy();
        variant.addProperty("flagKey", flagKey);
        return variant;
    }

    private static void reply(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A query parameter, decoded once more when the query says uri_encoded=true. */
    private static String query(String query, String name) {
        String value = "";
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                value = URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return query.contains("uri_encoded=true") ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value;
    }

    private static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * The server's key and certificate (for 127.0.0.1), made once with keytool; the default
     * socket factory of HttpsURLConnection then trusts it as well as the JDK's authorities.
     */
    private static synchronized SSLContext sslContext() throws IOException {
        if (serverContext != null) {
            return serverContext;
        }
        try {
            // one certificate per process: a JVM-wide property names it, so every class loader's copy of this class
            // (Robolectric makes one per sandbox) serves and trusts the same one
            String made = System.getProperty("voiceserver.keystore");
            File store = made != null ? new File(made) : new File(Files.createTempDirectory("voice-server").toFile(), "voice-server.p12");
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = made != null ? null : new ProcessBuilder(keytool, "-genkeypair", "-alias", "voice-server", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "30", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .redirectErrorStream(true).start();
            if (process != null) {
                readAll(process.getInputStream());
                if (process.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                System.setProperty("voiceserver.keystore", store.getPath());
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            store.deleteOnExit();
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);

            TrustManagerFactory defaults = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            defaults.init((KeyStore) null);
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            trusted.setCertificateEntry("voice-server", keys.getCertificate("voice-server"));
            int i = 0;
            for (X509Certificate authority : ((X509TrustManager) defaults.getTrustManagers()[0]).getAcceptedIssuers()) {
                trusted.setCertificateEntry("authority-" + i++, authority);
            }
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(trusted);
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, trust.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
            serverContext = context;
            return serverContext;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Cannot make the voice server's certificate", e);
        }
    }

    /** Protobuf wire format, written by field number (the generated builders lack most setters). */
    private static final class Proto {
        private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        private final CodedOutputStream out = CodedOutputStream.newInstance(buffer);

        Proto string(int field, String value) {
            try {
                if (value != null && !value.isEmpty()) out.writeString(field, value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        Proto number(int field, long value) {
            try {
                if (value != 0) out.writeInt64(field, value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        Proto bool(int field, boolean value) {
            return number(field, value ? 1 : 0);
        }

        Proto floating(int field, float value) {
            try {
                if (value != 0) out.writeFloat(field, value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        Proto message(int field, Proto message) {
            try {
                out.writeByteArray(field, message.bytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return this;
        }

        byte[] bytes() {
            try {
                out.flush();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return buffer.toByteArray();
        }
    }
}
