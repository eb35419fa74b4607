/*
 * Event named IntentPartial that carries a session snapshot returned by getConfig; dispatch calls
 * onIntentPartial without passing the event, and reset records the ts_action_called timestamp in
 * the shared perf metrics.
 */
package app.voice;

public final class IntentPartialEvent extends BaseEvent implements ConfigProvider {

    public interface IntentPartialListener extends Listener {
        void onIntentPartial();
    }
    public SessionSnapshot payload;

    public IntentPartialEvent(SessionSnapshot data) {
        super("IntentPartial");
        this.payload = data;
    }

    @Override
    public final SessionSnapshot getConfig() {
        return payload;
    }

    @Override
    public final void dispatch(Listener l) {
        ((IntentPartialListener) l).onIntentPartial();
    }

    @Override
    public final void reset() {
        PerfMetrics.instance.recordTimestamp("ts_action_called");
    }
}
