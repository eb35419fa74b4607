/*
 * Event posted with a session snapshot and spoken text; getConfig and getAssistant hand those
 * back, and dispatch routes it to onActionFailure, so the listener passed in must implement
 * ActionFailureListener or the cast throws.
 */
package app.voice;

public final class ActionFailureEvent extends BaseEvent implements Assistable, ConfigProvider {
    public interface ActionFailureListener extends Listener {
        void onActionFailure(ActionFailureEvent event);
    }

    public SessionSnapshot request;
    public SpokenText result;

    public ActionFailureEvent(SessionSnapshot state, SpokenText result) {
        super(TYPE);
        this.request = state;
        this.result = result;
    }

    @Override
    public final void dispatch(Listener listener) {
        ((ActionFailureListener)listener).onActionFailure(this);
    }

    @Override
    public final SpokenText getAssistant() {
        return this.result;
    }

    @Override
    public final SessionSnapshot getConfig() {
        return this.request;
    }

    @Override
    public final void reset() {
        // The action-completed time is recorded before the flush so the latencies that end at it
        // can be derived; for this stage the flush then clears all timestamps.
        PerfMetrics.instance.recordTimestamp(PerfMetrics.TS_ACTION_COMPLETED);
        PerfMetrics.instance.flush(PerfMetrics.MetricEntry.Stage.TEXT2INTENT, this.request);
    }

    final static String TYPE = "ActionFailure";
}
