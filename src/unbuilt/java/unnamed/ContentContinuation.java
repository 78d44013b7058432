/*
 * Holds the state of a suspended Loader.load call; resuming stores the result, sets the top bit of
 * label, and calls load again on the same loader with this continuation.
 */
package unnamed;

public final class ContentContinuation extends BaseContinuation {
    public Loader previousLoader;
    public ValueHolder valueHolder;
    public Object result;
    public int label;
    public final Loader loader;

    public ContentContinuation(Loader loader, Completion completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
