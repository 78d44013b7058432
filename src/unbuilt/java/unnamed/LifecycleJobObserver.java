/*
 * Drives a job from lifecycle events. On startEvent it builds an s8 over flow and collector, runs
 * it through th1.E with scope, and stores the result in jobHolder.e. On stopEvent it calls f(null)
 * on the stored job and clears the holder. On ON_DESTROY it calls handler.i(uz3.a).
 */
package unnamed;

public final class LifecycleJobObserver implements hr1 {
    public final cr1 startEvent;
    public final hu2 jobHolder;
    public final x80 scope;
    public final cr1 stopEvent;
    public final wu handler;
    public final s42 flow;
    public final i collector;

    public LifecycleJobObserver(cr1 startEvent, hu2 jobHolder, x80 scope, cr1 stopEvent, wu handler, s42 flow,
            i collector) {
        this.startEvent = startEvent;
        this.jobHolder = jobHolder;
        this.scope = scope;
        this.stopEvent = stopEvent;
        this.handler = handler;
        this.flow = flow;
        this.collector = collector;
    }

    @Override
    public final void w(jr1 owner, cr1 event) {
        cr1 startEvent = this.startEvent;
        hu2 jobHolder = this.jobHolder;
        // The start branch returns early, so the stop and destroy checks below never run for the
        // start event.
        if (event == startEvent) {
            i collector = this.collector;
            s42 flow = this.flow;
            s8 block = new s8(flow, collector, null, 18);
            jobHolder.e = th1.E(scope, null, null, block, 3);
            return;
        }
        // stopEvent and ON_DESTROY are checked independently, so when stopEvent is ON_DESTROY both
        // steps run, stop first.
        if (event == stopEvent) {
            yi1 job = (yi1) jobHolder.e;
            if (job != null) {
                job.f(null);
            }
            jobHolder.e = null;
        }
        if (event == cr1.ON_DESTROY) {
            handler.i(uz3.a);
        }
    }
}
