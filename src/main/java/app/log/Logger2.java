package app.log;

import android.util.Log;

/**
 * Debug log of the insights SDK.
 */
public final class Logger2 {
    public static void log(String message) {
        Log.d("InsightsSdk", message);
    }

    public static void info(String message) {
        Log.i("InsightsSdk", message);
    }
}
