/*
 * Holds one DelegateTarget in a final field and has no behaviour of its own.
 */
package unnamed;

public final class DelegateRef {
    public final DelegateTarget delegate;

    public DelegateRef(DelegateTarget delegate) {
        this.delegate = delegate;
    }
}
