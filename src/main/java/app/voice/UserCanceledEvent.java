/*
 * Event named "UserCanceled" that carries an int code. dispatch casts the listener to
 * UserCanceledVisitor, so any other listener type throws ClassCastException.
 */
package app.voice;

public final class UserCanceledEvent extends BaseEvent {

	public int code;

	public UserCanceledEvent(final int code) {
		super("UserCanceled");
		this.code = code;
	}

	@Override
	public final void dispatch(final BaseEvent.Listener listener) {
		((UserCanceledEvent.UserCanceledVisitor)listener).onUserCanceled(this);
	}

	/**
	 * Reset does not clear code; it flushes the shared metrics for the TEXT2INTENT stage, passing
	 * null.
	 */
	@Override
	public final void reset() {
		PerfMetrics.instance.flush(PerfMetrics.MetricEntry.Stage.TEXT2INTENT, null);
	}

	public interface UserCanceledVisitor extends BaseEvent.Listener {

		void onUserCanceled(UserCanceledEvent event);
	}
}
