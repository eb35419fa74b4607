package app.media;

import app.files.FileTypes;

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
}
