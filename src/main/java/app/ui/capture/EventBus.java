package app.ui.capture;

/** What the WebView rect query's target is to the capture: nothing is called on it. */
public interface EventBus {
}
