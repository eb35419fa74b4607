/*
 * Plain JUnit tests that call the builder functions in CoroutineBuildersKt from Java. Each block
 * is a Function2 taking a scope and a continuation, and can suspend by returning what a suspending
 * call returns. The tests cover a suspending block run blocking, withContext on the IO dispatcher,
 * a launched coroutine next to a lazily started one, and an exception rethrown from a blocking
 * block.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Test;

/** L (app/coroutines): the builders run their blocks: blocking, launched, lazily started, on another dispatcher. */
public class CoroutineBuildersTest {
    @Test
    public void buildersRunTheirBlocks() throws Exception {
        // a block that suspends: the blocked thread's event loop resumes it
        long start = System.nanoTime();
        // Returning delay's result lets the block suspend, and runBlockingWithContext resumes it
        // after 30 ms.
        Function2<Object, Continuation<? super Object>, Object> delayed = (scope, cont) -> DelayKt.delay(30, cont);
        assertSame(Unit.INSTANCE, CoroutineBuildersKt.runBlockingWithContext(EmptyCoroutineContext.INSTANCE, delayed));
        // At least 30 ms must have passed, which shows the call really waited for the delay.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(30));

        // withContext on another dispatcher runs the block on that dispatcher's thread
        Function2<Object, Continuation<? super Object>, Object> onIo = (scope, cont) -> CoroutineBuildersKt.withContext(
                Dispatchers.getIO(), (s, c) -> Thread.currentThread().getName(), cont);
        String thread = (String) CoroutineBuildersKt.runBlockingWithContext(EmptyCoroutineContext.INSTANCE, onIo);
        // Threads of the default and IO dispatchers are named with the "DefaultDispatcher" prefix.
        // On failure the message shows the actual name.
        assertTrue(thread, thread.startsWith("DefaultDispatcher"));

        // Two counts, one for each coroutine started below.
        CountDownLatch ran = new CountDownLatch(2);
        Function2<Object, Continuation<? super Object>, Object> count = (scope, cont) -> {
            ran.countDown();
            return Unit.INSTANCE;
        };
        CoroutineBuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), count, 2);
        Job lazy = CoroutineBuildersKt.startCoroutine(GlobalScope.INSTANCE, Dispatchers.getDefault(), 2, count);
        // The latch cannot reach zero within 100 ms while the lazy job waits for start(), whatever
        // the launched one does.
        assertFalse(ran.await(100, TimeUnit.MILLISECONDS));
        lazy.start();
        // After start() both blocks have run and the latch reaches zero.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void aFailingBlockingBlockRethrows() {
        Function2<Object, Continuation<? super Object>, Object> failing = (scope, cont) -> {
            throw new IllegalStateException("no result");
        };
        // The exception comes out of the blocking call with its type and message unchanged.
        assertEquals("no result", assertThrows(IllegalStateException.class,
                () -> CoroutineBuildersKt.runBlockingWithContext(EmptyCoroutineContext.INSTANCE, failing)).getMessage());
    }
}
