package unnamed;

public final class OffsetProcessorContinuation extends BaseContinuation {
    public int label;
    public final OffsetProcessor processor;
    public long savedValue;
    public Object result;

    public OffsetProcessorContinuation(OffsetProcessor processor, BaseContinuation completion) {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the value this call resumes with, so the processor can read it on re-entry.
        this.result = result;
        // The sign bit tells the processor that this call resumes a suspended one.
        this.label |= 0x80000000;
        return this.processor.process(0L, 0L, this);
    }
}
