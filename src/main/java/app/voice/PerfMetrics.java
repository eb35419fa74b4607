/*
 * Collects performance metrics per stage (HANDSHAKE, TEXT2INTENT, ASR) through the shared
 * instance. recordTimestamp stores named nanosecond times, addMetricsJson and addMetric append
 * entries to the stage's list, and flush derives client latencies from the timestamps, posts the
 * stage's entries in a PerfMetricsAvailableEvent and then clears them. Nothing is stored or posted
 * while ServerConfig.enablePerfMetrics is off. The spec table gives each known metric a priority;
 * none of the maps is synchronized.
 */
package app.voice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PerfMetrics {
    public static final class MetricEntry {
        /**
         * Holds the priority of a registered metric; the type argument is accepted but not kept.
         */
        public static final class MetricSpec {
            public final int priority;

            public MetricSpec(int priority, int type) {
                this.priority = priority;
            }
        }

        /**
         * Priorities used in the spec table: P1 for the cache flags, P2 for the latencies;
         * addMetric gives unregistered names priority 4.
         */
        public static final int P1 = 1;
        public static final int P2 = 2;

        public enum Stage {
            HANDSHAKE,
            TEXT2INTENT,
            ASR,
        }

        public static final int INTEGER = 1;
        public static final int FLOAT = 3;

        public final String name;
        public final Object value;
        public final int priority;
        /** How the value is sent: 1 boolean, 2 int, 3 double, 4 text; 0 sends it as it is. */
        public int type;

        /**
         * Priority is supplied by addMetric from the spec table; type stays 0 unless assigned
         * afterwards.
         */
        public MetricEntry(String name, Object value, int priority) {
            this.name = name;
            this.value = value;
            this.priority = priority;
        }
    }

    /**
     * Shared instance, used for example by ActionFailureEvent and IntentUnrecognizedEvent2 when
     * they reset.
     */
    public static PerfMetrics instance = new PerfMetrics();

    /**
     * All three stages get a list up front, so getEntries returns the live list that addMetric
     * appends to and flush clears.
     */
    public HashMap<MetricEntry.Stage, List<MetricEntry>> entriesByStage;
    /**
     * Maps a metric name to its reporting name, e.g. response_latency to server_latency_total;
     * nothing in this class reads it.
     */
    public HashMap<String, String> labels;
    public HashMap<String, MetricEntry.MetricSpec> specs;
    /**
     * Label to System.nanoTime() value; getTimestamp reads a missing label as -1.
     */
    public HashMap<String, Long> timestamps;

    public PerfMetrics() {
        // The capacity is only a hint; the map grows to hold all three stages.
        this.entriesByStage = new HashMap<>(2);
        this.entriesByStage.put(MetricEntry.Stage.HANDSHAKE, new ArrayList<>());
        this.entriesByStage.put(MetricEntry.Stage.TEXT2INTENT, new ArrayList<>());
        this.entriesByStage.put(MetricEntry.Stage.ASR, new ArrayList<>());

        this.specs = new HashMap<>();
        StatusCodes.putStatus(MetricEntry.P1, MetricEntry.INTEGER, specs, "handshake_response_from_cache");
        StatusCodes.putStatus(MetricEntry.P1, MetricEntry.INTEGER, specs, "intent_from_cache");
        StatusCodes.putStatus(MetricEntry.P1, MetricEntry.INTEGER, specs, "intent_from_l1_cache");
        StatusCodes.putStatus(MetricEntry.P1, MetricEntry.INTEGER, specs, "intent_from_l2_cache");
        StatusCodes.putStatus(MetricEntry.P1, MetricEntry.INTEGER, specs, "translation_from_cache");
        StatusCodes.putStatus(MetricEntry.P1, MetricEntry.INTEGER, specs, "translation_from_tlb");
        StatusCodes.putStatus(MetricEntry.P1, MetricEntry.INTEGER, specs, "vv_model_from_cache");
        StatusCodes.putStatus(MetricEntry.P2, MetricEntry.FLOAT, specs, "response_latency");
        StatusCodes.putStatus(MetricEntry.P2, MetricEntry.FLOAT, specs, "translation_latency");
        StatusCodes.putStatus(MetricEntry.P2, MetricEntry.FLOAT, specs, "vv_service_latency");
        StatusCodes.putStatus(MetricEntry.P2, MetricEntry.FLOAT, specs, "network_latency");

        StatusCodes.putStatus(MetricEntry.P2, MetricEntry.FLOAT, specs, "trigger2asr_latency");
        StatusCodes.putStatus(MetricEntry.P2, MetricEntry.FLOAT, specs, "text2request_latency");
        StatusCodes.putStatus(MetricEntry.P2, MetricEntry.FLOAT, specs, "request2response_latency");
        StatusCodes.putStatus(MetricEntry.P2, MetricEntry.FLOAT, specs, "response2action_latency");
        StatusCodes.putStatus(MetricEntry.P2, MetricEntry.FLOAT, specs, "text2action_latency");
        StatusCodes.putStatus(MetricEntry.P2, MetricEntry.FLOAT, specs, "action2complete_latency");
        StatusCodes.putStatus(MetricEntry.P2, MetricEntry.FLOAT, specs, "text2complete_latency");
        StatusCodes.putStatus(MetricEntry.P2, MetricEntry.FLOAT, specs, "text2action_compute_latency");
        StatusCodes.putStatus(MetricEntry.P2, MetricEntry.FLOAT, specs, "text2compute_compute_latency");

        // Put directly instead of through StatusCodes.putStatus, and it has no entry in labels.
        this.specs.put("asr_handshake_latency", new MetricEntry.MetricSpec(MetricEntry.P2, MetricEntry.FLOAT));

        this.timestamps = new HashMap<>();

        this.labels = new HashMap<>();
        this.labels.put("handshake_response_from_cache", "server_cached_response");
        this.labels.put("intent_from_cache", "server_cached_intent");
        this.labels.put("intent_from_l1_cache", "server_cached_l1_intent");
        this.labels.put("intent_from_l2_cache", "server_cached_l2_intent");
        this.labels.put("translation_from_cache", "server_cached_translation");
        this.labels.put("translation_from_tlb", "server_cached_tlb_translation");
        this.labels.put("vv_model_from_cache", "server_cached_vv_model");
        this.labels.put("response_latency", "server_latency_total");
        this.labels.put("translation_latency", "server_latency_translation");
        this.labels.put("vv_service_latency", "server_latency_vv_service");
        this.labels.put("network_latency", "client_latency_network");

        this.labels.put("trigger2asr_latency", "client_latency_trigger2asr");
        this.labels.put("text2request_latency", "client_latency_text2request");
        this.labels.put("request2response_latency", "client_latency_request2response");
        this.labels.put("response2action_latency", "client_latency_response2action");
        this.labels.put("text2action_latency", "client_latency_text2action");
        this.labels.put("action2complete_latency", "client_latency_action2complete");
        this.labels.put("text2complete_latency", "client_latency_text2complete");
        this.labels.put("text2action_compute_latency", "client_latency_text2action_compute");
        this.labels.put("text2compute_compute_latency", "client_latency_text2complete_compute");
    }

    public final void recordTimestamp(String label) {
        // With metrics disabled the clock is not read at all.
        if (!ServerConfig.enablePerfMetrics.getBoolean()) return;

        try {
            // Recording a label again overwrites the earlier time, so the latest call wins.
            timestamps.put(label, System.nanoTime());
        } catch (Exception e) {
            ErrorReporter.report(e, TAG, "Error while recording timestamps");
        }
    }

    /**
     * Adds every top-level key of a flat JSON object as a metric of the stage, e.g.
     * {"response_latency":120} adds one entry with value 120; null or empty text adds nothing. A
     * response_latency value is later cast to int, so it must arrive as an integer.
     */
    public final void addMetricsJson(MetricEntry.Stage stage, String metricsJson) {
        if (metricsJson == null || metricsJson.length() == 0) return;
        try {
            JSONObject metrics = new JSONObject(metricsJson);
            Iterator<String> keys = metrics.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // A failure on one key is logged and the loop goes on with the others; text
                    // that is not a JSON object at all is reported by the outer catch.
                    Object value = metrics.get(key);
                    addMetric(stage, key, value);
                } catch (JSONException e) {
                    SlangLogger.logDebug(TAG,"Error while reading perf-metrics for key: " + key);
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e, TAG, "Error while parsing metrics for " + stage);
        }
    }

    /**
     * Appends an entry with the spec's priority; names are not merged, so adding the same name
     * twice leaves two entries.
     */
    public final void addMetric(MetricEntry.Stage stage, String name, Object value) {
        if (!ServerConfig.enablePerfMetrics.getBoolean()) return;

        MetricEntry.MetricSpec spec = specs.get(name);
        // Metrics without a registered spec get the lowest priority
        int priority = spec == null ? 4 : spec.priority;
        final MetricEntry entry = new MetricEntry(name, value, priority);
        // Every stage is in entriesByStage, so this is the stored list and the entry is kept.
        getEntries(stage).add(entry);
    }

    /**
     * Derives latencies, posts a copy of the stage's entries with the snapshot, then empties the
     * list; timestamps are cleared as well except after an ASR flush, which leaves them for a
     * later flush of another stage.
     */
    public final void flush(MetricEntry.Stage stage, SessionSnapshot request) {
        if (!ServerConfig.enablePerfMetrics.getBoolean()) return;
        // A stage with no entries posts nothing and keeps its timestamps, so without any server
        // metric no derived latencies are produced either.
        if (getEntries(stage).size() == 0) return;

        try {
            computeLatencies(stage);

            final StateMachine s = StateMachine.getInstance();
            // The list is copied so the clear below does not empty the posted event; the event
            // name is the stage name plus -perf, e.g. TEXT2INTENT-perf.
            s.postEvent(new PerfMetricsAvailableEvent(stage.toString() + "-perf", new ArrayList<>(getEntries(stage)), request));
            getEntries(stage).clear();
            if (stage != MetricEntry.Stage.ASR) {
                timestamps.clear();
            }
        } catch (Exception e) {
            // A failure before the clear leaves both the entries and the timestamps in place for
            // the next flush.
            ErrorReporter.report(e, TAG, "Error while logging telemetry");
        }
    }

    /**
     * Returns the stored list for the stage, or a new empty list for a stage missing from the map,
     * in which case additions to it are not kept.
     */
    public final List<MetricEntry> getEntries(MetricEntry.Stage stage) {
        if (entriesByStage.containsKey(stage)) {
            return entriesByStage.get(stage);
        } else {
            return new ArrayList<>();
        }
    }

    /*
     * Derives client-side latencies in milliseconds from the recorded timestamps
     * and the server-reported response latency, and adds them as metrics.
     */
    public final void computeLatencies(MetricEntry.Stage stage) {
        // ASR flushes derive nothing from the timestamps.
        if (stage == MetricEntry.Stage.ASR) {
            return;
        }

        final long ts_trigger_press = getTimestamp(TS_TRIGGER_PRESS);
        final long ts_asr_response = getTimestamp(TS_ASR_RESPONSE);
        final long ts_text_available = getTimestamp(TS_TEXT_AVAILABLE);
        final long ts_request_sent = getTimestamp(TS_REQUEST_SENT);
        final long ts_response_received = getTimestamp(TS_RESPONSE_RECEIVED);
        final long ts_action_called = getTimestamp(TS_ACTION_CALLED);
        final long ts_action_completed = getTimestamp(TS_ACTION_COMPLETED);
        MetricEntry latency = null;
        // Only the first response_latency entry is used.
        for (final MetricEntry e : getEntries(stage)) {
            if (e.name.equals("response_latency")) {
                latency = e;
                break;
            }
        }

        // A missing server latency becomes -1, which suppresses the network and compute figures
        // below.
        final int response_latency = latency != null ? (int) latency.value : -1;
        // ms gives -1 unless both ends were recorded, so each latency exists only when its two
        // timestamps do.
        final int trigger2asr_latency = ms(ts_trigger_press, ts_asr_response);
        final int text2request_latency = ms(ts_text_available, ts_request_sent);
        final int request2response_latency = ms(ts_request_sent, ts_response_received);
        final int response2action_latency = ms(ts_response_received, ts_action_called);
        final int action2complete_latency = ms(ts_action_called, ts_action_completed);
        final int text2action_latency = ms(ts_text_available, ts_action_called);
        final int text2complete_latency = ms(ts_text_available, ts_action_completed);

        // Network time is the round trip minus the server's own time, e.g. request2response 300 ms
        // and response_latency 120 ms give network_latency 180 ms.
        final int network_latency = request2response_latency >= 0 && response_latency >= 0
                ? request2response_latency - response_latency
                : -1;

        // Compute time is the span minus network time, e.g. text2action 500 ms with network 180 ms
        // gives 320 ms; the same rule applies to text2complete below.
        int text2action_compute_latency = text2action_latency >= 0 && network_latency >= 0
                ? text2action_latency - network_latency
                : -1;

        int text2compute_compute_latency = text2complete_latency >= 0 && network_latency >= 0
                ? text2complete_latency - network_latency
                : -1;

        // Only non-negative results are added, so a missing input (-1) or an end recorded before
        // its start leaves the metric out.
        if (trigger2asr_latency >= 0) addMetric(stage,"trigger2asr_latency", trigger2asr_latency);
        if (text2request_latency >= 0) addMetric(stage,"text2request_latency", text2request_latency);
        if (request2response_latency >= 0) addMetric(stage,"request2response_latency", request2response_latency);
        if (response2action_latency >= 0) addMetric(stage,"response2action_latency", response2action_latency);
        if (action2complete_latency >= 0) addMetric(stage,"action2complete_latency", action2complete_latency);
        if (text2action_latency >= 0) addMetric(stage,"text2action_latency", text2action_latency);
        if (text2complete_latency >= 0) addMetric(stage,"text2complete_latency", text2complete_latency);
        if (text2action_compute_latency >= 0) addMetric(stage,"text2action_compute_latency", text2action_compute_latency);
        if (text2compute_compute_latency >= 0) addMetric(stage,"text2compute_compute_latency", text2compute_compute_latency);
        if (network_latency >= 0) addMetric(stage,"network_latency", network_latency);
    }

    public final long getTimestamp(String label) {
        final Long timestamp = timestamps.get(label);
        return timestamp != null ? timestamp : -1;
    }

    /**
     * Converts a nanosecond difference to whole milliseconds, truncated toward zero, e.g.
     * 2,500,000 ns gives 2; -1 when either end is missing.
     */
    private static int ms(long start, long end) {
        if (end < 0 || start < 0) return -1;
        return (int) ((end - start) / 1000000.0);
    }

    private final static String TAG = "PerfMetrics";

    /**
     * Timestamp labels shared by the callers of recordTimestamp and by computeLatencies, which
     * pairs them into spans such as text-available to action-called.
     */
    public final static String TS_TRIGGER_PRESS = "ts_trigger_press";
    public final static String TS_ASR_RESPONSE = "ts_asr_response";
    public final static String TS_TEXT_AVAILABLE = "ts_text_available";
    public final static String TS_REQUEST_SENT = "ts_request_sent";
    public final static String TS_RESPONSE_RECEIVED = "ts_response_received";
    public final static String TS_ACTION_CALLED = "ts_action_called";
    public final static String TS_ACTION_COMPLETED = "ts_action_completed";
}
