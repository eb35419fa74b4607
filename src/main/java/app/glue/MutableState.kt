package app.glue

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState as SnapshotState

/** A state whose value can be set; composition reads it as a snapshot state. */
interface StateHolder : SnapshotState<Any?>

/** A snapshot state that compares values by [policy]. */
class MutableState(value: Any?, policy: SnapshotMutationPolicy<Any?>) :
    StateHolder, SnapshotState<Any?> by mutableStateOf(value, policy)
