/*
 * Immutable progress value with its range, compared and hashed by both fields and printed with a
 * fixed step count of zero.
 */
package unnamed;

public final class ProgressBarRangeInfo {
    public static final ProgressBarRangeInfo ZERO = new ProgressBarRangeInfo(0.0f, new ClosedFloatRange(0.0f));
    public final float current;
    public final ClosedFloatRange range;

    public ProgressBarRangeInfo(float current, ClosedFloatRange range) {
        this.current = current;
        this.range = range;
        // Rejecting NaN keeps the float == in equals meaningful, since NaN never equals itself.
        if (Float.isNaN(current)) {
            Errors.illegalArgument("current must not be NaN");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressBarRangeInfo)) {
            return false;
        }
        ProgressBarRangeInfo progressBarRangeInfo = (ProgressBarRangeInfo) obj;
        return this.current == progressBarRangeInfo.current && Equality.areEqual(this.range, progressBarRangeInfo.range);
    }

    @Override
    public final int hashCode() {
        // Example: a range hash of 5 and a current hash of 2 give (5 + 62) * 31 = 2077.
        return (this.range.hashCode() + (Float.hashCode(this.current) * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range + ", steps=0)";
    }
}
