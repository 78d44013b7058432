/*
 * Shared do-nothing CancelableTask: start and cancel have no effect, so the single INSTANCE can be
 * handed out wherever a task is required.
 */
package unnamed;

public final class EmptyDisposable implements CancelableTask {
    public static final EmptyDisposable INSTANCE = new EmptyDisposable();

    @Override // unnamed.CancelableTask
    public final void cancel() {
    }

    @Override // unnamed.CancelableTask
    public final void start() {
    }
}
