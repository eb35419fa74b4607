/*
 * Runnable that, when speech is ready but no partial result has arrived yet, posts a
 * SlowNetworkEvent with the recognizer holder's current payload to the state machine.
 */
package app.voice;

public final class DelayedSendTask implements Runnable {
    public final SpeechListener sender;

    public DelayedSendTask(SpeechListener sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        if (!this.sender.speechReady) return;
        if (!this.sender.hasPartialResult) {
            StateMachine.getInstance().postEvent(
                    new SlowNetworkEvent(this.sender.recognizerHolder.currentPayload));
        }
    }
}
