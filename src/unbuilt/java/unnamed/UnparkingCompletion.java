/*
 * Completion hook tied to a waiting thread: once completion runs, afterCompletion unparks that
 * thread so a blocked wait can continue.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class UnparkingCompletion extends CompletionBase {
    public final Thread thread;
    public final ContinuationRef ref;

    public UnparkingCompletion(ContinuationBase context, Thread thread, ContinuationRef ref) {
        super(context, true);
        this.thread = thread;
        this.ref = ref;
    }

    // Wakes the waiting thread when completion happens on a different thread
    @Override // unnamed.CompletionBase
    public final void afterCompletion(Object state) {
        // When completion runs on the waiting thread itself, that thread is running rather than
        // parked, so no unpark is needed.
        if (!Checks.areEqual(Thread.currentThread(), this.thread)) {
            LockSupport.unpark(this.thread);
        }
    }
}
