/*
 * Helpers that read the Job stored under Job.Key in a CoroutineContext and act on it. A context
 * without a Job makes the cancel helpers and ensureActive do nothing, makes isActive return false
 * and makes requireJob throw IllegalStateException.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

public final class JobKt {
    public static final void cancelJob(CoroutineContext coroutineContext, CancellationException cause) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    /**
     * Only the direct children returned by getChildren are cancelled, each with a null cause; the
     * parent Job itself stays active.
     */
    public static void cancelChildren(CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            Sequence children = job.getChildren();
            if (children != null) {
                Iterator it = children.iterator();
                while (it.hasNext()) {
                    ((Job) it.next()).cancel(null);
                }
            }
        }
    }

    /**
     * The null parent makes this a root job that no other Job's cancellation reaches.
     */
    public static JobImpl createJob() {
        return new JobImpl(null);
    }

    /**
     * Throws the Job's own CancellationException once the Job is cancelled or complete; a context
     * without a Job never throws.
     */
    public static final void ensureActive(CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final Job requireJob(CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            return job;
        }
        throw new IllegalStateException(("Current context doesn't contain Job in it: " + coroutineContext).toString());
    }

    public static final boolean isActive(CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key);
        return job != null && job.isActive();
    }
}
