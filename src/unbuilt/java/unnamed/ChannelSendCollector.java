/*
 * Adapts a flow receiver to a channel: each emitted value is cast to EmittedItem and sent through
 * the scope's channel. Equality and hashing go through a bound reference to SendChannelScope.send
 * on the same scope, so two collectors match when their delegates do.
 */
package unnamed;

public final class ChannelSendCollector implements FlowReceiver, FunctionProvider {
    public final SendChannelScope scope;

    public ChannelSendCollector(SendChannelScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object emit(Object value, SuspendContinuation continuation) {
        EmittedItem item = (EmittedItem) value;
        Object outcome = this.scope.channel.send(continuation, item);
        // A suspended send passes the marker up so the caller suspends too; otherwise emit
        // completes with Unit.
        return outcome == SuspendMarker.COROUTINE_SUSPENDED ? outcome : UnitValue.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FlowReceiver && other instanceof FunctionProvider) {
            return this.getFunctionDelegate().equals(((FunctionProvider) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final CallableFunction getFunctionDelegate() {
        return new BoundFunctionReference(2, this.scope, SendChannelScope.class, "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
