package app.lorvonia;

import android.util.Log;

/**
 * Shared helpers of the assistant layer: logging of caught errors.
 */
public final class HintUtils {
    private HintUtils() {}

    /** Logs an error that the assistant recovered from, at verbose level. */
    public static void logVerbose(Throwable error, String tag, String message) {
        Log.v(tag, String.valueOf(message), error);
    }

    /** Logs an error that the assistant recovered from, at debug level. */
    public static void logDebug(Throwable error, String tag, String message) {
        Log.d(tag, String.valueOf(message), error);
    }
}
