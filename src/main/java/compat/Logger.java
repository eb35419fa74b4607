package compat;

import android.util.Log;

/** Error log of the compatibility helpers. */
public final class Logger {
    public static void e(String message, Throwable throwable) {
        Log.e("compat", message, throwable);
    }
}
