/*
 * Turns an exception thrown from a streaming action into a USER_CODE_EXCEPTION error. It logs the
 * exception, wraps it in an ErrorEvent with no request snapshot and posts that event to the
 * StateMachine singleton.
 */
package app.voice;

public final class StreamingExceptionHandler {
    public static void reportStreamingError(final Exception e) {
        SlangLogger.logError("StreamingIntentProcessor", "USER CODE EXCEPTION in streamingAction()", e);
        ErrorReporter error = new ErrorReporter(ErrorReporter.ErrorCode.USER_CODE_EXCEPTION, e,
                "StreamingIntentProcessor", e.getLocalizedMessage());
        ErrorEvent errorEvent = new ErrorEvent(error, null);
        StateMachine.getInstance().postEvent(errorEvent);
    }
}
