/*
 * Holds the state of a suspended TransitionRunner.run call, including a cached transition slot;
 * resuming stores the result, sets label's top bit and calls run again on the same runner.
 */
package unnamed;

public final class TransitionContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public Transition cachedTransition;
    public final TransitionRunner runner;

    public TransitionContinuation(TransitionRunner runner, BaseContinuation completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.runner.run(null, this);
    }
}
