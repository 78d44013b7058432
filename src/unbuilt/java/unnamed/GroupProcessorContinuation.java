/*
 * Holds the state of a suspended GroupProcessor.run call, including its label and saved locals,
 * and re-enters run with the stored result when resumed.
 */
package unnamed;

import java.io.Serializable;

public final class GroupProcessorContinuation extends BaseContinuation {
    public Object current;
    public Object other;
    public int label;
    public ValueHolder holder;
    public int index;
    public Serializable data;
    public final GroupProcessor processor;
    public Object result;
    public boolean flag;

    public GroupProcessorContinuation(GroupProcessor processor, BaseContinuation completion) {
        this.processor = processor;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the processor that this call resumes a suspended one.
        this.label |= 0x80000000;
        return GroupProcessor.run(processor, false, this);
    }
}
