/*
 * Passes the source flow through while each collector is wrapped in a SubscribingCollector built
 * around sink, and reads of the replay cache go straight to the source.
 */
package unnamed

class DelegatingFlow(
    val source: ChannelSource,
    val sink: SubscriptionAction,
) : SourceProvider {

    override fun replayCache(): List<*> = source.replayCache()

    override fun collect(collector: SessionCoroutine?, continuation: CoroutineContinuation?): Any? {
        val frame: CollectFrame
        // A frame whose label has the Int.MIN_VALUE bit set is being resumed, so the bit is
        // cleared and the frame is reused; any other continuation gets a new frame.
        if (continuation is CollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = CollectFrame(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
            // Collecting the source never completes normally
            CoroutineErrors.unreachable()
            return null
        }
        ResultUtils.throwOnFailure(result)
        val subscribingCollector = SubscribingCollector(collector, sink)
        // Label 1 is set before collecting, so a resume lands in the label-1 branch.
        frame.label = 1
        source.collect(subscribingCollector, frame)
        return CoroutineState.COROUTINE_SUSPENDED
    }
}
