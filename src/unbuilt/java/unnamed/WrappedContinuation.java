/*
 * Holds the state of a suspended StepHandler.handle call, with slots for a saved handler and ints;
 * resuming stores the result, sets label's top bit and calls handle again with itself.
 */
package unnamed;

public final class WrappedContinuation extends BaseContinuation {
    public StepHandler savedHandler;
    public int[] savedInts;
    public Object result;
    public int label;
    public final StepHandler handler;

    public WrappedContinuation(StepHandler handler, Completion completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle(null, this);
    }
}
