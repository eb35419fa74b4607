package app.media;

/** Cleans up on low memory (run), or stops recording instead (cancelCleanup). */
public interface MemoryCleanupCallback extends Runnable {
    void cancelCleanup();
}
