/*
 * A channel flow whose emissions come straight from one upstream source. The mask constructor
 * fills in defaults. create rebuilds the flow around the same source with a new context, capacity
 * and overflow policy. emitAll collects the source into the given coroutine.
 */
package unnamed;

public final class BufferedChannelFlow extends FlowTransform {

    public BufferedChannelFlow(RequestRunner producer, CoroutineCtx context, int capacity, OverflowPolicy onBufferOverflow, int defaultsMask) {
        // Bits of defaultsMask choose defaults: 4 sets capacity to -3, 8 forces SUSPEND, and 2 uses an
        // empty context. Otherwise the given arguments are kept.
        super((defaultsMask & 4) != 0 ? -3 : capacity, (defaultsMask & 8) != 0 ? OverflowPolicy.SUSPEND : onBufferOverflow, (defaultsMask & 2) != 0 ? DispatcherSet.EMPTY : context, producer);
    }

    @Override
    public final ChannelFlowBase create(CoroutineCtx coroutineContext, int capacity, OverflowPolicy onBufferOverflow) {
        // Argument order differs from the mask constructor: capacity, policy, context, source.
        return new BufferedChannelFlow(capacity, onBufferOverflow, coroutineContext, this.source);
    }

    @Override
    public final RequestRunner upstream() {
        return this.source;
    }

    @Override
    public final Object emitAll(SessionCoroutine sessionCoroutine, Completion completion) {
        Object result = this.source.collect(sessionCoroutine, completion);
        // The suspended marker is passed through so the caller suspends too; any other result
        // becomes Unit.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : KotlinUnit.instance;
    }

    public BufferedChannelFlow(int capacity, OverflowPolicy onBufferOverflow, CoroutineCtx context, RequestRunner producer) {
        super(capacity, onBufferOverflow, context, producer);
    }
}
