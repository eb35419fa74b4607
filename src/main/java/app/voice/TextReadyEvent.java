/*
 * Event handler named "TextReady" that routes begin and end notices to a TextReadyVisitor, passing
 * itself as the state. Both overrides cast the listener, so a listener that does not implement
 * TextReadyVisitor throws ClassCastException.
 */
package app.voice;

public final class TextReadyEvent extends EventHandler2 {

	public TextReadyEvent() {
		super("TextReady");
	}

	@Override
	public final void onBegin(final EventHandler2.EventHandlerListener listener, final EventHandler2 other, final BaseEvent event) {
		((TextReadyEvent.TextReadyVisitor)listener).onTextReadyStart(this, other, event);
	}

	@Override
	public final void onEnd(final EventHandler2.EventHandlerListener listener, final EventHandler2 other, final BaseEvent event) {
		((TextReadyEvent.TextReadyVisitor)listener).onTextReadyEnd(this, other, event);
	}

	/**
	 * Listeners implement this to receive both the start and the end of a TextReady pass.
	 */
	public interface TextReadyVisitor extends EventHandler2.EventHandlerListener {

		void onTextReadyStart(TextReadyEvent state, EventHandler2 other, BaseEvent event);

		void onTextReadyEnd(TextReadyEvent state, EventHandler2 other, BaseEvent event);
	}
}
