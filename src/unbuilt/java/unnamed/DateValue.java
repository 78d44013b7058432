/*
 * Wraps a LocalDate as a comparable value whose ordering, equality, hash and text all come from
 * the wrapped date.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.Objects;

public final class DateValue implements Comparable {
    public static final DateValueFactory Companion = new DateValueFactory();

    public final LocalDate date;

    static {
        new DateValue(Objects.requireNonNull(LocalDate.MIN));
        new DateValue(Objects.requireNonNull(LocalDate.MAX));
    }

    public DateValue(LocalDate localDate) {
        this.date = localDate;
    }

    /**
     * Impossible dates such as month 13 or day 0 surface as IllegalArgumentException wrapping the
     * DateTimeException.
     */
    public DateValue(int year, int month, int day) {
        try {
            LocalDate of = LocalDate.of(year, month, day);
            this.date = of;
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // A non-DateValue argument throws ClassCastException here.
        DateValue other = (DateValue) obj;
        return this.date.compareTo(other.date);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof DateValue) && ObjectChecks.areEqual(this.date, ((DateValue) obj).date));
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        return this.date.toString();
    }
}
