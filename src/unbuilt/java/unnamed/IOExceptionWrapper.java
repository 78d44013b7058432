/*
 * Wraps an IOException in an unchecked exception. The same exception is kept as the superclass
 * cause and in both cause and pending, and only pending can be reassigned later.
 */
package unnamed;

import java.io.IOException;

public final class IOExceptionWrapper extends RuntimeException {
    public final IOException cause;

    public IOException pending;

    public IOExceptionWrapper(IOException exception) {
        super(exception);
        this.cause = exception;
        this.pending = exception;
    }
}
