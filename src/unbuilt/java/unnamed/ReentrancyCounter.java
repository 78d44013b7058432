/*
 * An m80 element keyed by the shared pk1 Key that holds a q80 and an AtomicInteger starting at 0.
 * D applies the given operation to initial and this element, while J, s and w forward this element
 * to d94 helpers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReentrancyCounter implements m80 {
    public static final pk1 Key = new pk1(25);
    public final q80 dispatcher;
    public final AtomicInteger refCount;

    public ReentrancyCounter(q80 dispatcher) {
        this.dispatcher = dispatcher;
        refCount = new AtomicInteger(0);
    }

    @Override
    public final Object D(b41 operation, Object initial) {
        return operation.g(initial, this);
    }

    @Override
    public final o80 J(n80 key) {
        return d94.E(this, key);
    }

    @Override
    public final n80 getKey() {
        return Key;
    }

    @Override
    public final o80 s(o80 context) {
        return d94.K(this, context);
    }

    @Override
    public final m80 w(n80 key) {
        return d94.u(this, key);
    }
}
