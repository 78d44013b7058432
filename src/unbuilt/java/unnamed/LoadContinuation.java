/*
 * Continuation frame for ListLoader.load that keeps its locals in these fields across suspensions.
 */
package unnamed;

import java.util.List;

public final class LoadContinuation extends ContinuationFrame {
    public LoadItem first;
    public LoadItem second;
    public int label;
    public LoadCursor cursor;
    public LoadWindow window;
    public List items;
    public boolean done;
    public int count;
    public int offset;
    public Object result;
    public final ListLoader host;
    public ListLoader target;

    public LoadContinuation(ListLoader host, ContinuationFrame completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags that this frame is being resumed; load is re-entered
        // with placeholder arguments and reads its real state from this frame.
        this.label |= Integer.MIN_VALUE;
        return ListLoader.load(this.host, null, 0, 0, false, null, null, null, this);
    }
}
