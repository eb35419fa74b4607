/*
 * Holds one telemetry record whose fields are fixed at construction; the short constructor is for
 * plain log lines and leaves the request-specific fields null.
 */
package app.voice;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;

/**
 * One telemetry record: its level (1 perf, 2 error, 3 warning, 4 info, 5 debug), where it comes
 * from, what happened, and for requests the metrics and the session, request and utterance.
 */
public final class LogEntry {
    public final Application application;
    public final int level;
    public final String source;
    public final String description;
    public final Throwable throwable;
    public final List<PerfMetrics.MetricEntry> metrics;
    public final String sessionId;
    public final String requestId;
    public final String utterance;

    public LogEntry(Application application, int level, String source, String description, Throwable throwable) {
        // Passes an empty metrics list and a null session, request and utterance to the full
        // constructor.
        this(application, level, source, description, throwable, new ArrayList<PerfMetrics.MetricEntry>(), null, null, null);
    }

    public LogEntry(Application application, int level, String source, String description, Throwable throwable,
                    List<PerfMetrics.MetricEntry> metrics, String sessionId, String requestId, String utterance) {
        this.application = application;
        this.level = level;
        this.source = source;
        this.description = description;
        this.throwable = throwable;
        // A null metrics list is replaced by an empty one so readers can iterate without a null
        // check; a non-null list is stored as given, so later changes to it show here.
        this.metrics = metrics != null ? metrics : new ArrayList<PerfMetrics.MetricEntry>();
        this.sessionId = sessionId;
        this.requestId = requestId;
        this.utterance = utterance;
    }
}
