/*
 * Captures a receiver, block, argument, timestamp and context at construction. Each invoke
 * forwards exactly those five values to receiver.perform and returns KotlinUnit.instance, so the
 * same call can be run later, or more than once.
 */
package unnamed;

public final class DeferredAction implements TranslationFunction {
    public final TranslationFunction block;
    public final ActionContext context;
    public final ActionTarget receiver;
    public final ActionArgument argument;
    public final long timestamp;

    public DeferredAction(ActionTarget receiver, TranslationFunction block, ActionArgument argument, long timestamp, ActionContext context) {
        this.receiver = receiver;
        this.block = block;
        this.argument = argument;
        this.timestamp = timestamp;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        this.receiver.perform(this.block, this.argument, this.timestamp, this.context);
        return KotlinUnit.instance;
    }
}
