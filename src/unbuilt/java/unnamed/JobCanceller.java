/*
 * Cancels the held RealCall when the WatchdogTimeout base signals cancellation through
 * onCancelled.
 */
package unnamed;

public final class JobCanceller extends WatchdogTimeout {
    public final RealCall job;

    public JobCanceller(final RealCall job) {
        super();
        this.job = job;
    }

    @Override
    public final void onCancelled() {
        this.job.cancel();
    }
}
