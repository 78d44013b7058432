/*
 * A continuation that, when resumed, saves the result, sets the top bit of resultFlags while
 * keeping the others, and re-enters SuspendSupport.execute with itself.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public final SuspendSupport owner;
    public Object result;
    public int resultFlags;

    public SuspendContinuation(SuspendSupport suspendSupport, BaseContinuation baseContinuation) {
        this.owner = suspendSupport;
        super(baseContinuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return SuspendSupport.execute(this.owner, null, null, this);
    }
}
