/*
 * When run, ends listening through the shared StateMachine. If SpeechConfig says to suspend on
 * timeout, it posts a SessionSuspendedEvent built from the holder's listener; otherwise it posts a
 * UserCanceledEvent with argument 13.
 */
package app.voice;

import app.ui.capture.MockSpeechRecognizer;

public final class ContextDispatchRunnable implements Runnable {
  public final MockSpeechRecognizer holder;

  public ContextDispatchRunnable(MockSpeechRecognizer listener) {
    this.holder = listener;
  }

  @Override
  public final void run() {
    StateMachine stateMachine;
    BaseEvent event;
    if (SpeechConfig.instance.isSuspendOnTimeout()) {
      stateMachine = StateMachine.getInstance();
      event = new SessionSuspendedEvent((SessionSnapshot) holder.listener);
    } else {
      stateMachine = StateMachine.getInstance();
      event = new UserCanceledEvent(13);
    }
    stateMachine.postEvent(event);
  }
}
