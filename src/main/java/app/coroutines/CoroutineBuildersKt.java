/*
 * Builds and starts coroutines on top of kotlinx.coroutines. launch and startCoroutine turn a
 * scope plus extra context into a started Job. runBlockingWithContext runs a block on the calling
 * thread and blocks until its result is ready, and withContext switches context from inside a
 * suspending call. launch and startCoroutineDefaults first decode a bitmask of omitted arguments.
 * Each builder then merges the scope's or caller's context with the extra context through
 * CoroutineContextKt.newCoroutineContext, picks a coroutine class and starts the block on it.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlin.ResultKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;

public final class CoroutineBuildersKt {
    /**
     * Bit 1 of i means no context was supplied, so EmptyCoroutineContext replaces scopeContext.
     * Bit 2 selects start mode 1; otherwise the mode is 0. Example: i = 3 gives an empty context
     * and mode 1, while i = 0 keeps scopeContext and mode 0.
     */
    public static Job launch(CoroutineScope coroutineScope, CoroutineContext scopeContext, Function2 suspendBlock, int i) {
        CoroutineContext coroutineContext = scopeContext;
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        int start;
        if ((i & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext);
        StandardCoroutine standardCoroutine;
        if (start == 2) {
            standardCoroutine = new LazyCoroutine<>(newContext, suspendBlock);
        } else {
            standardCoroutine = new StandardCoroutine<>(newContext, true);
        }
        // The coroutine is both the receiver the block runs on and the Job handed back to the
        // caller.
        standardCoroutine.start(start, standardCoroutine, suspendBlock);
        return standardCoroutine;
    }

    /**
     * Runs the block on the current thread and returns only when it finishes, giving its result or
     * throwing through joinBlocking. When the context has no interceptor, this thread's event loop
     * from ThreadLocalEventLoop is added to the context, so the block is dispatched onto the same
     * thread that joinBlocking keeps busy. When an interceptor is present, the context is used as
     * given, and only an already existing event loop, possibly null, is handed to the coroutine.
     */
    public static final <T> T runBlockingWithContext(CoroutineContext coroutineContext,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> suspendBlock)
            throws InterruptedException {
        Thread thread = Thread.currentThread();
        ContinuationInterceptor continuationInterceptor = coroutineContext.get(ContinuationInterceptor.Key);
        GlobalScope globalScope = GlobalScope.INSTANCE;
        EventLoop eventLoop;
        CoroutineContext newCoroutineContext;

        if (continuationInterceptor == null) {
            eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
            newCoroutineContext = CoroutineContextKt.newCoroutineContext(globalScope, coroutineContext.plus(eventLoop));
        } else {
            if (continuationInterceptor instanceof EventLoop) {
                EventLoop interceptorLoop = (EventLoop) continuationInterceptor;
            }
            eventLoop = ThreadLocalEventLoop.INSTANCE.currentOrNull$kotlinx_coroutines_core();
            newCoroutineContext = CoroutineContextKt.newCoroutineContext(globalScope, coroutineContext);
        }

        BlockingCoroutine blockingCoroutine = new BlockingCoroutine<>(newCoroutineContext, thread, eventLoop);
        // The block starts in mode 1. joinBlocking then holds the thread, and its Object result is
        // cast unchecked to T.
        blockingCoroutine.start(1, blockingCoroutine, suspendBlock);
        return (T) blockingCoroutine.joinBlocking();
    }

    /**
     * EmptyCoroutineContext has no interceptor, so this always takes the thread-local event loop
     * path and discards the result.
     */
    public static void runBlockingGlobal(Function2 suspendBlock) throws InterruptedException {
        runBlockingWithContext(EmptyCoroutineContext.INSTANCE, suspendBlock);
    }

    /**
     * Mode i = 2 builds a LazyCoroutine that keeps the block itself; any other mode builds a
     * StandardCoroutine. Either one is started with itself as the block's receiver and returned as
     * the Job.
     */
    public static final Job startCoroutine(CoroutineScope coroutineScope, CoroutineContext coroutineContext, int i,
            Function2 suspendBlock) {
        coroutineContext = CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext);
        AbstractCoroutine<Unit> standardBlockCoroutine;
        if (i == 2) {
            standardBlockCoroutine = new LazyCoroutine<>(coroutineContext, suspendBlock);
        } else {
            standardBlockCoroutine = new StandardCoroutine<>(coroutineContext, true);
        }
        standardBlockCoroutine.start(i, standardBlockCoroutine, suspendBlock);
        return standardBlockCoroutine;
    }



    /**
     * Bit 1 of i2 swaps scopeContext for EmptyCoroutineContext, and bit 2 forces mode 1; otherwise
     * the caller's mode i passes through. Example: i = 2 with i2 = 0 builds a LazyCoroutine, while
     * i = 2 with i2 = 2 is overridden to mode 1.
     */
    public static Job startCoroutineDefaults(CoroutineScope coroutineScope, CoroutineContext scopeContext, int i, Function2 suspendBlock, int i2) {
        CoroutineContext coroutineContext = scopeContext;
        if ((i2 & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i2 & 2) != 0) {
            i = 1;
        }

        return startCoroutine(coroutineScope, coroutineContext, i, suspendBlock);
    }

    /**
     * The return value is either the block's value or the suspension marker, in which case the
     * caller's continuation receives the value later.
     */
    public static final <T> Object withContext(CoroutineContext coroutineContext,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> suspendBlock,
            Continuation<? super T> continuation) {
        Object updateThreadContext;
        Object runInContext;
        CoroutineContext context = continuation.getContext();
        coroutineContext = CoroutineContextKt.newCoroutineContext(context, coroutineContext);
        // Throws the Job's CancellationException before any coroutine is created if the merged
        // context already carries an inactive Job.
        JobKt.ensureActive(coroutineContext);
        // When merging gave back the caller's own context object, nothing needs switching, so a
        // ScopeCoroutine runs the block at once on this thread.
        if (coroutineContext == context) {
            ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(coroutineContext, continuation);
            runInContext = UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, suspendBlock);
        } else {
            // The context differs but the dispatcher is the same, so no dispatch is needed. The
            // new context's thread-context elements are still installed around the undispatched
            // start, and the finally block restores them even if the block throws.
            if (Intrinsics.areEqual(coroutineContext.get(ContinuationInterceptor.Key), context.get(ContinuationInterceptor.Key))) {
                UndispatchedCoroutine threadContextCoroutine = new UndispatchedCoroutine<>(coroutineContext, continuation);
                updateThreadContext = ThreadContextKt.updateThreadContext(coroutineContext, null);
                try {
                    Object runInContext2 = UndispatchedKt.startUndispatchedOrReturn(threadContextCoroutine, threadContextCoroutine, suspendBlock);

                    runInContext = runInContext2;
                } finally {
                    ThreadContextKt.restoreThreadContext(coroutineContext, updateThreadContext);
                }
            } else {
                // The dispatcher differs, so the block is created unintercepted, wrapped by the
                // new context's interceptor and resumed with Unit. It is therefore dispatched
                // rather than run inline.
                DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine<>(coroutineContext, continuation);
                try {
                    DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(
                                    suspendBlock, dispatchedCoroutine, dispatchedCoroutine)), Unit.INSTANCE, null);
                } catch (Throwable th) {
                    // The coroutine is completed with the failure before the exception is
                    // rethrown, so it does not stay pending.
                    dispatchedCoroutine.resumeWith(ResultKt.createFailure(th));
                    throw th;
                }

                // Holds the block's value if it already finished, or else the suspension marker;
                // the DispatchedCoroutine resumes the caller later.
                updateThreadContext = dispatchedCoroutine.getResult$kotlinx_coroutines_core();
                return updateThreadContext;
            }
        }

        return runInContext;
    }

}
