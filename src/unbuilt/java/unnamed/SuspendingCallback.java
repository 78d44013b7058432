/*
 * Continuation for a suspending call in owner. resume stores the result, sets bit 31 of state
 * without touching the lower bits, and re-enters owner.execute with itself as the continuation.
 */
package unnamed;

public final class SuspendingCallback extends Continuation {
    public Object result;
    public int state;
    public SessionCoroutine session;
    public final CallbackSource owner;

    public SuspendingCallback(CallbackSource owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.Continuation
    public final Object resume(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
