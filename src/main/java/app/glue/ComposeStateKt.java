/*
 * Wraps Compose-style state creation. createState applies the default policy, the policy getters
 * return shared singleton instances, trackReads hands both observers to SnapshotTracker, and
 * flowOf turns a producer into a cold flow. rememberState keeps one holder per call site across
 * recompositions.
 */
package app.glue;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeStateKt {
    public static final MutableState createStateWithPolicy(Object value, StateFactory policy) {
        Intrinsics.checkNotNullParameter(policy, "policy");
        int flags = ComposeFlags.flags;

        return new MutableState(value, policy);
    }

    public static MutableState createState(Object value) {
        return createStateWithPolicy(value, DefaultPolicy.INSTANCE);
    }

    public static final <T> StateFactory<T> neverEqualPolicy() {

        return (StateFactory<T>) NeverEqualPolicy.INSTANCE;
    }

    public static final <R> void trackReads(Function1<? super StateScope<?>, Unit> readObserver, Function1<? super StateScope<?>, Unit> doneObserver, Function0<? extends R> block) {
        SnapshotTracker.track(readObserver, doneObserver, block);
    }

    public static final <T> StateFactory<T> referentialEqualityPolicy() {

        return (StateFactory<T>) ReferentialEqualityPolicy.INSTANCE;
    }

    /**
     * Opens two nested replaceable groups that must be closed in reverse order. On the first
     * composition rememberedValue returns the Empty sentinel, so a holder is created and stored;
     * later recompositions reuse that holder.
     */
    public static final StateHolder rememberState(Object initial, Composer composer) {
        composer.startReplaceableGroup(-1058319986);
        int value = ComposerConstants.value;
        composer.startReplaceableGroup(-492369756);
        Object f = composer.rememberedValue();
        Object obj = Composer.Companion.getEmpty();

        if (f == obj) {
            StateHolder stateHolder = createState(initial);
            composer.updateRememberedValue(stateHolder);
            f = stateHolder;
        }

        composer.endReplaceableGroup();
        StateHolder stateHolder2 = (StateHolder) f;
        // Runs on every call, so the holder carries the latest initial argument rather than only
        // the first one.
        stateHolder2.setValue(initial);
        composer.endReplaceableGroup();

        return stateHolder2;
    }

    /**
     * Nothing runs until the returned flow is collected, and each collection runs ProducerFlow
     * with the producer again.
     */
    public static final <T> kotlinx.coroutines.flow.Flow<T> flowOf(Function0<? extends T> producer) {

        return kotlinx.coroutines.flow.FlowKt.flow(new ProducerFlow(producer, null));
    }

    public static final <T> StateFactory<T> defaultPolicy() {

        return (StateFactory<T>) DefaultPolicy.INSTANCE;
    }
}
