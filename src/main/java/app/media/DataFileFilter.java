/*
 * When listing a directory, accepts media files and any file whose name starts with data or icon.
 */
package app.media;

import java.io.File;
import java.io.FilenameFilter;

public final class DataFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String f) {
        return RecordingUtils.isMediaFile(f) || f.startsWith("data") || f.startsWith("icon");
    }
}
