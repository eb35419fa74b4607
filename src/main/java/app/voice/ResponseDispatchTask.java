/*
 * Runnable that posts a TextAvailableEvent with the request id and the recognizer's listener to
 * the state machine; that listener must be a SessionSnapshot or the cast throws when the task
 * runs.
 */
package app.voice;

import app.ui.capture.MockSpeechRecognizer;

public final class ResponseDispatchTask implements Runnable {
    public ResponseDispatchTask(final MockSpeechRecognizer responseRef, final String requestId) {
        this.responseRef = responseRef;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        final StateMachine sm = StateMachine.getInstance();
        final SessionSnapshot response = (SessionSnapshot) responseRef.listener;
        sm.postEvent(new TextAvailableEvent(requestId, response, false));
    }

    public final String requestId;
    public final MockSpeechRecognizer responseRef;
}
