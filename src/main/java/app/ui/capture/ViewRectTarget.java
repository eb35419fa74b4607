package app.ui.capture;

/**
 * Holds the listener that is handed the pending capture
 * once the view rects have been collected.
 */
public final class ViewRectTarget implements EventBus {

    /**
     * While null, the callback only records rects and starts no capture.
     */
    public RectListener listener;

    public interface RectListener {
    }
}
