/*
 * Coroutine scope over a fixed context that works with try-with-resources; close passes the
 * context to ResultUtils.closeFinally with a null cause.
 */
package unnamed;

public final class ManagedScope implements AutoCloseable, CoroutineScope {
    public final CoroutineContext context;

    public ManagedScope(CoroutineContext context) {
        super();
        this.context = context;
    }

    @Override
    public final void close() {
        ResultUtils.closeFinally(this.context, null);
    }

    @Override
    public final CoroutineContext coroutineContext() {
        return this.context;
    }
}
