/*
 * Runs a coroutine whose result a thread waits for in place. Completion, on any thread, stores the
 * value or the failure, sets the stored flag and unparks the waiting thread. joinBlocking loops
 * until that flag is set, then returns the value or throws the failure.
 */
package app.coroutines;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.EventLoop;

/**
 * The coroutine of runBlocking: joinBlocking runs the event loop's tasks on the blocked thread,
 * or parks it, until the coroutine completes, then returns its value or throws its failure.
 */
public final class BlockingCoroutine<T> extends AbstractCoroutine<T> {
    private final Thread blockedThread;
    private final EventLoop eventLoop;
    private T value;
    private Throwable failure;
    /**
     * Set only after value or failure is written, so a waiter that reads true also sees the
     * result.
     */
    private volatile boolean resultStored;

    public BlockingCoroutine(CoroutineContext context, Thread blockedThread, EventLoop eventLoop) {
        super(context, true, true);
        this.blockedThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    @Override
    protected boolean isScopedCoroutine() {
        return true;
    }

    @Override
    protected void afterCompletion(Object state) {
        // A completion on the blocked thread itself happens inside its own loop, so it needs no
        // unpark.
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread);
        }
    }

    @Override
    protected void onCompleted(T value) {
        this.value = value;
        this.resultStored = true;
    }

    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        this.failure = cause;
        this.resultStored = true;
    }

    public T joinBlocking() throws InterruptedException {
        if (eventLoop != null) {
            // Keeps the event loop in use while this thread drives it; the finally block always
            // releases it.
            eventLoop.incrementUseCount(false);
        }
        try {
            while (!resultStored) {
                // Thread.interrupted clears the flag; the coroutine is cancelled before the
                // exception leaves.
                if (Thread.interrupted()) {
                    InterruptedException interrupted = new InterruptedException();
                    cancelCoroutine(interrupted);
                    throw interrupted;
                }
                // Runs one queued task and returns the wait until the next; without a loop, parks
                // until unparked.
                long parkNanos = eventLoop != null ? eventLoop.processNextEvent() : Long.MAX_VALUE;
                // The task just run may have completed the coroutine, so check again before
                // parking.
                if (!resultStored) {
                    LockSupport.parkNanos(this, parkNanos);
                }
            }
        } finally {
            if (eventLoop != null) {
                eventLoop.decrementUseCount(false);
            }
        }
        if (failure != null) {
            // Throws checked failures unchanged, without wrapping them.
            throw BlockingCoroutine.<RuntimeException>rethrow(failure);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable failure) throws E {
        throw (E) failure;
    }
}
