/*
 * Continuation for a suspending call in owner. resume saves the result, ORs the sign bit into
 * state, and hands itself back to owner.process with a null first argument.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation {
    public Object result;
    public int state;
    public final ContinuationSource owner;

    public SuspendingContinuation(ContinuationSource owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.Continuation
    public final Object resume(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
