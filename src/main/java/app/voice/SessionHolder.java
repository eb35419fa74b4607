/*
 * Holds a single HintOverlay, fixed at construction.
 */
package app.voice;

public final class SessionHolder {
  public final HintOverlay session;

  public SessionHolder(HintOverlay passedSession) {
    this.session = passedSession;
  }
}
