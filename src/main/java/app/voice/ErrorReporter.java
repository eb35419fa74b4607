package app.voice;

import android.util.Log;

/**
 * An error inside the voice engine: its code, the tag of the part that raised it, the message and
 * the stack trace of its cause. report() logs it and does not throw.
 */
public final class ErrorReporter {
    public enum ErrorCode {
        CACHED_HANDSHAKE_RESPONSE_READ_ERROR,
        CACHED_USER_JOURNEY_START_FAILURE,
        ERROR_REPORTING_TELEMETRY,
        ERROR_SENDING_ANALYTICS,
        FAILURE_PROCESSING_INTENTS,
        FAILURE_RESOLVING_INTENT,
        FAILURE_SWITCHING_INTENTS,
        FAILURE_TTS_ENGINE_CONNECTION,
        FATAL_ERROR,
        HANDSHAKE_ERROR,
        HANDSHAKE_PROCESSING_ERROR,
        HANDSHAKE_RESPONSE_CACHE_ERROR,
        INTERNAL_ERROR,
        INTERNAL_WARNING,
        INVALID_RESPONSE_FROM_SERVER,
        NETWORK_UNREACHABLE,
        SPEECH_RECOGNITION_ERROR,
        USER_CODE_EXCEPTION
    }

    public final ErrorCode code;
    public final String tag;
    public final String message;
    public final Throwable detail;

    public ErrorReporter(ErrorCode code, Throwable cause, String tag, String message) {
        this.code = code;
        this.tag = tag;
        this.message = message;
        this.detail = cause;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }

    /** An exception caught inside the engine counts as an internal error. */
    public static void report(Throwable cause, String tag, String message) {
        report(ErrorCode.INTERNAL_ERROR, cause, tag, message);
    }

    public static void report(ErrorCode code, Throwable cause, String tag, String message) {
        Log.e(tag, code + ": " + message, cause);
    }
}
