/*
 * Adapts a list scroll state to ScrollInfoSource. Positions come from the first visible item's
 * index and offset, the visible count from the layout info, and scrolling is handed to the state.
 */
package unnamed;

public final class LazyListScrollInfo implements ScrollInfoSource {
    public final ListScrollState state;

    public LazyListScrollInfo(ListScrollState state) {
        this.state = state;
    }

    @Override // unnamed.ScrollInfoSource
    public final int getFirstVisibleItemIndex() {
        ListScrollState state = this.state;
        return state.firstVisibleItemIndex();
    }

    @Override // unnamed.ScrollInfoSource
    public final IndexRange getEmptyBounds() {
        // Returns a new (-1, -1) range on every call, whatever the state holds.
        return new IndexRange(-1, -1);
    }

    @Override // unnamed.ScrollInfoSource
    public final float getExtendedScrollPosition() {
        ListScrollState state = this.state;
        int index = state.firstVisibleItemIndex();
        int offset = state.firstVisibleItemScrollOffset();
        // Uses the same scale as getScrollPosition, plus 100 while the list can still scroll
        // forward: index 3 with offset 40 gives 1540, or 1640 if it can scroll further.
        return state.canScrollForward() ? index * 500 + offset + 100.0f : index * 500 + offset;
    }

    @Override // unnamed.ScrollInfoSource
    public final float getScrollPosition() {
        ListScrollState state = this.state;
        // Each item counts as 500 units, plus the offset into the first visible item.
        return state.firstVisibleItemIndex() * 500 + state.firstVisibleItemScrollOffset();
    }

    @Override // unnamed.ScrollInfoSource
    public final int getVisibleItemCount() {
        ListScrollState state = this.state;
        // Sums the layout info's leading and trailing counts, reading layoutInfo() once for each
        // field.
        return state.layoutInfo().leadingCount + state.layoutInfo().trailingCount;
    }

    @Override // unnamed.ScrollInfoSource
    public final Object scrollToItem(int index, ContinuationFrame continuation) {
        ListScrollState state = this.state;
        state.getClass();
        Object result = state.scroll(MutationPriority.Default, new ScrollToItemTask(state, index, null), continuation);
        KotlinUnit kotlinUnit = KotlinUnit.instance;
        // If state.scroll returns the suspension marker, it is passed up unchanged so the caller's
        // coroutine suspends; any other result is replaced by the unit.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : kotlinUnit;
    }
}
