/*
 * A cancellation exception that carries its message and the given job source, stored in a
 * transient field that serialization skips.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final transient ChannelOwner job;

    public JobCancellationException(String message, JobSource jobSource) {
        super(message);
        this.job = jobSource;
    }
}
