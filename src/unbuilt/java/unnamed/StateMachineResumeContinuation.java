/*
 * Carries a suspended call's resume state for owner: invokeSuspend stores the incoming result,
 * sets label's sign bit, and passes this same object back to owner.resume.
 */
package unnamed;

public final class StateMachineResumeContinuation extends BaseContinuation {

    public Object result;
    public int label;
    public final StateMachine owner;

    public ChannelHandle channel;
    public StateHandle state;

    public StateMachineResumeContinuation(final StateMachine owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
