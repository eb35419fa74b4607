package F7;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;

/**
 * The files under a start file, the start included: direction 1 visits a directory before its
 * contents (top down), 2 after them (bottom up).
 */
public final class c_2 implements Sequence<File> {
    private final Sequence<File> walk;

    public c_2(File start, int direction) {
        this.walk = FilesKt.walk(start, direction == 2 ? FileWalkDirection.BOTTOM_UP : FileWalkDirection.TOP_DOWN);
    }

    @Override
    public Iterator<File> iterator() {
        return new b_2();
    }

    /** One pass over the walk. */
    public final class b_2 extends kotlin.collections.AbstractIterator<File> {
        private final Iterator<File> files = walk.iterator();

        @Override
        protected void computeNext() {
            if (files.hasNext()) {
                setNext(files.next());
            } else {
                done();
            }
        }
    }
}
