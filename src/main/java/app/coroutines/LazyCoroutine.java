package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.CancellableKt;

/** A coroutine started in mode 2 (LAZY): its block runs once the job is started or joined. */
public final class LazyCoroutine<T> extends StandardCoroutine<T> {
    private final Continuation<Unit> continuation;

    @SuppressWarnings("unchecked")
    public LazyCoroutine(CoroutineContext context, Function2 block) {
        super(context, false);
        continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        CancellableKt.startCoroutineCancellable(continuation, this);
    }
}
