/*
 * Filters a directory listing down to recording entries for one app key. A name must contain the
 * decimal form of the key's hashCode and must be, or hold, a media file as judged by
 * RecordingUtils.isMediaFile. An empty file is rejected, and so is a directory holding an empty
 * entry whose name contains "data". An exception during any check rejects the entry.
 */
package app.media;

import java.io.File;
import java.io.FilenameFilter;

import app.files.FileTypes;
import app.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SessionDirFilter implements FilenameFilter {
    public final SessionManager owner;
    public final String appKey;

    public SessionDirFilter(SessionManager sessionManager, String appKey) {
        this.owner = sessionManager;
        this.appKey = appKey;
    }

    @Override
    public final boolean accept(File file, String name) {
        // The owner is only null-checked here; the filter reads no other state from it.
        SessionManager this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String $appKey = this.appKey;
        Intrinsics.checkNotNullParameter($appKey, "$appKey");
        Intrinsics.checkNotNullExpressionValue(name, "filename");
        boolean z = false;
        try {
            boolean accepted;
            // hashCode can be negative, so for a key hashing to -42 the name must contain "-42",
            // minus sign included.
            if (StringUtils.contains(name, String.valueOf($appKey.hashCode()))) {
                File file2 = new File(file, name);
                String[] extensions = FileTypes.extensions;
                accepted = true;
                boolean hasMedia = false;
                if (file2.isDirectory()) {
                    File[] listFiles = file2.listFiles();
                    // listFiles returns null on an I/O error, which leaves hasMedia false and
                    // rejects the entry.
                    if (listFiles != null) {
                        for (File file3 : listFiles) {
                            if (RecordingUtils.isMediaFile(file3.getName())) {
                                hasMedia = true;
                                break;
                            }
                        }
                    }
                } else {
                    hasMedia = RecordingUtils.isMediaFile(file2.getName());
                }
                if (hasMedia) {
                    File f = new File(file, name);
                    // an empty data file means the session has nothing to offer
                    boolean isEmpty = false;
                    if (f.isDirectory()) {
                        File[] files = f.listFiles();
                        if (files != null) {
                            for (File fileToCheck : files) {
                                // Only the first matching entry matters: one empty "data" file
                                // rejects the whole directory even if other data files hold bytes.
                                if (fileToCheck.getName().contains("data") && fileToCheck.length() == 0L) {
                                    isEmpty = true;
                                    break;
                                }
                            }
                        }
                    } else if (f.length() == 0L) {
                        isEmpty = true;
                    }
                    if (isEmpty) {
                        accepted = false;
                    }
                } else {
                    accepted = false;
                }
            } else {
                accepted = false;
            }
            Logging.log("val72").getClass();
            z = accepted;
        } catch (Exception e) {
            // z stays false on this path, so a failing check rejects the entry.
            e.printStackTrace();
        }
        return z;
    }
}
