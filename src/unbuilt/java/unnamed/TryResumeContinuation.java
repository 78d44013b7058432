/*
 * Child continuation that, on a successful tryResume, folds its pending state into a retained
 * parent: waiter entries, id, invalid ids, previous ids and pin handles. The constructor retains
 * the parent, and the matching release happens once, from dispose or a successful tryResume,
 * guarded by released. tryResume fails at once when the parent is already applied or disposed, and
 * returns a non-success result of resolveConflicts unchanged, leaving the parent retained.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class TryResumeContinuation extends ContinuationBase {
    public final ContinuationBase parent;
    /**
     * Guards the single parent release shared by dispose and tryResume.
     */
    public boolean released;

    public TryResumeContinuation(long id, IdSet invalidIds, OneArgFunction readObserver, OneArgFunction writeObserver, ContinuationBase parent) {
        super(id, invalidIds, readObserver, writeObserver);
        this.parent = parent;
        parent.retain();
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            super.dispose();
            if (!this.released) {
                this.released = true;
                this.parent.release();
            }
        }
    }

    @Override
    public final ContinuationResult tryResume() {
        if (this.parent.applied || this.parent.disposed) {
            return new ResumeFailure(this);
        }
        Waiter waiter = this.waiter;
        long id = this.id;
        // Merges are computed before the lock and only when there is a waiter to reconcile.
        HashMap merges = waiter != null ? ContinuationLocks.computeMerges(this.parent.getId(), this, this.parent.getInvalidIds()) : null;
        Object lock = ContinuationLocks.LOCK;
        synchronized (lock) {
            ContinuationLocks.checkState(this);
            // No pending entries means nothing to merge, so this continuation is abandoned.
            if (waiter == null || waiter.size == 0) {
                abandon();
            } else {
                ContinuationResult result = resolveConflicts(this.parent.getId(), waiter, merges, this.parent.getInvalidIds());
                if (!result.equals(ResumeSuccess.INSTANCE)) {
                    return result;
                }
                Waiter parentWaiter = this.parent.getWaiter();
                // An existing parent waiter absorbs the entries; otherwise the waiter is handed
                // over and this reference cleared so both do not hold it.
                if (parentWaiter != null) {
                    parentWaiter.addAll(waiter);
                } else {
                    this.parent.setWaiter(waiter);
                    this.waiter = null;
                }
            }
            // The parent advances its own id only when it is behind this one.
            if (KotlinHelpers.compare(this.parent.getId(), id) < 0) {
                this.parent.advanceId();
            }
            ContinuationOwner2 owner = this.parent;
            // This id and every previous id leave the parent's invalid set, since their work now
            // belongs to the parent.
            owner.setInvalidIds(owner.getInvalidIds().clear(id).andNot(this.previousIds));
            this.parent.setId(id);
            ContinuationBase pinTarget = this.parent;
            int handle = this.pinHandle;
            // Cleared to -1 before appending, so the handle moves exactly once; parent [4, 9] with
            // handle 7 becomes [4, 9, 7].
            this.pinHandle = -1;
            if (handle >= 0) {
                int[] handles = pinTarget.pinHandles;
                int length = handles.length;
                int[] grown = Arrays.copyOf(handles, length + 1);
                grown[length] = handle;
                pinTarget.pinHandles = grown;
            }
            ContinuationBase idsTarget = this.parent;
            IdSet ids = this.previousIds;
            // Same lock already held; Java monitors are reentrant, so this does not block.
            synchronized (lock) {
                idsTarget.previousIds = idsTarget.previousIds.union(ids);
            }
            ContinuationBase handlesTarget = this.parent;
            int[] ownHandles = this.pinHandles;
            // Parent handles come first, then this one's: [1] and [2, 3] give [1, 2, 3]; an empty
            // parent array is replaced by this array.
            if (ownHandles.length != 0) {
                int[] parentHandles = handlesTarget.pinHandles;
                if (parentHandles.length != 0) {
                    int parentLength = parentHandles.length;
                    int ownLength = ownHandles.length;
                    int[] combined = Arrays.copyOf(parentHandles, parentLength + ownLength);
                    System.arraycopy(ownHandles, 0, combined, parentLength, ownLength);
                    ownHandles = combined;
                }
                handlesTarget.pinHandles = ownHandles;
            }
        }
        // Marked applied only after every merge step has finished.
        this.applied = true;
        if (!this.released) {
            this.released = true;
            this.parent.release();
        }
        return ResumeSuccess.INSTANCE;
    }
}
