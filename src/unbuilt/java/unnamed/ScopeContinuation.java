/*
 * Holds the state of a suspended ScopeHelpers.runScoped call with three saved ints; resuming
 * stores the result, sets the top bit of label and re-enters runScoped with itself.
 */
package unnamed;

public final class ScopeContinuation extends BaseContinuation {
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public Object result;
    public int label;

    public ScopeContinuation(Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ScopeHelpers.runScoped(null, null, 0, null, this);
    }
}
