package app.voice;

public final class TextReadyEvent extends EventState {

	public TextReadyEvent() {
		super("TextReady");
	}

	/**
	 * Both hooks cast the listener to TextReadyVisitor, so a listener that does not implement it
	 * throws ClassCastException.
	 */
	@Override
	public final void onBegin(final EventState.Listener listener, final EventState other, final BaseEvent event) {
		((TextReadyEvent.TextReadyVisitor)listener).onTextReadyStart(this, other, event);
	}

	@Override
	public final void onEnd(final EventState.Listener listener, final EventState other, final BaseEvent event) {
		((TextReadyEvent.TextReadyVisitor)listener).onTextReadyEnd(this, other, event);
	}

	/**
	 * Gets the other state and the triggering event at both start and end.
	 */
	public interface TextReadyVisitor extends EventState.Listener {

		void onTextReadyStart(TextReadyEvent state, EventState other, BaseEvent event);

		void onTextReadyEnd(TextReadyEvent state, EventState other, BaseEvent event);
	}
}
