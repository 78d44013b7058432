/*
 * Base for a background worker that holds its application context and worker parameters, both of
 * which must be non-null. stop records the reason in stopReason, which is -256 until any stop, and
 * then runs the onStopped hook, empty by default. Subclasses supply startWork.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

public abstract class AsyncWorkerBase {
    public final Context context;
    public final WorkerParameters workerParams;

    public volatile int stopReason = -256;

    public boolean stopped;

    public AsyncWorkerBase(Context appContext, WorkerParameters workerParams) {
        super();

        if (appContext == null) {
            CoroutineErrors.reportNull("Application Context is null");
            // throw null raises a NullPointerException after the report.
            throw null;
        }
        if (workerParams == null) {
            CoroutineErrors.reportNull("WorkerParameters is null");
            throw null;
        }

        this.context = appContext;
        this.workerParams = workerParams;
    }

    public PendingResult getForegroundInfoAsync() {
        SettableResult future = new SettableResult();
        // The default returns an already-failed future, so expedited work needs a subclass
        // override.
        future.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to "
                + "provide an implementation for `getForegroundInfoAsync()`"));
        return future;
    }

    public abstract SettableResult startWork();

    public void onStopped() {
    }

    public final void stop(int reason) {
        this.stopReason = reason;
        onStopped();
    }
}
