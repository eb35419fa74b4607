/*
 * Posts a DeviceContextUpdatedEvent to the shared StateMachine each time it runs.
 */
package app.voice;

public final class PostEventRunnable implements Runnable {
    @Override
    public final void run() {
        StateMachine stateMachine = StateMachine.getInstance();
        stateMachine.postEvent(new DeviceContextUpdatedEvent());
    }
}
