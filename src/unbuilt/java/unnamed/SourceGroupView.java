/*
 * Iterable view of the groups in a slot table from startIndex, limited by scope; each iteration
 * builds a new GroupIterator.
 */
package unnamed;

import java.util.Iterator;

public final class SourceGroupView implements CompositionGroupLike, Iterable, MappedMarker {
    public final SlotTableData source;
    public final int startIndex;
    public final GroupScope scope;

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SourceGroupView) {
            SourceGroupView view = (SourceGroupView) other;
            // The table is matched by reference, while scope is matched with equals.
            if (view.startIndex == this.startIndex && view.source == this.source && view.scope.equals(this.scope)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes start index, table hash and scope hash with multiplier 31, consistent with equals.
        return (this.startIndex * 31 + this.source.hashCode()) * 31 + this.scope.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new GroupIterator(this.source, this.startIndex, null, this.scope);
    }

    public SourceGroupView(SlotTableData source, int startIndex, SourceInformation block, GroupScope scope) {
        this.source = source;
        this.startIndex = startIndex;
        this.scope = scope;
    }
}
