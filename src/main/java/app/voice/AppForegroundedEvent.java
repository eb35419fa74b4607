/*
 * Payload-free AppForegrounded event; dispatch casts the listener to AppForegroundedListener, so a
 * listener of another type throws ClassCastException on delivery.
 */
package app.voice;

public final class AppForegroundedEvent extends BaseEvent{
  public AppForegroundedEvent() {
    super("AppForegrounded");
  }

  public interface AppForegroundedListener extends BaseEvent.Listener {
    void onAppForegrounded(AppForegroundedEvent event);
  }

  @Override
  public final void dispatch(BaseEvent.Listener rawListener) {
    AppForegroundedListener listener = (AppForegroundedListener)rawListener;
    listener.onAppForegrounded(this);
  }
}
