/*
 * Continuation for the owner's emit: invokeSuspend stores the resumed value, marks label, and
 * calls emit again with this object.
 */
package unnamed;

public final class PreferencesMappingContinuation extends BaseContinuation {
    public final PreferencesMappingCollector owner;
    public Object result;
    public int label;

    public PreferencesMappingContinuation(PreferencesMappingCollector owner, Completion completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit, keeping the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
