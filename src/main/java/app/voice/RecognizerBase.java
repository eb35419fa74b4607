/*
 * Base for recognizers that pass action statuses from callbacks to a waiting thread through a
 * bounded, fair queue. getOrCreateSession reuses the current IntentIndex while its label and
 * primary item name match the request. Otherwise it fails the old session and starts a new one on
 * a fresh queue. offerStatus puts a status and blocks while the queue is full. takeStatus blocks
 * for one status, and takes a second when the first is a SUCCESS flagged as having more to come.
 */
package app.voice;

import java.util.concurrent.ArrayBlockingQueue;

import app.config.ActionRequest;

/**
 * Base class for different recognition modules
 */
public abstract class RecognizerBase {
    public ActionHost callbacks;
    public IntentIndex session;
    /**
     * Capacity 32 with fair ordering. It is replaced whenever a new session is created, so each
     * IntentIndex's SessionStatusQueue wraps the queue that was current when that session was
     * made.
     */
    public ArrayBlockingQueue<androidx.core.util.Pair<app.action.ActionOutcome.ActionStatus, Boolean>> statusQueue;

    public abstract void release();

    public abstract void startSession(ActionRequest request, app.action.ActionHandler handler, SessionSnapshot conversation);

    public abstract void stopSession(ActionRequest request, app.action.ActionHandler handler, SessionSnapshot conversation);

    public RecognizerBase(ActionHost callbacks) {
        this.callbacks = callbacks;
        this.statusQueue = new ArrayBlockingQueue<androidx.core.util.Pair<app.action.ActionOutcome.ActionStatus, Boolean>>(32, true);
    }

    public final IntentIndex getOrCreateSession(SessionSnapshot request) {
        // Reuse needs an existing session with an equal label and an equal primary item name. A
        // missing current primary item counts as an empty name, and request.primaryItem must be
        // non-null.
        if (this.session != null && this.session.context.label
                .equals(request.label) && (
                this.session.context.primaryItem != null ? this.session.context.primaryItem.getName() : "")
                .equals(request.primaryItem.getName())) {
            return this.session;
        }
        if (this.session != null) {
            // A thread still waiting on the old session receives FAILURE before the queue is
            // replaced.
            failAndClear();
        }
        this.statusQueue = new ArrayBlockingQueue<>(32, true);
        this.session = new IntentIndex(request, new SessionStatusQueue(this.statusQueue));
        return this.session;
    }

    public final void offerStatus(androidx.core.util.Pair<app.action.ActionOutcome.ActionStatus, Boolean> status) {
        try {
            // Any backlog, even one queued status, is reported as an internal warning before the
            // new status is added.
            int size = this.statusQueue.size();
            if (size > 0) {
                String msg = "mStatusQueue count exceeded with value : " + size;
                ErrorReporter.report(ErrorReporter.ErrorCode.INTERNAL_WARNING, null, "ca", msg);
            }
            // put blocks while 32 statuses are queued. An interrupt drops the status without
            // reporting it.
            this.statusQueue.put(status);
        } catch (InterruptedException e) {
            // nothing
        }
    }

    /**
     * This method waits for an event to be added to status queue and returns it.
     * "pair.second" indicates if any additional status are forthcoming for that
     * action that need to be considered. In that case we will wait for an
     * additional status if "pair.second" is set true
     */
    public final app.action.ActionOutcome.ActionStatus takeStatus() {
        androidx.core.util.Pair<app.action.ActionOutcome.ActionStatus, Boolean> status;
        try {
            // An interrupted wait is treated as FAILURE with nothing forthcoming.
            status = this.statusQueue.take();
        } catch (InterruptedException e) {
            status = new androidx.core.util.Pair<>(app.action.ActionOutcome.ActionStatus.FAILURE, Boolean.FALSE);
        }
        // Example: (SUCCESS, true) followed by (FAILURE, false) returns FAILURE. (SUCCESS, null)
        // returns SUCCESS at once. The second status is returned as taken, without checking its
        // flag again.
        if (status.first == app.action.ActionOutcome.ActionStatus.SUCCESS) {
            Boolean forthcoming = status.second;
            if (forthcoming != null && forthcoming) {
                // Status is success and additional status are forthcoming, wait for it
                try {
                    status = this.statusQueue.take();
                } catch (InterruptedException e) {
                    status = new androidx.core.util.Pair<>(app.action.ActionOutcome.ActionStatus.FAILURE, Boolean.FALSE);
                }
            }
        }
        return status.first;
    }

    public void failAndClear() {
        // Puts FAILURE first, so a thread already blocked in takeStatus can receive it. Whatever
        // remains is then discarded by clear.
        if (this.statusQueue == null) {
            return;
        }
        try {
            this.statusQueue.put(new androidx.core.util.Pair<app.action.ActionOutcome.ActionStatus, Boolean>(
                    app.action.ActionOutcome.ActionStatus.FAILURE, Boolean.FALSE));
            this.statusQueue.clear();
        } catch (InterruptedException e) {
            // nothing
        }
    }
}
