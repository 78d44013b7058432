/*
 * Splits a string into the ranges that lie between separator matches, lazily. For kind 0, hasNext
 * and next call advance only when no item is pending. advance asks the source's matcher for a
 * match at nextIndex and yields the range from the end of the previous match up to that match's
 * start. When no match remains, one last range running to the end of the text is produced and
 * iteration ends.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, MappedMarker {
    public final int kind;
    public Object nextItem;
    /**
     * -1 means no item has been computed yet, 1 means nextItem is ready, and 0 means the iterator
     * is exhausted.
     */
    public int nextState;
    public final Object source;
    public int currentStart;
    /**
     * Position where the next match search begins; -1 once the final range has been produced.
     */
    public int nextIndex;

    public RegexMatchIterator(SlotStore table, int state, SlotRange range, SlotTracker tracker) {
        kind = 1;
        this.nextItem = table;
        this.nextState = state;
        this.source = tracker;
        currentStart = table.version;
    }

    public RegexMatchIterator(MatchSource source) {
        kind = 0;
        this.source = source;
        nextState = -1;
        nextIndex = currentStart = ResultUtils.coerceIn(0, 0, ((String) source.text).length());
    }

    public void advance() {
        MatchSource input = (MatchSource) this.source;
        String text = (String) input.text;
        if (this.nextIndex < 0) {
            this.nextState = 0;
            this.nextItem = null;
            return;
        }

        // After an empty match at the end of the text, nextIndex passes the text length, so the
        // trailing range is produced and iteration ends.
        if (this.nextIndex > text.length()) {
            // The final range runs from the end of the last match to the last character; e.g. for
            // "a,b" split on ',' it covers index 2 only.
            this.nextItem = new IndexRange(this.currentStart, text.length() - 1, 1);
            this.nextIndex = -1;
        } else {
            ComposableContent matcher = (ComposableContent) input.matcher;
            // The pair's first value is used as the match start and its second as the match
            // length; null means no further match.
            ValuePair match = (ValuePair) matcher.invoke(text, this.nextIndex);
            if (match == null) {
                this.nextItem = new IndexRange(this.currentStart, text.length() - 1, 1);
                this.nextIndex = -1;
            } else {
                int start = ((Number) match.first).intValue();
                int length = ((Number) match.second).intValue();
                // e.g. for "a,b" with a one-character match at 1, the item runs from currentStart
                // 0 to the match start 1, currentStart becomes 2, and the next search starts at 2.
                this.nextItem = ResultUtils.until(this.currentStart, start);
                this.currentStart = start + length;
                // An empty match must still move the search forward.
                this.nextIndex = this.currentStart + (length == 0 ? 1 : 0);
            }
        }

        this.nextState = 1;
    }

    @Override
    public boolean hasNext() {
        switch (kind) {
            case 0:
                if (nextState == -1) {
                    advance();
                }

                return nextState == 1;
            default:
                throw null;
        }
    }

    @Override
    public Object next() {
        int kind = this.kind;
        IndexRange range = null;
        switch (kind) {
            case 0:
                if (nextState == -1) {
                    advance();
                }

                // State 0 means exhausted, which raises the no-such-element error.
                if (this.nextState != 0) {
                    range = (IndexRange) this.nextItem;
                    range.getClass();
                    // Clearing the item and resetting the state to -1 makes the next call compute
                    // a fresh item.
                    this.nextItem = null;
                    this.nextState = -1;
                } else {
                    IterationErrors.noSuchElement();
                }

                return range;
            default:
                throw null;
        }
    }

    @Override
    public void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
