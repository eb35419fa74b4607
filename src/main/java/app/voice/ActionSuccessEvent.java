/*
 * Reports a successful action together with its session snapshot: getAssistant returns the action
 * text, getConfig returns the snapshot, and dispatch forwards to an ActionSuccessVisitor. reset
 * closes out performance timing for the action.
 */
package app.voice;

/**
 * ActionSuccessEvent is posted when an action completes successfully
 */
public final class ActionSuccessEvent extends BaseEvent implements Assistable, ConfigProvider {
    public SpokenText action;
    public SessionSnapshot entity;

    public interface ActionSuccessVisitor extends BaseEvent.Listener {
        void onActionSuccess(ActionSuccessEvent event);
    }

    public ActionSuccessEvent(SessionSnapshot entity, SpokenText action) {
        super("ActionSuccess");
        this.action = action;
        this.entity = entity;
    }

    @Override
    public SpokenText getAssistant() {
        return action;
    }

    @Override
    public SessionSnapshot getConfig() {
        return entity;
    }

    @Override
    public void dispatch(BaseEvent.Listener visitor) {
        ((ActionSuccessVisitor) visitor).onActionSuccess(this);
    }

    /**
     * Stamps the completion time first, then flushes the TEXT2INTENT-stage metrics tagged with
     * this event's snapshot.
     */
    @Override
    public void reset() {
        PerfMetrics.instance.recordTimestamp("ts_action_completed");
        PerfMetrics.instance.flush(PerfMetrics.MetricEntry.Stage.TEXT2INTENT, entity);
    }
}
