/*
 * Continuation that stores the result when it is resumed. It sets the sign bit of label while
 * keeping the lower bits, then re-enters root.run with null and itself, so run can read result and
 * label from this object.
 */
package unnamed;

public final class SuspendStateMachine extends BaseContinuation {
    public SuspendingOwner owner;
    public Object result;
    public int label;
    public ContinuationValue pendingContinuation;
    public final SuspendingOwner root;

    public SuspendStateMachine(final SuspendingOwner root, final Completion completion) {
        super(completion);
        this.root = root;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.root.run(null, this);
    }
}
