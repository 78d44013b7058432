/*
 * Base for a context entry that serves as its own single-element context. It keeps the key given
 * at construction, and fold applies the operation once to the initial value and this element.
 * minusKey, plus and get hand this element to SharedOps.
 */
package unnamed;

public abstract class ContextElement implements ContextEntry {
    public final ContextKey key;

    public ContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public final Object fold(PairFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public ElementContext minusKey(ContextKey key) {
        return SharedOps.minusKey(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final ElementContext plus(ElementContext context) {
        return SharedOps.plus(this, context);
    }

    @Override
    public ContextEntry get(ContextKey key) {
        return SharedOps.get(this, key);
    }
}
