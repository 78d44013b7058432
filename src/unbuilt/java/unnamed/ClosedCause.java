/*
 * Wraps an optional Throwable as an nw that equals another ClosedCause when uh1.h matches their
 * causes. It hashes to the cause's hash, or 0 when null, and prints "Closed(null)" for a missing
 * cause.
 */
package unnamed;

public final class ClosedCause extends nw {
    public final Throwable cause;

    public ClosedCause(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ClosedCause) {
            Throwable other = ((ClosedCause) o).cause;
            if (uh1.h(this.cause, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable cause = this.cause;
        if (cause != null) {
            return cause.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + cause + ")";
    }
}
