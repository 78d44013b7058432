/*
 * Modifier element whose node always gets scale 1 and fillDirection true; create and update both
 * write these constants, so update resets an existing node to them. All instances are equal and
 * share one hash built from 1.0F and true, so any two elements are interchangeable.
 */
package unnamed;

final class FullWeightElement extends NodeElement {
    @Override
    public final ModifierNodeBase create() {
        WeightNode node = new WeightNode();
        node.scale = 1.0F;
        node.fillDirection = true;
        return node;
    }

    @Override
    public final void update(ModifierNodeBase node) {
        WeightNode weightNode = (WeightNode) node;
        weightNode.scale = 1.0F;
        weightNode.fillDirection = true;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(1.0F);
        return result * 31 + Boolean.hashCode(true);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullWeightElement)) {
            return false;
        }
        return true;
    }

    public FullWeightElement() {}
}
