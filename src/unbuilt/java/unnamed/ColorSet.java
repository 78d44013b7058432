/*
 * Holds four long color values, offers a copy method that replaces only the fields given a real
 * value, and decides equality by checking the four fields pairwise through wz.c.
 */
package unnamed;

public final class ColorSet {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long background;

    public ColorSet(long primary, long secondary, long tertiary, long background) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.background = background;
    }

    /**
     * An argument of 16 keeps this set's current value for that field: copy(16, 16, 16, x) returns
     * a set that differs only in background, which becomes x. Through copy, no field can be set to
     * 16 itself.
     */
    public final ColorSet copy(long primary, long secondary, long tertiary, long background) {
        return new ColorSet(
            primary != 16 ? primary : this.primary,
            secondary != 16 ? secondary : this.secondary,
            tertiary != 16 ? tertiary : this.tertiary,
            background != 16 ? background : this.background
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorSet)) {
            return false;
        }
        ColorSet other = (ColorSet) obj;
        // Fields are checked in declaration order, and the first pair for which wz.c returns false
        // ends the check.
        if (!wz.c(this.primary, other.primary)) {
            return false;
        }
        if (!wz.c(this.secondary, other.secondary)) {
            return false;
        }
        if (!wz.c(this.tertiary, other.tertiary)) {
            return false;
        }
        if (!wz.c(this.background, other.background)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int unspecifiedHash = wz.h;
        // primary's hash times 31 is folded with secondary, then tertiary, through l32.c before
        // background's hash is added.
        int result = Long.hashCode(this.primary) * 31;
        int result2 = l32.c(result, 31, this.secondary);
        int result3 = l32.c(result2, 31, this.tertiary);
        return Long.hashCode(this.background) + result3;
    }

}
