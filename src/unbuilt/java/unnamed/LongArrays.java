/*
 * Holds a shared zero-length long array for callers that need an empty one.
 */
package unnamed;

public abstract class LongArrays {
    public static final long[] EMPTY;

    static {
        new LongArrayList(0);
        EMPTY = new long[0];
    }
}
