/*
 * Stateless class whose equals compares only constants, so every PlaceholderBounds equals every
 * other one. hashCode returns the same constant for all, keeping the two consistent.
 */
package unnamed;

public final class PlaceholderBounds {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof PlaceholderBounds)) {
            return false;
        }
        return DpValue.equal(0.0f, 0.0f) && DpValue.equal(0.0f, 0.0f) && DpValue.equal(0.0f, 0.0f) && DpValue.equal(1.0f, 1.0f) && DpValue.equal(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f) + ComposeUtils.hashFloat(1.0f, ComposeUtils.hashFloat(0.0f, ComposeUtils.hashFloat(0.0f, Float.hashCode(0.0f) * 31, 31), 31), 31);
    }
}
