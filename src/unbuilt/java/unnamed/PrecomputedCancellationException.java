package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Kind selects the shared stack trace: 0 and 1 each have their own, and any other value uses the
 * third.
 */
public abstract class PrecomputedCancellationException extends CancellationException {
    public final int kind;

    public PrecomputedCancellationException(String message, int kind) {
        super(message);
        this.kind = kind;
        // The superclass constructor filled in the trace before kind was set.
        fillInStackTrace();
    }

    // Uses a shared precomputed stack trace instead of capturing one
    @Override
    public final Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0:
                setStackTrace(JobTraces.EMPTY_STACK_TRACE);
                break;
            case 1:
                setStackTrace(FlowUtilsKt.EMPTY_STACK_TRACE);
                break;
            default:
                setStackTrace(ModifierUtils.EMPTY_STACK_TRACE);
                break;
        }
        // Returning without calling super skips walking the real stack, so every instance reports
        // the preset trace.
        return this;
    }
}
