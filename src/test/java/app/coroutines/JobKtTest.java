/*
 * Tests of the JobKt helpers, called once with a Job used as its own coroutine context and once
 * with the empty context. With a job, cancelChildren cancels only the children and cancelJob the
 * job itself. With no job, ensureActive, cancelJob and cancelChildren do nothing, isActive is
 * false and requireJob throws IllegalStateException.
 */
package app.coroutines;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.JobImpl;
import org.junit.Test;

public class JobKtTest {
    @Test
    public void helpersActOnTheContextJob() {
        JobImpl parent = JobKt.createJob();
        // Passing the parent to the constructor makes this job its child, so cancelChildren
        // reaches it.
        JobImpl child = new JobImpl(parent);
        JobKt.ensureActive(parent);
        assertSame(parent, JobKt.requireJob(parent));

        JobKt.cancelChildren(parent);
        assertTrue(child.isCancelled());
        // Cancelling the children leaves the parent itself active.
        assertTrue(JobKt.isActive(parent));
        try {
            // ensureActive on the cancelled child must throw CancellationException.
            JobKt.ensureActive(child);
            fail();
        } catch (CancellationException expected) {
        }

        JobKt.cancelJob(parent, new CancellationException("stop"));
        assertTrue(parent.isCancelled());
    }

    @Test
    public void contextWithoutJob() {
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        JobKt.ensureActive(empty);
        JobKt.cancelJob(empty, null);
        JobKt.cancelChildren(empty);
        // With no job in the context, isActive reports false and does not throw.
        assertFalse(JobKt.isActive(empty));
        try {
            JobKt.requireJob(empty);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
