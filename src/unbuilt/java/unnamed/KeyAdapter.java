/*
 * Node element that hands back its owner's existing node instead of creating one, and does nothing
 * on update.
 */
package unnamed;

public final class KeyAdapter extends NodeElement {
    public final NodeOwner owner;

    public KeyAdapter(NodeOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity equality stays consistent with hashCode, since an identical object has the same
        // owner node.
        return obj == this;
    }

    @Override
    public final ElementNode create() {
        return this.owner.node;
    }

    @Override
    public final void update(ElementNode node) {
        // The node belongs to the owner; nothing to update.
    }

    @Override
    public final int hashCode() {
        return this.owner.node.hashCode();
    }
}
