/* Stand-in for the in-app surveys SDK's REST server, which can't be had: answers the paths of so.plotline.insights.Network.SdkApi from a data file of its own and keeps what it receives. */
package insights.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An HTTP server on 127.0.0.1. The data file holds "apiKey", "config" (the init settings),
 * "studies" (with their questions), "flows" (with their steps) and "triggers"
 * ({"event", "attributes", "studyId" or "flowId"}). Init answers the config with the studies and
 * flows (without questions or steps) and the event and attribute names known so far; registered
 * names are added to those. A campaign trigger answers the asked studies and flows that a trigger
 * names for the event and whose attributes the user's tracked attributes ($identify) match.
 * Requests with another api key are refused.
 */
public final class InsightsServer {
    private final JSONObject data;
    private final HttpServer server;
    public final String baseUrl;
    public final Set<String> events = new LinkedHashSet<>();
    public final Set<String> attributes = new LinkedHashSet<>();
    public final List<JSONObject> eventDefinitions = new CopyOnWriteArrayList<>();
    public final List<JSONObject> attributeDefinitions = new CopyOnWriteArrayList<>();
    public final List<JSONObject> trackedEvents = new CopyOnWriteArrayList<>();
    public final Map<String, JSONObject> userAttributes = new ConcurrentHashMap<>();
    public final List<JSONObject> triggers = new CopyOnWriteArrayList<>();
    public final List<JSONObject> responses = new CopyOnWriteArrayList<>();
    public final List<JSONObject> flowActions = new CopyOnWriteArrayList<>();
    public final List<JSONObject> pages = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    /** Starts serving the data on the given port of 127.0.0.1 (0: a free one). */
    public InsightsServer(JSONObject data, int port) throws IOException, JSONException {
        this.data = data;
        JSONObject config = data.getJSONObject("config");
        addAll(events, config.optJSONArray("events"));
        addAll(attributes, config.optJSONArray("attributes"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    public static JSONObject read(InputStream in) throws IOException, JSONException {
        try (in) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            if (path.startsWith("/upload/")) {
                uploads.put(path.substring("/upload/".length()), body.toByteArray());
            } else if (!data.getString("apiKey").equals(exchange.getRequestHeaders().getFirst("api-key"))) {
                status = 401;
                answer.put("error", "invalid api key");
            } else {
                String user = String.valueOf(exchange.getRequestHeaders().getFirst("ref-id"));
                String text = body.toString(StandardCharsets.UTF_8);
                JSONObject request = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                answer.put("data", answer(path, user, request));
            }
        } catch (JSONException e) {
            status = 400;
            answer = new JSONObject();
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JSONObject answer(String path, String user, JSONObject request) throws JSONException {
        JSONObject result = new JSONObject();
        switch (path) {
            case "/sdk/init":
                result = new JSONObject(data.getJSONObject("config").toString());
                synchronized (this) {
                    result.put("events", new JSONArray(events));
                    result.put("attributes", new JSONArray(attributes));
                }
                result.put("studies", withoutKey(data.getJSONArray("studies"), "questions"));
                result.put("flows", withoutKey(data.getJSONArray("flows"), "steps"));
                break;
            case "/sdk/event/register":
                eventDefinitions.add(request);
                if (request.has("eventName")) {
                    synchronized (this) {
                        events.add(request.getString("eventName"));
                    }
                }
                break;
            case "/sdk/attribute/register":
                attributeDefinitions.add(request);
                synchronized (this) {
                    addAll(attributes, request.getJSONArray("attributes"));
                }
                break;
            case "/sdk/event/track":
                JSONArray batch = request.optJSONArray("eventsData");
                for (int i = 0; batch != null && i < batch.length(); i++) {
                    JSONObject event = batch.getJSONObject(i);
                    trackedEvents.add(event);
                    if (event.getString("eventName").equals("$identify")) {
                        JSONObject values = event.getJSONObject("properties");
                        JSONObject stored = userAttributes.computeIfAbsent(user, u -> new JSONObject());
                        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            stored.put(key, values.get(key));
                        }
                    }
                }
                break;
            case "/sdk/campaign/trigger":
                triggers.add(request);
                result.put("studies", picked(request, user, "studies", "studyId", "studyIds"));
                result.put("flows", picked(request, user, "flows", "flowId", "flowIds"));
                break;
            case "/sdk/save-response":
                responses.add(request);
                break;
            case "/sdk/flow/save-action":
                flowActions.add(request);
                break;
            case "/sdk/page/get-upload-url":
                String key = request.getString("clientPageId").replaceAll("[^A-Za-z0-9._-]", "_") + "-" + System.nanoTime() + ".png";
                result.put("key", key);
                result.put("url", baseUrl + "/upload/" + key);
                break;
            case "/sdk/page/register":
                pages.add(request);
                break;
            default:
                throw new JSONException("no such path " + path);
        }
        return result;
    }

    /** The campaigns of kind listKey that were asked for and that a trigger picks for this event and user. */
    private JSONArray picked(JSONObject request, String user, String listKey, String idKey, String askedKey) throws JSONException {
        Set<String> asked = new LinkedHashSet<>();
        addAll(asked, request.optJSONArray(askedKey));
        String event = request.isNull("triggerEvent") ? null : request.getString("triggerEvent");
        JSONObject known = userAttributes.getOrDefault(user, new JSONObject());
        Set<String> ids = new LinkedHashSet<>();
        JSONArray rules = data.getJSONArray("triggers");
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.getJSONObject(i);
            String id = rule.optString(idKey);
            if (!asked.contains(id) || (rule.has("event") && !rule.getString("event").equals(event))) {
                continue;
            }
            JSONObject needs = rule.optJSONObject("attributes");
            boolean matches = true;
            for (Iterator<String> keys = needs == null ? new ArrayList<String>().iterator() : needs.keys(); keys.hasNext(); ) {
                String name = keys.next();
                matches &= needs.getString(name).equals(known.optString(name, null));
            }
            if (matches) {
                ids.add(id);
            }
        }
        JSONArray all = data.getJSONArray(listKey);
        JSONArray result = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (ids.contains(all.getJSONObject(i).getString(idKey))) {
                result.put(all.getJSONObject(i));
            }
        }
        return result;
    }

    private static JSONArray withoutKey(JSONArray items, String key) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = new JSONObject(items.getJSONObject(i).toString());
            item.remove(key);
            result.put(item);
        }
        return result;
    }

    private static void addAll(Set<String> set, JSONArray names) throws JSONException {
        for (int i = 0; names != null && i < names.length(); i++) {
            set.add(names.getString(i));
        }
    }
}
