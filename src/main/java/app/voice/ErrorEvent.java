/*
 * An Error event that carries an ErrorReporter and the SessionSnapshot in effect when the error
 * happened. getConfig returns that snapshot, and reset flushes the TEXT2INTENT stage of
 * PerfMetrics.
 */
package app.voice;

public final class ErrorEvent extends BaseEvent implements ConfigProvider {
    public ErrorReporter error;
    public SessionSnapshot request;

    public ErrorEvent(ErrorReporter errorReporter, SessionSnapshot queryContext) {
        super("Error");
        this.error = errorReporter;
        this.request = queryContext;
    }

    @Override
    public final void dispatch(BaseEvent.Listener l) {
        ((ErrorEvent.ErrorEventVisitor)l).onError(this);
    }

    @Override
    public final SessionSnapshot getConfig() {
        return this.request;
    }

    @Override
    public final void reset() {
        PerfMetrics.instance.flush(PerfMetrics.MetricEntry.Stage.TEXT2INTENT, null);
    }

    public interface ErrorEventVisitor extends BaseEvent.Listener {
        void onError(ErrorEvent event);
    }
}
