/*
 * Reports a slow network when run, unless its component has been paused by then, by posting a
 * SlowNetworkEvent for the session's conversation to the state machine.
 */
package app.voice;

public final class DelayedPostRunnable implements Runnable {

    public final PausableComponent task;

    public DelayedPostRunnable(PausableComponent c) {
        this.task = c;
    }

    @Override
    public final void run() {

        PausableComponent c = this.task;
        if (c.paused) {
            return;
        }
        SlowNetworkEvent event = new SlowNetworkEvent(c.session.conversation);
        StateMachine.getInstance().postEvent(event);
    }
}
