package app.glue

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/** The body of ComposeStateKt.flowOf: emits [producer]'s result, and again each time a state it read changes. */
class ProducerFlow<T>(private val producer: () -> T, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) :
    suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) = collector.emitAll(snapshotFlow(producer))
}
