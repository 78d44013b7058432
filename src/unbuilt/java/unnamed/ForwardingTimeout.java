/*
 * Timeout that passes every call, including the setters and the deadline check, straight to its
 * delegate and keeps no timing state of its own.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class ForwardingTimeout extends unnamed.Timeout {
    /**
     * Public and mutable, so reassigning it redirects every later call. The setter methods return
     * the delegate's result rather than this wrapper, so chained calls go on with whatever object
     * the delegate returned.
     */
    public unnamed.Timeout delegate;

    public ForwardingTimeout(unnamed.Timeout delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.Timeout
    public final unnamed.Timeout clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override // unnamed.Timeout
    public final unnamed.Timeout clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override // unnamed.Timeout
    public final long timeoutNanos() {
        return delegate.timeoutNanos();
    }

    @Override // unnamed.Timeout
    public final unnamed.Timeout deadline(long deadlineNanoTime) {
        return delegate.deadline(deadlineNanoTime);
    }

    @Override // unnamed.Timeout
    public final boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override // unnamed.Timeout
    public final void throwIfReached() throws InterruptedIOException {
        delegate.throwIfReached();
    }

    @Override // unnamed.Timeout
    public final unnamed.Timeout timeout(long timeout) {
        return delegate.timeout(timeout);
    }
}
