package unnamed;

public final class SuspendActionContinuation extends BaseContinuation {
    public int label;
    public ContinuationState state;
    public final SuspendAction action;
    public Object result;

    public SuspendActionContinuation(SuspendAction action, Completion completion) {
        this.action = action;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the value this call resumes with, so the action can read it on re-entry.
        this.result = result;
        // The sign bit tells the action that this call resumes a suspended one.
        this.label |= 0x80000000;
        return this.action.execute(null, this);
    }
}
