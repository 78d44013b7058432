/*
 * Base for channel flows that transform an upstream flow through emitAll. collect takes a fast
 * path when capacity is -3: if the merged context equals the caller's it emits straight into the
 * collector, and if only the interceptor matches it runs emitAll undispatched in the new context;
 * every other case goes through the channel-based collect of the superclass. collectTo feeds
 * emitAll into the producer scope's channel.
 */
package unnamed;

public abstract class FlowTransform extends ChannelFlow {

    public final FlowConfig flow;

    public FlowTransform(int capacity, BufferOverflow overflow, CoroutineContext context, FlowConfig flow) {
        super(context, capacity, overflow);
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        if (this.capacity == -3) {
            CoroutineContext callerContext = continuation.getContext();
            Boolean boolValueOf = Boolean.FALSE;
            FoldOperation foldOperation = new FoldOperation(9);
            CoroutineContext coroutineContext = this.context;
            CoroutineContext newContext;
            // Folding this.context with FoldOperation(9) chooses between a plain plus onto the
            // caller's context and CoroutineContexts.combine; the result is the context emitAll
            // would run in.
            if (!(Boolean) coroutineContext.fold(foldOperation, boolValueOf)) {
                newContext = callerContext.plus(coroutineContext);
            } else {
                newContext = CoroutineContexts.combine(callerContext, coroutineContext, false);
            }
            if (ObjectChecks.areEqual(newContext, callerContext)) {
                Object objEmitAll = emitAll(collector, continuation);
                // A suspended marker is passed through unchanged; any completed result is reported
                // as Unit.
                return objEmitAll == CoroutineSingletons.COROUTINE_SUSPENDED ? objEmitAll : Unit.INSTANCE;
            }
            InterceptorKey key = InterceptorKey.INSTANCE;
            if (ObjectChecks.areEqual(newContext.get(key), callerContext.get(key))) {
                CoroutineContext collectorContext = continuation.getContext();
                // Collectors of these two kinds are used as is; any other is wrapped with the
                // caller's context before the undispatched run.
                if (!(collector instanceof SendChannelCollector) && !(collector instanceof NoOpCollector)) {
                    collector = new ContextCollector(collector, collectorContext);
                }
                ChannelFlowBlock block = new ChannelFlowBlock(this, null, 14);
                Object undispatchedResult = UndispatchedCalls.withContextUndispatched(newContext, collector, CoroutineContexts.threadContext(newContext), block, continuation);
                return undispatchedResult == CoroutineSingletons.COROUTINE_SUSPENDED ? undispatchedResult : Unit.INSTANCE;
            }
        }
        // Reached for any capacity other than -3, and for -3 when the merged context has a
        // different interceptor.
        Object result = super.collect(collector, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object collectTo(ProducerScope scope, Continuation continuation) {
        // Each emitted value is sent into the producer scope through a SendChannelCollector.
        Object objEmitAll = emitAll(new SendChannelCollector(scope), continuation);
        return objEmitAll == CoroutineSingletons.COROUTINE_SUSPENDED ? objEmitAll : Unit.INSTANCE;
    }

    public abstract Object emitAll(FlowCollector collector, Continuation continuation);

    @Override
    public final String toString() {
        return this.flow + " -> " + super.toString();
    }
}
