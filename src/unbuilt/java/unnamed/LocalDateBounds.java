/*
 * Constants: zero, and the epoch-day counts of LocalDate.MIN and LocalDate.MAX, computed once when
 * the class initializes.
 */
package unnamed;

import java.time.LocalDate;

public abstract class LocalDateBounds {
    public static final int ZERO = 0;
    public static final long MIN_EPOCH_DAY;
    public static final long MAX_EPOCH_DAY;

    static {
        MIN_EPOCH_DAY = LocalDate.MIN.toEpochDay();
        MAX_EPOCH_DAY = LocalDate.MAX.toEpochDay();
    }
}
