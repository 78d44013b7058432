/*
 * Holds the state of a suspended EffectUtils.awaitAll call; resuming stores the result, sets the
 * top bit of label and calls awaitAll again with this continuation.
 */
package unnamed;

public final class ResultContinuation extends BaseContinuation {
    public ValueHolder holder;
    public ResultTask task;
    public Object result;
    public int label;

    public ResultContinuation(Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return EffectUtils.awaitAll(null, null, this);
    }
}
