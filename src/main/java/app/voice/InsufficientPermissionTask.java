package app.voice;

/** The recognizer lacks the record-audio permission: the denial is posted as the dialog would. */
public final class InsufficientPermissionTask implements Runnable {
    @Override
    public final void run() {
        StateMachine.getInstance().postEvent(new PermissionDeniedEvent("android.permission.RECORD_AUDIO", false, false));
    }
}
