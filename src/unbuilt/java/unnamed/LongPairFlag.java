/*
 * Immutable holder of two long values and a boolean, with no behaviour beyond its constructor.
 */
package unnamed;

public final class LongPairFlag {
    public final long first;
    public final long second;
    public final boolean flag;

    public LongPairFlag(long first, long second, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
