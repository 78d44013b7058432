/*
 * Continuation for SuspendTarget.execute. When resumed, it stores the result, sets the top bit of
 * state, and calls execute again with the owner, a null argument and itself.
 */
package unnamed;

public final class SuspendTargetContinuation extends BaseContinuation {
    public SuspendTarget helper;
    public int state;
    public final SuspendTarget owner;
    public Object result;
    public SuspendFrame frame;

    public SuspendTargetContinuation(SuspendTarget owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return SuspendTarget.execute(this.owner, (Object)null, this);
    }
}
