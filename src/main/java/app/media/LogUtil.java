package app.media;

import android.util.Log;

public final class LogUtil {
    /** Writes the message under the tag of its category when its level is on. */
    public static void writeLog(int category, int level, String message) {
        if (LogLevels.ordinal(level) == 0) {
            Log.i(LogTags.tag(category), message);
        }
    }
}
