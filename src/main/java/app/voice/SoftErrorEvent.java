/*
 * Event named "SoftError" that carries an ErrorReporter in its public error field. Its dispatch
 * casts the listener to SoftErrorListener and passes itself to onSoftError.
 */
package app.voice;

public final class SoftErrorEvent extends BaseEvent {
    public ErrorReporter error;

    public SoftErrorEvent(ErrorReporter errorReporter) {
        super("SoftError");
        this.error = errorReporter;
    }

    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((SoftErrorListener) listener).onSoftError(this);
    }

    public interface SoftErrorListener extends BaseEvent.Listener {
        public void onSoftError(SoftErrorEvent event);
    }
}
