/*
 * Pairs a request context with the listener for its outcome. The same listener goes to the
 * EventRequest parent and is also kept in callback.
 */
package app.voice;

import app.config.RequestContext;

public final class RequestHolder extends EventRequest {

	public final RequestContext request;
	/** Gets the recommendations or the error. */
	public final ExperimentManager.ListenerAdapter callback;

	public RequestHolder(final RequestContext request, final ExperimentManager.ListenerAdapter listener) {
		super(listener);
		this.request = request;
		this.callback = listener;
	}
}
