/*
 * Singleton node element whose equality is identity and whose hash is a fixed constant. create
 * returns a new SimpleNode on each call, and update only casts, throwing ClassCastException for
 * any other node type.
 */
package unnamed;

public final class EmptyNode extends NodeElement {
    public static final EmptyNode instance = new EmptyNode();

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final ElementNode create() {
        return new SimpleNode(0, null, 15);
    }

    @Override
    public final void update(ElementNode node) {
        SimpleNode simpleNode = (SimpleNode) node;
    }

    @Override
    public final int hashCode() {
        return 1739042953;
    }
}
