/*
 * Immutable group of four longs, compared field by field with PackedLongs.equal and hashed by
 * chaining the fields with multiplier 31.
 */
package unnamed;

public final class LongQuad {

    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        // The type test runs first, so null and other types return false before the identity
        // check.
        if (!(obj instanceof LongQuad)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        LongQuad longQuad = (LongQuad) obj;
        if (!PackedLongs.equal(this.first, longQuad.first)) {
            return false;
        }
        if (!PackedLongs.equal(this.second, longQuad.second)) {
            return false;
        }
        if (PackedLongs.equal(this.third, longQuad.third)) {
            return PackedLongs.equal(this.fourth, longQuad.fourth);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode of first is times 31, mixed with second and then third using 31, and the
        // fourth's hash is added at the end.
        return Long.hashCode(this.fourth) + HashUtils.mix(HashUtils.mix(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
    }
}
