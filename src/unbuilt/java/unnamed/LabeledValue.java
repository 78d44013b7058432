/*
 * Pairs a LabelKey with an arbitrary value, both fixed at construction.
 */
package unnamed;

public final class LabeledValue {
    public final LabelKey label;
    public final Object value;

    public LabeledValue(LabelKey label, Object value) {
        this.label = label;
        this.value = value;
    }
}
