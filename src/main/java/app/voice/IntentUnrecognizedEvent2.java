/*
 * Event holding the session snapshot for an utterance whose intent was not recognised; getConfig
 * returns that snapshot and dispatch calls onIntentUnrecognized on an IntentUnrecognizedListener.
 */
package app.voice;

public final class IntentUnrecognizedEvent2 extends BaseEvent implements ConfigProvider {
    public interface IntentUnrecognizedListener extends Listener {
        void onIntentUnrecognized(IntentUnrecognizedEvent2 event);
    }

    public SessionSnapshot request;

    public IntentUnrecognizedEvent2(SessionSnapshot state) {
        super(TYPE);
        this.request = state;
    }

    @Override
    public final void dispatch(Listener listener) {
        ((IntentUnrecognizedListener)listener).onIntentUnrecognized(this);
    }

    @Override
    public final SessionSnapshot getConfig() {
        return this.request;
    }

    @Override
    public final void reset() {
        // Only stamps the action-called time; unlike ActionFailureEvent it flushes no metrics
        // stage.
        PerfMetrics.instance.recordTimestamp(PerfMetrics.TS_ACTION_CALLED);
    }

    static final String TYPE = "IntentUnrecognized";
}
