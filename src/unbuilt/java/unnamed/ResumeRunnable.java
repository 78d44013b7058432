/*
 * Dispatches its continuation through the dispatcher once; later runs return without doing
 * anything.
 */
package unnamed;

public final class ResumeRunnable implements Runnable {
    public final Dispatcher2 dispatcher;
    public final ResumeTarget continuation;
    public boolean ran;

    public ResumeRunnable(Dispatcher2 dispatcher, ResumeTarget continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        if (this.ran) {
            return;
        }
        this.dispatcher.dispatch(this.continuation);
        // Set only after dispatch returns, so if dispatch throws, the next run tries again.
        this.ran = true;
    }
}
