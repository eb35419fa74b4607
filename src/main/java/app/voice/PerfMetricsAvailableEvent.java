/*
 * Delivers one session's collected performance metric entries to a PerfMetricsAvailableVisitor
 * through dispatch, along with the session snapshot that getConfig returns.
 */
package app.voice;

import java.util.ArrayList;
import java.util.List;

/**
 * PerfMetricsAvailableEvent carries collected performance metrics
 */
public final class PerfMetricsAvailableEvent extends BaseEvent implements ConfigProvider {
    public String sessionId;
    public List<PerfMetrics.MetricEntry> metrics;
    public SessionSnapshot entity;

    public interface PerfMetricsAvailableVisitor extends BaseEvent.Listener {
        void onPerfMetricsAvailable(PerfMetricsAvailableEvent event);
    }

    public PerfMetricsAvailableEvent(String sessionId, ArrayList<PerfMetrics.MetricEntry> metrics, SessionSnapshot entity) {
        super("PerfMetricsAvailable");
        this.sessionId = sessionId;
        // Keeps the caller's list object rather than a copy, so anything the caller adds later
        // shows up in the event. The constructor requires an ArrayList, but the field is only a
        // List.
        this.metrics = metrics;
        this.entity = entity;
    }

    @Override
    public void dispatch(BaseEvent.Listener visitor) {
        ((PerfMetricsAvailableVisitor) visitor).onPerfMetricsAvailable(this);
    }

    @Override
    public SessionSnapshot getConfig() {
        return entity;
    }
}
