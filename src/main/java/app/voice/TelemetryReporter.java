package app.voice;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.SeverityLevels;
import app.config.Modes;
import app.util.ResponseStatusMapper;

/**
 * Collects log entries into JSON batches and uploads them. Entries logged before enabling wait in
 * pendingEvents, and a failed upload is cached in the "telemetry_data" file and sent again by the
 * next flush.
 */
public final class TelemetryReporter implements LifecycleCallbacks2, ErrorCallback {

    /** Lock guarding the batching state. */
    public final Object lock = new Object();

    /** True when the reporter is ready to send. */
    public boolean enabled = false;

    /** Logs buffered before the reporter is enabled; drained by {@link #drainPendingEvents}. */
    public ArrayList<Map<String, Object>> pendingEvents = new ArrayList<>();

    /** Current in-memory batch (log entries). */
    public JSONArray batch = new JSONArray();

    /**
     * Last JSON payload handed to {@link #send}; {@link #onFailure} caches it when the failed
     * request's own payload is unknown.
     */
    public String pendingPayload = null;

    /** Payload of each request in flight, keyed by its request. */
    private final Map<EventRequest, String> sentPayloads = new IdentityHashMap<>();

    public HashMap contextMap;

    public static TelemetryReporter instance;

    /**
     * Joins two JSON strings by dropping the last character of the first and the first
     * character of the second; returns the other one when either is "{}".
     */
    public static String mergeJson(String first, String second) {
        // Example: mergeJson("[a]", "[b]") gives "[a,b]". Both inputs must be non-null and at
        // least one character long.
        if (first.equalsIgnoreCase("{}")) {
            return second;
        }
        if (second.equalsIgnoreCase("{}")) {
            return first;
        }
        return first.substring(0, first.length() - 1) + "," + second.substring(1);
    }

    /**
     * Returns null when the cache file is missing or unreadable. The file holds one
     * Java-serialized String written by onFailure.
     */
    public static String readCache() {
        try {
            File file = new File(AppContext.getInstance().application.getFilesDir(), "telemetry_data");
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
                String value = (String) objectInputStream.readObject();
                return value;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Moves buffered pending logs into the batch, picks up cached telemetry data, and sends
     * the batch (merged with the cache) once it is large enough, or else the cached data.
     * No-op while the reporter is not enabled.
     */
    public final void flushPending() {
        String cached;
        String payload;
        synchronized (lock) {
            if (!enabled) return;
            // Pending entries go into the batch first so they count toward the size threshold
            // below. drainPendingEvents must run under the lock because it changes batch and
            // pendingEvents.
            drainPendingEvents();
            cached = readCache();
            if (cached != null) {
                // The cache file is deleted right after reading so the same data is not sent
                // twice; pendingPayload keeps it in memory so onFailure can cache it again.
                pendingPayload = cached;
                AppContext.getInstance().application.deleteFile("telemetry_data");
            }
            // With BATCH_SIZE 10 and 12 entries, all 12 go out in one payload, placed after the
            // cached data. With 3 entries, only the cached data is sent and the batch keeps
            // waiting. The length > 0 check keeps a size setting of 0 or less from sending an
            // empty batch.
            if (batch.length() > 0 && batch.length() >= TelemetryConfig.BATCH_SIZE_KEY.getInt()) {
                payload = batch.toString();
                if (cached != null) {
                    payload = mergeJson(cached, payload);
                }
                pendingPayload = payload;
                batch = new JSONArray();
            } else {
                payload = null;
            }
        }
        // send runs after the lock is released and takes it again only for its guards.
        if (payload != null) {
            send(payload);
        } else if (cached != null) {
            send(cached);
        }
    }

    // -----------------------------------------------------------------------
    // Core log ingestion
    // -----------------------------------------------------------------------

    /**
     * Process a {@link LogEntry}: dispatch to SlangLogger, filter by level, enrich with context,
     * then enqueue for delivery.
     */
    public final void log(LogEntry entry) {
        int level = entry.level;
        // Level 3 is echoed to SlangLogger as a warning and level 2 as an error, before any telemetry
        // filtering.
        if (level == 3) {
            SlangLogger.logWarning(entry.source, entry.description, entry.throwable);
        } else if (level == 2) {
            SlangLogger.logError(entry.source, entry.description, entry.throwable);
        }

        int minLogLevel = TelemetryConfig.MINIMUM_LEVEL_KEY.getInt();
        // A negative minimum level turns telemetry off entirely, so nothing is recorded or
        // buffered.
        if (!(minLogLevel < 0)) {
            synchronized (lock) {
                // The level filter applies only once enabled. Earlier entries are buffered and
                // filtered later by drainPendingEvents.
                if (enabled && SeverityLevels.rank(entry.level) < SeverityLevels.rank(TelemetryConfig.getMinimumLogLevel())) {
                    return;
                }
            }
            // Entries are dropped until either an app id or a config is known.
            if (AppContext.getInstance().appId == null && AppContext.getInstance().config == null) {
                return;
            }
            Application application = entry.application;
            HashMap<String, Object> result;
            synchronized (lock) {
                // The shared context is built once, on the first entry, so language, location and the
                // wifi flag reflect that moment. Only buddy_name is refreshed for each entry.
                if (contextMap == null) {
                    HashMap<String, Object> newContext = new HashMap<>(ViewHighlighter.buildBaseParams(application));
                    this.contextMap = newContext;
                    newContext.put("app_pkg_name", ViewHighlighter.getAppName(application));
                    if (AppContext.getInstance().cacheKey != null) {
                        this.contextMap.put("assistant_name", AppContext.getInstance().cacheKey);
                        this.contextMap.put("assistant_version", AppContext.getInstance().sessionLabel);
                    }
                    String localeName = "NA";
                    if (AppContext.getInstance().currentLocale != null) {
                        localeName = LocaleUtils.localeKey(AppContext.getInstance().currentLocale);
                    } else if (AppContext.getInstance().config != null && AppContext.getInstance().config.getDefaultLocale() != null) {
                        localeName = LocaleUtils.localeKey(AppContext.getInstance().config.getDefaultLocale());
                    }
                    this.contextMap.put("language", localeName);

                    HashMap location = UserProfile.getInstance().properties;
                    String country = location.containsKey("user_country") ? (String) location.get("user_country") : "unknown";
                    String region = location.containsKey("user_region") ? (String) location.get("user_region") : "unknown";
                    String city = location.containsKey("user_city") ? (String) location.get("user_city") : "unknown";
                    this.contextMap.put("user_country", country);
                    this.contextMap.put("user_region", region);
                    this.contextMap.put("user_city", city);

                    HashMap contextValues = this.contextMap;

                    Context context = AppContext.getInstance().application;
                    ConnectivityManager connectivityManager = context != null ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
                    // A missing context or manager yields wifi = false.
                    NetworkInfo netInfo = connectivityManager != null ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
                    NetworkInfo.State wifiState = netInfo != null ? netInfo.getState() : null;

                    contextValues.put("wifi", wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING);
                }
                if (AppContext.getInstance().localizedName != null) {
                    this.contextMap.put("buddy_name", AppContext.getInstance().localizedName);
                } else {
                    this.contextMap.put("buddy_name", "NA");
                }

                // Each entry gets its own copy, so per-entry fields never leak into the shared
                // context.
                result = new HashMap<>(this.contextMap);
            }
            result.put("epoch_ms", System.currentTimeMillis());
            // drainPendingEvents reads this label back to filter buffered entries, so the labels
            // must match its switch.
            result.put("severity_level", SeverityLevels.toLabel(entry.level));
            result.put("source", entry.source);
            result.put("description", entry.description);
            if (entry.throwable != null) {
                StringWriter stringWriter = new StringWriter();
                entry.throwable.printStackTrace(new PrintWriter(stringWriter));
                result.put("traceback", stringWriter.toString());
            }
            String sessionId = entry.sessionId;
            if (sessionId != null) {
                result.put("session_id", sessionId);
            }
            String requestId = entry.requestId;
            if (requestId != null) {
                result.put("request_id", requestId);
            }
            String utterance = entry.utterance;
            if (utterance != null) {
                result.put("utterance", utterance);
            }

            List<PerfMetrics.MetricEntry> list = entry.metrics;
            if (list != null) {
                for (PerfMetrics.MetricEntry metricEntry : list) {
                    Object obj = metricEntry.value;

                    // Value types 0 to 3 unbox to boolean, int, double and String. A value that
                    // doesn't match its declared type fails the cast, and any other type is passed
                    // through unchanged.
                    switch (ResponseStatusMapper.valueType(metricEntry.type)) {
                        case 0:
                            obj = ((Boolean) metricEntry.value).booleanValue();
                            break;
                        case 1:
                            obj = ((Integer) metricEntry.value).intValue();
                            break;
                        case 2:
                            obj = ((Double) metricEntry.value).doubleValue();
                            break;
                        case 3:
                            obj = metricEntry.value.toString();
                            break;
                    }
                    // Use the mapped label for the metric name when one is registered
                    PerfMetrics metrics = PerfMetrics.instance;
                    String label = metricEntry.name;
                    if (metrics.labels.containsKey(label)) {
                        label = metrics.labels.get(label);
                    }
                    // A metric whose label equals a context key overwrites that key, in this entry
                    // only.
                    result.put(label, obj);
                }
            }

            enqueue(result);
        }
    }

    // -----------------------------------------------------------------------
    // Batching / send logic
    // -----------------------------------------------------------------------

    /**
     * Append a log entry to the in-memory batch.
     * If the batch size reaches {@link TelemetryConfig#BATCH_SIZE_KEY}, sends the batch
     * and resets. If the reporter is not yet enabled, the entry is buffered as pending.
     *
     * @param map the log entry as a key-value map
     */
    public final void enqueue(HashMap map) {
        String jsonPayload = null;

        synchronized (lock) {
            // Before enabling, entries are only buffered, with no size limit on pendingEvents.
            if (!enabled) {
                pendingEvents.add(map);
                return;
            }
            batch.put(new JSONObject(map));
            // Example: with BATCH_SIZE 10, the tenth entry sends all ten and starts a new batch;
            // pendingPayload remembers them for onFailure.
            if (batch.length() >= TelemetryConfig.BATCH_SIZE_KEY.getInt()) {
                jsonPayload = batch.toString();
                pendingPayload = jsonPayload;
                batch = new JSONArray();
            }
        }

        // Threshold reached: fire send with pending capture
        if (jsonPayload != null) {
            send(jsonPayload);
        }
    }

    /**
     * Check the minimum log level, then submit the given JSON batch for upload.
     * No-op when the reporter is disabled.
     */
    public final void send(String jsonBatch) {
        synchronized (lock) {
            // Guards: not enabled, min level unset
            if (!enabled) return;
            // The same negative-level switch as in log. A payload dropped here is not cached.
            if (TelemetryConfig.MINIMUM_LEVEL_KEY.getInt() < 0) return;
        }

        Modes.Mode mode = Modes.Mode.SYNCHRONOUS;
        // The reporter itself is the callback, so the outcome arrives in onSuccess or onFailure.
        EventRequest requestParams = new EventRequest(
                null,
                null,
                null,
                new ArrayList(),
                null,
                this,
                null,
                new HashMap(),
                mode
        );

        synchronized (lock) {
            sentPayloads.put(requestParams, jsonBatch);
        }

        boolean hasAssistantName = AppContext.getInstance().cacheKey != null;
        // hasAssistantName reflects whether AppContext has a cacheKey at send time.
        requestParams.future = ThreadPools.submitBackground(new NetworkRequestProcessor2(jsonBatch, requestParams, hasAssistantName));
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSuccess(ResponseParser response, EventRequest requestParams) {
        CodedMessage codedMessage = (CodedMessage) response;
        // The cache file is deleted on any response, including a non-200 code, which is only
        // logged, when it holds exactly what this request delivered.
        String sent;
        synchronized (lock) {
            sent = sentPayloads.remove(requestParams);
        }
        if (sent != null && sent.equals(readCache())) {
            AppContext.getInstance().application.deleteFile("telemetry_data");
        }
        String message = "Successfully reported telemetry";
        if (codedMessage.code != 200) {
            message = "Received error response while reporting telemetry - " + codedMessage.message;
        }
        SlangLogger.logDebug("TelemetryImpl", message);
    }

    @Override
    public void onFailure(ErrorReporter errorReporter, EventRequest requestParams) {
        SlangLogger.logDebug("TelemetryImpl", errorReporter.toString());
        // Puts the existing cache first and the failed request's payload after it, e.g. "[a]" and
        // "[b]" become "[a,b]".
        String payload;
        synchronized (lock) {
            payload = sentPayloads.remove(requestParams);
        }
        if (payload == null) {
            payload = this.pendingPayload;
        }
        String cached = readCache();
        if (cached != null) {
            payload = mergeJson(cached, payload);
        }
        try {
            File file = new File(AppContext.getInstance().application.getFilesDir(), "telemetry_data");
            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                 ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
                // Stored as a serialized String so readCache can read it back with readObject.
                objectOutputStream.writeObject(payload);
            }
            SlangLogger.logDebug("TelemetryImpl", "Pre-config telemetry data cached successfully");
        } catch (Exception e) {

        }
    }

    /**
     * Moves buffered pending logs whose severity passes the minimum level into the batch.
     */
    public final void drainPendingEvents() {
        // Must be called with the lock held. Labels map to levels: info 1, warning 2, error 3,
        // perf 4. Debug and unknown labels become 0, so they pass only when the minimum rank is 0
        // or less.
        for (Map<String, Object> map : pendingEvents) {
            String severityLabel = String.valueOf(map.get("severity_level"));
            int level;
            int labelIndex;
            switch (severityLabel) {
                case "info":
                    labelIndex = 0;
                    break;
                case "perf":
                    labelIndex = 3;
                    break;
                case "debug":
                    labelIndex = 4;
                    break;
                case "error":
                    labelIndex = 2;
                    break;
                case "warning":
                    labelIndex = 1;
                    break;
                default:
                    labelIndex = -1;
                    break;
            }
            switch (labelIndex) {
                case 0:
                    level = 1;
                    break;
                case 1:
                    level = 2;
                    break;
                case 2:
                    level = 3;
                    break;
                case 3:
                    level = 4;
                    break;
                default:
                    level = 0;
                    break;
            }
            if (level < SeverityLevels.rank(TelemetryConfig.getMinimumLogLevel())) continue;

            batch.put(new JSONObject(map));
        }
        // The buffer is cleared even of entries that were filtered out, so those are gone for
        // good.
        pendingEvents.clear();
    }

    @Override
    public void onStart() {
        throw null;
    }
}
