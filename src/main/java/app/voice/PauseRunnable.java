/*
 * Task that pauses its target component and then posts a user-canceled event with code 15 to the
 * state machine.
 */
package app.voice;

public final class PauseRunnable implements Runnable {
    public final PausableComponent target;

    public PauseRunnable(PausableComponent player) {
        target = player;
    }

    @Override
    public final void run() {
        target.pause();
        UserCanceledEvent event = new UserCanceledEvent(15);
        StateMachine.getInstance().postEvent(event);
    }
}
