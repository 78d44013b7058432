/*
 * Pairs a values array and a slots array of the same fixed size with their owner, plus a mutable
 * index that starts at 0.
 */
package unnamed;

public final class SlotBuffer {
    public final Object[] values;
    public final SlotEntry[] slots;
    public final SlotOwner parent;
    public int index;

    public SlotBuffer(final int size, final SlotOwner parent) {
        super();
        this.parent = parent;
        this.values = new Object[size];
        this.slots = new SlotEntry[size];
    }
}
