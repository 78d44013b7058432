/*
 * Loading state whose equality and hash depend only on endOfPaginationReached, so any two
 * instances with the same flag are equal. notReached is one shared instance for the false case,
 * created when the class initialises.
 */
package unnamed;

public final class LoadingState extends PagingLoadState {
    public static final LoadingState notReached;

    public LoadingState(final boolean endOfPaginationReached) {
        super(endOfPaginationReached);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof LoadingState) {
            final boolean otherReached = ((LoadingState)o).endOfPaginationReached;
            final boolean reached = this.endOfPaginationReached;
            if (reached == otherReached) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.endOfPaginationReached);
    }

    @Override
    public final String toString() {
        return "Loading(endOfPaginationReached=" + this.endOfPaginationReached + ")";
    }

    static {
        notReached = new LoadingState(false);
    }
}
