/*
 * Saved state for Session.execute. Its fields keep the operation type, iterator, current item and
 * index across suspensions, and invokeSuspend calls execute again with this object.
 */
package unnamed;

import com.veldatia.model.SyncOperationType;

import java.util.Iterator;

public final class ContinuationImpl extends BaseContinuation {
    public int label;
    public final Session session;
    public Object result;
    public SyncOperationType operationType;
    public Iterator iterator;
    public SyncItem current;
    public int index;

    public ContinuationImpl(Session session, BaseContinuation completion) {
        super(completion);
        this.session = session;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the low bits, which hold the suspension point,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.session.execute(this);
    }
}
