/*
 * Callback for a finished file. It counts down the shared latch so a waiting thread can go on,
 * then passes the file, label and flag to the session manager, unless the label is empty.
 */
package app.media;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public final class FileReadyCallback implements Callbacks.Listener {
    public final SessionManager manager;
    public final CountDownLatch latch;
    public final String label;
    public final boolean torntiles;

    public FileReadyCallback(SessionManager manager, CountDownLatch latch, String label, boolean torntiles) {
        this.manager = manager;
        this.latch = latch;
        this.label = label;
        this.torntiles = torntiles;
    }

    @Override
    public final void onFile(File file) {
        SessionManager manager = this.manager;
        manager.getClass();
        Logging.forTag("gn").getClass();
        this.latch.countDown();
        if (!this.label.isEmpty()) {
            manager.handleFile(file, this.label, this.torntiles);
        }
    }
}
