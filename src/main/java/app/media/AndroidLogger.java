/*
 * Sends each log message to Android's info log, using a fixed tag when the tag is null.
 */
package app.media;

import android.util.Log;

public final class AndroidLogger extends Logging.LogHandler {
    @Override
    public final void log(String tag, String message) {
        Log.i(tag != null ? tag : "UXCam 3.6.37[604]", message);
    }
}
