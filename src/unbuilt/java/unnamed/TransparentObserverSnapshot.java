/*
 * Snapshot that layers its own read observer over a parent snapshot, or over the global snapshot
 * when parent is null, and forwards ids, read-only state, invalid ids, initialization and
 * modification records to it. Write observing is off and nested activation is unsupported. A
 * nested snapshot either gets the merged observer straight from the parent or is wrapped around a
 * plain nested one, depending on mergeParentObservers.
 */
package unnamed;

public final class TransparentObserverSnapshot extends Snapshot {
    public final Snapshot parent;
    public final boolean mergeParentObservers;
    public final boolean ownsParent;
    public FunctionBase observer;
    public final long threadId;

    public TransparentObserverSnapshot(Snapshot parent, FunctionBase observer, boolean mergeParentObservers, boolean ownsParent) {
        super(0L, SnapshotIdSet.EMPTY);
        this.parent = parent;
        this.mergeParentObservers = mergeParentObservers;
        this.ownsParent = ownsParent;
        // With no parent observer the global default observer is merged in instead, so reads still
        // reach it.
        FunctionBase parentObserver = parent == null ? null : parent.readObserver();
        if (parentObserver == null) {
            parentObserver = Snapshots.global.defaultObserver;
        }
        this.observer = Snapshots.mergeObservers(observer, parentObserver, mergeParentObservers);
        this.threadId = RuntimeHelpers.threadId();
    }

    public final Snapshot activeSnapshot() {
        Snapshot snapshot = this.parent;
        return snapshot == null ? Snapshots.global : snapshot;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        // The parent is disposed only when this snapshot owns it; otherwise only this snapshot is
        // marked disposed.
        if (this.ownsParent) {
            Snapshot snapshot = this.parent;
            if (snapshot != null) {
                snapshot.dispose();
            }
        }
    }

    @Override
    public final SnapshotIdSet invalidIds() {
        return activeSnapshot().invalidIds();
    }

    @Override
    public final FunctionBase readObserver() {
        return this.observer;
    }

    @Override
    public final boolean isReadOnly() {
        return activeSnapshot().isReadOnly();
    }

    @Override
    public final long snapshotId() {
        return activeSnapshot().snapshotId();
    }

    @Override
    public final FunctionBase writeObserver() {
        // Returning null means writes through this snapshot are not observed here.
        return null;
    }

    @Override
    public final void activateNested() {
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void deactivateNested() {
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void notifyInitialized() {
        activeSnapshot().notifyInitialized();
    }

    @Override
    public final void recordModified(StateObject stateObject) {
        activeSnapshot().recordModified(stateObject);
    }

    @Override
    public final Snapshot takeNested(FunctionBase readObserver) {
        FunctionBase merged = Snapshots.mergeObservers(readObserver, this.observer, true);
        // When parent observers are merged, the parent's nested snapshot takes the merged observer
        // directly; otherwise it is taken with no observer and wrapped with the merged one.
        return this.mergeParentObservers ? activeSnapshot().takeNested(merged) : Snapshots.wrapSnapshot(activeSnapshot().takeNested(null), merged, true);
    }
}
