/*
 * SessionPaused event holding an optional session and a paused flag; as an Assistable it exposes
 * the session through getAssistant.
 */
package app.voice;

public final class SessionPausedEvent extends BaseEvent implements Assistable{
  /**
   * Both fields are public and stored as given; the no-arg constructor leaves session null and
   * paused false.
   */
  public boolean paused;
  public SpokenText session;

  @Override
  public final SpokenText getAssistant() {
    return session;
  }

  public SessionPausedEvent() {
    this(null, false);
  }

  public SessionPausedEvent(SpokenText session, boolean paused) {
    super("SessionPaused");
    this.session = session;
    this.paused = paused;
  }

  public interface SessionPausedListener extends BaseEvent.Listener {
    void onSessionPaused();
  }

  @Override
  public final void dispatch(Listener rawListener) {
    SessionPausedListener listener = (SessionPausedListener)rawListener;
    listener.onSessionPaused();
  }
}
