package app.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import app.files.FileTypes;
import context.AppContext;

/**
 * File helpers of the recording part.
 */
public final class RecordingUtils {
    /** True when the name ends with one of the recording's media extensions. */
    public static boolean isMediaFile(String name) {
        for (String extension : FileTypes.extensions) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /** "debug" for a debuggable build of the app, else "release". */
    public static String getBuildType(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";
    }

    /** The folder the sessions are recorded in. */
    public static String getRootUrl(boolean internal) {
        return AppContext.getContext().getFilesDir().getPath() + "/recordings/";
    }

    public static String baseOutputPath(boolean internal) {
        return getRootUrl(internal);
    }

    /** The folder of one session, named by its prefix. */
    public static String buildOutputPath(String sessionPrefix, boolean internal) {
        return getRootUrl(internal) + sessionPrefix + "/";
    }
}
