package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

/**
 * kotlinx's coroutine base, started by a start mode's number: 1 DEFAULT, 2 LAZY, 3 ATOMIC,
 * 4 UNDISPATCHED (the enum's ordinal plus one).
 */
public abstract class AbstractCoroutine<T> extends kotlinx.coroutines.AbstractCoroutine<T> {
    protected AbstractCoroutine(CoroutineContext context, boolean initParentJob, boolean active) {
        super(context, initParentJob, active);
    }

    public final <R> void start(int mode, R receiver, Function2<? super R, ? super Continuation<? super T>, ?> block) {
        start(CoroutineStart.values()[mode - 1], receiver, block);
    }
}
