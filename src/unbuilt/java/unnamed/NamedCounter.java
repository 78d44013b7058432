package unnamed;

/**
 * Adds nothing beyond passing the message and scope index to the parent exception.
 */
public final class NamedCounter extends PrecomputedCancellationException {
    public NamedCounter(String message, int scopeIndex) {
        super(message, scopeIndex);
    }
}
