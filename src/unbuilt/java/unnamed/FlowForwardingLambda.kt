package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into [target]; [variant] selects which forwarding collector is used.
 */
class FlowForwardingLambda(
    val flow: Flow<Any?>,
    val target: EmissionTarget,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any variant other than 0 uses collector mode 3, so an unknown value never fails.
        when (variant) {
            0 -> flow.collect(ForwardingCollector(target, 1))
            else -> flow.collect(ForwardingCollector(target, 3))
        }
    }
}
