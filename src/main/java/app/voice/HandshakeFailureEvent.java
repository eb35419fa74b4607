/*
 * HandshakeFailure event recording the reported error and the init error that caused it.
 */
package app.voice;

import app.config.EntityMapHolder;

public final class HandshakeFailureEvent extends BaseEvent {
  public final ErrorReporter error;
  public final EntityMapHolder.InitError cause;

  public HandshakeFailureEvent(ErrorReporter error, EntityMapHolder.InitError cause) {
    super("HandshakeFailure");
    this.error = error;
    this.cause = cause;
  }

  public interface HandshakeFailureListener extends BaseEvent.Listener {
    void onHandshakeFailure();
  }

  @Override
  public final void dispatch(Listener rawListener) {
    HandshakeFailureListener listener = (HandshakeFailureListener)rawListener;
    // The listener gets no arguments, so error and cause are reachable only through the event
    // object itself.
    listener.onHandshakeFailure();
  }
}
