package app.lorvonia;

import android.content.res.Resources;
import android.util.Log;

/**
 * Shared helpers of the assistant layer: logging of caught errors, the errors it reports, sizes.
 */
public final class HintUtils {
    /** Reported when the config names no API key or no assistant id (InitError code 2). */
    public static final AssistantError missingCredentials = new AssistantError(2, "The API key or the assistant id is missing");
    public static AssistantError lastError;

    private HintUtils() {}

    /** Device-independent pixels in pixels of this screen, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Logs an error that the assistant recovered from, at verbose level. */
    public static void logVerbose(Throwable error, String tag, String message) {
        Log.v(tag, String.valueOf(message), error);
    }

    /** Logs an error that the assistant recovered from, at debug level. */
    public static void logDebug(Throwable error, String tag, String message) {
        Log.d(tag, String.valueOf(message), error);
    }
}
