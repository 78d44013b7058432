/*
 * Passes its message and scope index unchanged to PrecomputedCancellationException.
 */
package unnamed;

public final class PresetTraceCancellationException extends PrecomputedCancellationException {
    public PresetTraceCancellationException(String message, int scopeIndex) {
        super(message, scopeIndex);
    }
}
