/*
 * Keeps a session's action statuses in a queue and accepts one only while the session is open.
 * enqueueStatus is synchronized, queues the status paired with false, then sets open back to
 * false, so each opening admits one status. A new queue starts closed, with protocolVersion 2.
 */
package app.voice;

import app.action.ActionOutcome;
import app.config.Modes;
import app.config.SessionException;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public final class SessionStatusQueue implements Modes {
    public final Queue<Pair<ActionOutcome.ActionStatus, Boolean>> statusQueue;
    public List<String> pendingTags;
    public boolean open;
    public boolean isClosed;
    public int protocolVersion;

    public SessionStatusQueue(ArrayBlockingQueue statusQueue) {
        this.statusQueue = statusQueue;
        this.pendingTags = new ArrayList<String>();
        this.open = false;
        this.protocolVersion = 2;
    }

    public final synchronized boolean isOpen() {
        return this.open;
    }

    /**
     * A closed session throws SessionClosedException. An open one queues the pair and sets open to
     * false, even when the queue is null or the add fails. A full ArrayBlockingQueue makes add
     * throw IllegalStateException, which the catch reports.
     */
    public final synchronized void enqueueStatus(ActionOutcome.ActionStatus status) throws SessionException.SessionClosedException {
        if (!this.isOpen()) {
            throw new SessionException.SessionClosedException();
        } else {
            if (this.statusQueue != null) {
                try {
                    int size = this.statusQueue.size();
                    // Any entry still queued triggers the warning, so one unconsumed status makes
                    // the next enqueue log a count of 1.
                    if (size > 0) {
                        String toLog = "mStatusQueue count exceeded with value : " + size;
                        ErrorReporter.report(ErrorReporter.ErrorCode.INTERNAL_WARNING, null, "SessionImpl", toLog);
                    }
                    this.statusQueue.add(new Pair<>(status, Boolean.valueOf(false)));
                } catch (Exception e) {
                    ErrorReporter.report(e, "SessionImpl", "Error while enqueuing status");
                }
            }
            this.open = false;
        }
    }

}
