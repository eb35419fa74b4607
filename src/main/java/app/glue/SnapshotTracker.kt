package app.glue

import androidx.compose.runtime.snapshots.Snapshot

/** A state object that a tracked block read. */
class StateScope<T>(val state: T)

object SnapshotTracker {
    /**
     * Runs [block], reporting each state object it reads to [readObserver] as it is read and,
     * once the block is done, each distinct one to [doneObserver].
     */
    @JvmStatic
    fun <R> track(
        readObserver: (StateScope<*>) -> Unit,
        doneObserver: (StateScope<*>) -> Unit,
        block: () -> R,
    ): R {
        val read = LinkedHashSet<Any>()
        try {
            return Snapshot.observe({ read.add(it); readObserver(StateScope(it)) }, null, block)
        } finally {
            read.forEach { doneObserver(StateScope(it)) }
        }
    }
}
