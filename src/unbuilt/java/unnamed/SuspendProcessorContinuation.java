package unnamed;

public final class SuspendProcessorContinuation extends BaseContinuation {
    public int label;
    public final SuspendProcessor processor;
    public Object result;

    public SuspendProcessorContinuation(SuspendProcessor processor, Completion completion) {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the value this call resumes with, so the processor can read it on re-entry.
        this.result = result;
        // The sign bit tells the processor that this call resumes a suspended one.
        label |= 0x80000000;
        return processor.process(null, this);
    }
}
