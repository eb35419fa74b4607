package app.voice;

/**
 * Wraps a task so any Throwable, Errors included, is logged and turned into a SoftErrorEvent
 * instead of ending the thread.
 */
public final class FatalSafeRunnable implements Runnable {
    public final Runnable runnable;

    public FatalSafeRunnable(Runnable r) {
        runnable = r;
    }

    @Override
    public final void run() {
        try {
            runnable.run();
        } catch (Throwable e) {
            // ErrorInfo gets null for Errors, because they are not Exceptions; the message text is
            // still passed.
            Exception exception = e instanceof Exception ? (Exception) e : null;
            e.printStackTrace();
            AppLogger.logError("u3", "Caught fatal exception: " + e.getLocalizedMessage(), e);

            ErrorInfo error = new ErrorInfo(ErrorInfo.ErrorCode.FATAL_ERROR, exception,
                    "u3",
                    e.getLocalizedMessage());
            StateMachine.getInstance().postEvent(new SoftErrorEvent(error));
        }
    }
}
