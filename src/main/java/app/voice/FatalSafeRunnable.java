/*
 * Wraps a task so that anything it throws, Errors included, is caught instead of escaping to the
 * thread; the failure is printed, logged under tag u3 and posted to the state machine as a soft
 * error event with a FATAL_ERROR report.
 */
package app.voice;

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
            // ErrorReporter gets null for Errors, because they are not Exceptions; the message text is
            // still passed.
            Exception exception = e instanceof Exception ? (Exception) e : null;
            e.printStackTrace();
            SlangLogger.logError("u3", "Caught fatal exception: " + e.getLocalizedMessage(), e);

            ErrorReporter error = new ErrorReporter(ErrorReporter.ErrorCode.FATAL_ERROR, exception,
                    "u3",
                    e.getLocalizedMessage());
            StateMachine.getInstance().postEvent(new SoftErrorEvent(error));
        }
    }
}
