/*
 * Reads come straight from the wrapped state holder, while each write first updates that holder
 * and then puts the same value into the store under this instance's fixed key.
 */
package unnamed;

public final class BoundState implements MutableValue {
    public final StateHolder state;
    public final DataStore store;
    public final String key;

    public BoundState(StateHolder state, DataStore store, String key) {
        this.state = state;
        this.store = store;
        this.key = key;
    }

    @Override
    public final Object getValue() {
        return state.getValue();
    }

    @Override
    public final void setValue(Object value) {
        state.setValue(value);
        store.put(value, key);
    }
}
