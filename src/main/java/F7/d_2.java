/*
 * Writes strings to files as UTF-8 bytes, either appended or replacing the old content. It also
 * deletes each File yielded by iterating a c_2 built from a given file, and returns the part of a
 * file name after its last dot. Both writing methods encode the text before opening the stream, so
 * an encoding failure never touches the file. The stream is then closed through closeFinally on
 * both the normal and the failing path.
 */
package F7;

import I7.m_2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;


public final class d_2 extends f_2 {
    // Appends the text to the end of the file.
    public static void a(File file, String text) throws IOException {
        // The charset is fixed to UTF-8; callers have no way to choose another encoding.
        Charset charset = kotlin.text.Charsets.UTF_8;
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // The true flag opens the stream in append mode, so existing bytes stay and new ones go
        // after them; a missing file is created.
        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
        try {
            FileOutputStream it = fileOutputStream;
            it.write(bytes);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } catch (Throwable caught) {
            // Rethrowing inside try/finally closes the stream with the caught throwable as cause,
            // so a failure in close is attached to it as suppressed rather than hiding the
            // original error.
            try {
                throw caught;
            } finally {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, caught);
            }
        }
        // Only the normal path reaches here; a null cause lets a failure in close propagate as is.
        kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
    }

    public static void b(File file) {
        m_2.a(2, "direction");
        c_2 walk = new c_2(file, 2);
        kotlin.collections.AbstractIterator it = walk.new b_2();
        boolean all = true;
        while (it.hasNext()) {
            File next = (File) it.next();
            // delete() sits before the && so it is still called for every element after an earlier
            // failure; an element counts as handled if it was deleted or no longer exists.
            all = (next.delete() || !next.exists()) && all;
        }
    }

    public static String c(File file) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // The text after the last dot, or empty when there is none: "archive.tar.gz" gives "gz",
        // "README" gives "", ".bashrc" gives "bashrc".
        return kotlin.text.StringsKt.substringAfterLast(name, '.', "");
    }

    public static c_2 d(File file) {
        m_2.a(1, "direction");
        return new c_2(file, 1);
    }

    // Replaces the file's content with the text.
    public static void e(File file, String text) throws IOException {
        Charset charset = kotlin.text.Charsets.UTF_8;
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(charset, "charset");
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // Without the append flag the stream truncates any existing content before writing, so a
        // failed write can leave the file empty or partial.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            FileOutputStream it = fileOutputStream;
            it.write(bytes);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } catch (Throwable caught) {
            try {
                throw caught;
            } finally {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, caught);
            }
        }
        kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
    }
}
