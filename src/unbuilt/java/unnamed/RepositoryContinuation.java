/*
 * Saved state for Repository.load across suspensions. invokeSuspend stores the resumed result,
 * sets the sign bit of label and calls load again with this object and null for every other
 * argument.
 */
package unnamed;

public final class RepositoryContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final Repository repository;
    public int index;
    public JobRef job;
    public ChannelRef channel;
    public WorkItem workItem;
    public DispatchRef dispatcher;
    public ResultState state;
    public Object pending;

    public RepositoryContinuation(Repository repository, BaseContinuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // 0x80000000 is the same sign bit as Integer.MIN_VALUE, and the low bits of label are
        // kept.
        this.label |= 0x80000000;
        return Repository.load(this.repository, null, null, null, null, null, null, this);
    }
}
