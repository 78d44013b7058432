/*
 * Continuation that resumes its owner's suspended execute call. invokeSuspend stores the result,
 * sets the sign bit of label, and calls execute again with itself.
 */
package unnamed;

public final class ResumeContinuation extends BaseContinuation {
    public final ContinuationOwner owner;

    public SuspendState stateMachine;
    public int label;

    public Object result;

    public ResumeContinuation(ContinuationOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
