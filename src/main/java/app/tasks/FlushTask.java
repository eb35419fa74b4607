package app.tasks;

import app.insights2.EventBatchUploader;

/**
 * The uploader's timed flush: sends what is queued under the uploader's lock. The int only tells
 * the task kinds apart.
 */
public final class FlushTask implements Runnable {
    public final EventBatchUploader uploader;

    public FlushTask(EventBatchUploader uploader, int kind) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        uploader.lock.lock();
        try {
            uploader.flush();
        } finally {
            uploader.lock.unlock();
        }
    }
}
