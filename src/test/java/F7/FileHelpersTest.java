/*
 * Builds a temporary directory holding sub/notes.txt and checks the helper calls against it in
 * turn: the text after a write and an append, the extension, the order of a walk over the tree,
 * and that the root is gone after the delete.
 */
package F7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** L (F7): file text written and appended, its extension, a top-down walk and a recursive delete. */
public class FileHelpersTest {
    @Test
    public void writesWalksAndDeletes() throws Exception {
        File dir = Files.createTempDirectory("f7").toFile();
        File sub = new File(dir, "sub");
        sub.mkdir();
        File file = new File(sub, "notes.txt");
        d_2.e(file, "first");
        d_2.a(file, " second");
        assertEquals("first second", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertEquals("txt", d_2.c(file));

        List<File> walked = new ArrayList<>();
        d_2.d(dir).iterator().forEachRemaining(walked::add);
        // List.of equality is ordered, so the walk must give each directory before what it holds.
        assertEquals(List.of(dir, sub, file), walked);

        d_2.b(dir);
        assertFalse(dir.exists());
    }
}
