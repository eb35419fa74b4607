package app.glue

import androidx.compose.runtime.SnapshotMutationPolicy

/** When two values of a state count as the same (a write of an equivalent value changes nothing). */
interface StateFactory<T> : SnapshotMutationPolicy<T>

/** Equal values are the same. */
object DefaultPolicy : StateFactory<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
}

/** Only the same instance is the same. */
object ReferentialEqualityPolicy : StateFactory<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a === b
}

/** Nothing is the same: every write counts as a change. */
object NeverEqualPolicy : StateFactory<Any?> {
    override fun equivalent(a: Any?, b: Any?) = false
}
