/*
 * Event named "EntityResolved" that carries a resolved entity name and its session snapshot, and
 * is dispatched to EntityResolvedVisitor listeners.
 */
package app.voice;

public final class EntityResolvedEvent extends BaseEvent implements ConfigProvider {
    public interface EntityResolvedVisitor extends Listener {
        void onEntityResolved(EntityResolvedEvent event);
    }

    public String entityName;
    public SessionSnapshot payload;

    public EntityResolvedEvent(String name, SessionSnapshot payload) {
        super("EntityResolved");
        this.entityName = name;
        this.payload = payload;
    }

    public void dispatch(Listener visitor) {
        ((EntityResolvedVisitor) visitor).onEntityResolved(this);
    }

    public SessionSnapshot getConfig() {
        return this.payload;
    }

    /**
     * Records the text-available and action-completed timestamps first, then flushes them under
     * the TEXT2INTENT stage with this event's snapshot, so the flush runs after both timestamps
     * are recorded.
     */
    public void reset() {
        PerfMetrics.instance.recordTimestamp("ts_text_available");
        PerfMetrics.instance.recordTimestamp("ts_action_completed");
        PerfMetrics.instance.flush(PerfMetrics.MetricEntry.Stage.TEXT2INTENT, this.payload);
    }
}
