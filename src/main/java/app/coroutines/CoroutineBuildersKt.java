package app.coroutines;

import app.continuation.Continuation;
import app.continuation.ContinuationInterceptor;
import app.continuation.CoroutineContext;
import app.continuation.EmptyCoroutineContext;
import app.functions.SuspendBlock;
import app.intrinsics.CoroutineIntrinsics;
import app.jvm.Intrinsics;
import app.lang.Unit;
import app.media.RecordingUtils;
import app.result.ObjectConverter;

import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class CoroutineBuildersKt {
    /**
     * Bit 1 of i replaces the given context with the empty one. Bit 2 sets start mode 1. Example:
     * i = 3 gives the empty context and start 1.
     */
    public static DeferredJob launch(CoroutineScope coroutineScope, ScopeContext scopeContext, SuspendBlock suspendBlock, int i) {
        CoroutineContext coroutineContext = scopeContext;
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        // Without bit 2 the start mode is 0, because this method takes no start argument.
        int start;
        if ((i & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext);
        StandardCoroutine standardCoroutine;
        if (start == 2) {
            standardCoroutine = new UndispatchedCoroutine<>(newContext, suspendBlock);
        } else {
            standardCoroutine = new StandardCoroutine<>(newContext, true);
        }
        standardCoroutine.start(start, standardCoroutine, suspendBlock);
        return standardCoroutine;
    }

    /**
     * Runs the block and blocks the calling thread until the coroutine completes, then returns its
     * result.
     */
    public static final <T> T runBlockingWithContext(CoroutineContext coroutineContext,
            SuspendBlock<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> suspendBlock)
            throws InterruptedException {
        Thread thread = Thread.currentThread();
        ContinuationInterceptor continuationInterceptor = coroutineContext.get(ContinuationInterceptor.Key);
        GlobalCoroutineScope globalScope = GlobalCoroutineScope.INSTANCE;
        EventLoop eventLoop;
        CoroutineContext newCoroutineContext;

        // With no dispatcher in the context, a thread-local event loop is added, so the blocked
        // thread runs the coroutine's continuations itself.
        if (continuationInterceptor == null) {
            eventLoop = ThreadLocalEventLoop.getOrCreate();
            newCoroutineContext = CoroutineContextKt.newCoroutineContext(globalScope, coroutineContext.plus(eventLoop));
        } else {
            if (continuationInterceptor instanceof EventLoop) {
                EventLoop interceptorLoop = (EventLoop) continuationInterceptor;
            }
            // When the context already has a dispatcher, only an existing thread-local loop is
            // reused. It may be null, and the dispatcher does the work.
            eventLoop = ThreadLocalEventLoop.currentOrNull();
            newCoroutineContext = CoroutineContextKt.newCoroutineContext(globalScope, coroutineContext);
        }

        BlockingCoroutine blockingCoroutine = new BlockingCoroutine<>(newCoroutineContext, thread, eventLoop);
        blockingCoroutine.start(1, blockingCoroutine, suspendBlock);
        return (T) blockingCoroutine.joinBlocking();
    }

    public static void runBlockingGlobal(SuspendBlock suspendBlock) throws InterruptedException {
        runBlockingWithContext(EmptyCoroutineContext.INSTANCE, suspendBlock);
    }

    /**
     * Mode 2 selects the undispatched variant, which receives the block at construction. Any other
     * mode uses the standard block coroutine, started with the same mode.
     */
    public static final Job startCoroutine(CoroutineScope coroutineScope, CoroutineContext coroutineContext, int i,
            SuspendBlock suspendBlock) {
        coroutineContext = CoroutineContextKt.newCoroutineContext(coroutineScope, coroutineContext);
        AbstractCoroutine<Unit> standardBlockCoroutine;
        if (i == 2) {
            standardBlockCoroutine = new UndispatchedBlockCoroutine(coroutineContext, suspendBlock);
        } else {
            standardBlockCoroutine = new StandardBlockCoroutine(coroutineContext, true);
        }
        standardBlockCoroutine.start(i, standardBlockCoroutine, suspendBlock);
        return standardBlockCoroutine;
    }



    /**
     * Same defaults mask as launch: bit 1 swaps in the empty context, and bit 2 overrides i with
     * 1.
     */
    public static Job startCoroutineDefaults(CoroutineScope coroutineScope, ScopeContext scopeContext, int i, SuspendBlock suspendBlock, int i2) {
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
     * The path depends on how the merged context differs from the caller's: identical, same
     * dispatcher, or different dispatcher.
     */
    public static final <T> Object withContext(CoroutineContext coroutineContext,
            SuspendBlock<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> suspendBlock,
            Continuation<? super T> continuation) {
        Object updateThreadContext;
        Object runInContext;
        CoroutineContext context = continuation.getContext();
        coroutineContext = CoroutineContextKt.newCoroutineContext(context, coroutineContext);
        // Throws the job's cancellation exception before any block runs if the caller's job is no
        // longer active.
        JobKt.ensureActive(coroutineContext);
        // This is reference equality. When the merged context is the caller's own, the block runs
        // directly with no thread-context change.
        if (coroutineContext == context) {
            ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(continuation, coroutineContext);
            runInContext = RecordingUtils.runInContext(scopeCoroutine, scopeCoroutine, suspendBlock);
        } else {
            if (Intrinsics.areEqual(coroutineContext.get(ContinuationInterceptor.Key), context.get(ContinuationInterceptor.Key))) {
                ThreadContextCoroutine threadContextCoroutine = new ThreadContextCoroutine<>(continuation, coroutineContext);
                // Only thread-context elements differ. They are installed for the call and
                // restored in finally, even if the block throws.
                updateThreadContext = ThreadContextKt.updateThreadContext(coroutineContext, null);
                try {
                    Object runInContext2 = RecordingUtils.runInContext(threadContextCoroutine, threadContextCoroutine, suspendBlock);

                    runInContext = runInContext2;
                } finally {
                    ThreadContextKt.restoreThreadContext(coroutineContext, updateThreadContext);
                }
            } else {
                DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine<>(continuation, coroutineContext);
                try {
                    // The dispatcher differs, so the block is created as a new coroutine,
                    // intercepted and resumed through that dispatcher.
                    DispatchedContinuationKt.resumeCancellableWith(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(
                                    dispatchedCoroutine, dispatchedCoroutine, suspendBlock)), Unit.INSTANCE, null);
                } catch (Throwable th) {
                    // The coroutine is completed with the failure before rethrowing, so its
                    // continuation is not left waiting.
                    dispatchedCoroutine.resumeWith(ObjectConverter.toFailure(th));
                    throw th;
                }

                updateThreadContext = dispatchedCoroutine.getResult();
                return updateThreadContext;
            }
        }

        return runInContext;
    }

}
