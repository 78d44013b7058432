/*
 * Each flow is collected in its own child coroutine, which tags every value with that flow's index
 * and sends it to one shared channel. The caller drains the channel in rounds and keeps the latest
 * value per index. After each round, transform is called once no slot still holds UNINITIALIZED.
 * The loop ends when the last collector finishes and closes the channel.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects all [flows] in parallel and calls [transform] with the latest value of every flow
 * once each of them has produced at least one value.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <R, T> combineLatest(
    collector: FlowCollector<R>,
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T?>?,
    transform: suspend (FlowCollector<R>, Array<T>) -> Unit
) = coroutineScope {
    val size = flows.size
    if (size == 0) return@coroutineScope
    var remainingAbsentValues = size
    val latestValues = arrayOfNulls<Any?>(size)
    // The UNINITIALIZED marker tells an empty slot apart from a real null value.
    latestValues.fill(FlowSymbols.UNINITIALIZED, 0, size)
    val resultChannel = Channel<IndexedValue<Any?>>(size)
    val nonClosed = AtomicInteger(size)
    for (i in 0 until size) {
        launch {
            try {
                flows[i].collect { value -> resultChannel.send(IndexedValue(i, value)) }
            } finally {
                // This runs in finally, so the channel also closes when a flow throws. Only the
                // last coroutine to finish closes it.
                if (nonClosed.decrementAndGet() == 0) {
                    resultChannel.close()
                }
            }
        }
    }

    // Epoch of the last receive per index, so one round takes at most one value per flow
    val lastReceivedEpoch = ByteArray(size)
    var currentEpoch: Byte = 0
    while (true) {
        // The first round uses epoch 1, so the zero-filled lastReceivedEpoch matches no index at
        // the start.
        currentEpoch = (currentEpoch + 1).toByte()
        var element = resultChannel.receiveCatching().getOrNull() ?: break
        while (true) {
            val index = element.index
            val previous = latestValues[index]
            latestValues[index] = element.value
            if (previous === FlowSymbols.UNINITIALIZED) {
                remainingAbsentValues--
            }
            // A second value from the same index is stored and then ends the round. For example,
            // (0,a),(1,b),(0,c) gives transform [c,b].
            if (lastReceivedEpoch[index] == currentEpoch) break
            lastReceivedEpoch[index] = currentEpoch
            element = resultChannel.tryReceive().getOrNull() ?: break
        }

        if (remainingAbsentValues == 0) {
            // With no factory, transform receives latestValues itself, which later rounds
            // overwrite. Otherwise it receives a fresh copy.
            val results = arrayFactory()
            if (results == null) {
                transform(collector, latestValues as Array<T>)
            } else {
                (latestValues as Array<T?>).copyInto(results)
                transform(collector, results as Array<T>)
            }
        }
    }
}
