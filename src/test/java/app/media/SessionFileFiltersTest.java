/*
 * Builds session entries in a temp folder, named after the decimal hashCode of an app key, and
 * lists them with SessionDirFilter and DataFileFilter. Only the folder with media and a non-empty
 * data file and the non-empty single .mp4 are picked; an empty data file, a folder without media,
 * another prefix and an empty .mp4 are not. DataFileFilter then keeps data.txt, icon.png and
 * video.mp4 but leaves out notes.txt.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** M5: session folders of the app key are picked when they hold media and no empty data file. */
public class SessionFileFiltersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File write(File dir, String name, String content) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        Files.writeString(f.toPath(), content);
        return f;
    }

    @Test
    public void sessionDirsAndDataFilesAreFiltered() throws IOException {
        File root = tmp.getRoot();
        String hash = String.valueOf("appKey-1".hashCode());
        write(new File(root, hash + "_ready"), "video.mp4", "v");
        write(new File(root, hash + "_ready"), "data.txt", "{}");
        write(new File(root, hash + "_emptyData"), "video.mp4", "v");
        write(new File(root, hash + "_emptyData"), "data.txt", "");
        write(new File(root, hash + "_noMedia"), "data.txt", "{}");
        write(new File(root, "other_session"), "video.mp4", "v");
        write(root, hash + "_single.mp4", "v");
        write(root, hash + "_blank.mp4", "");

        // The filter gets the same key, so it matches the prefix built from its hashCode; a new
        // SessionManager is its other input.
        String[] sessions = root.list(new SessionDirFilter(new SessionManager(), "appKey-1"));
        Arrays.sort(sessions);
        assertArrayEquals(new String[] {hash + "_ready", hash + "_single.mp4"}, sessions);

        File dir = new File(root, hash + "_ready");
        write(dir, "icon.png", "i");
        write(dir, "notes.txt", "n");
        String[] files = dir.list(new DataFileFilter());
        Arrays.sort(files);
        assertArrayEquals(new String[] {"data.txt", "icon.png", "video.mp4"}, files);
    }
}
