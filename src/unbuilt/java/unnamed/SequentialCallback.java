/*
 * Every variant calls first and then second with the same value, in that order, and returns Unit.
 * If first throws, second is not called.
 */
package unnamed;

public final class SequentialCallback implements UnaryFunction {
    public final int variant;
    public final UnaryFunction first;
    public final UnaryFunction second;

    public SequentialCallback(int variant, UnaryFunction first, UnaryFunction second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                this.first.invoke(value);
                this.second.invoke(value);
                return UnitValue.INSTANCE;
            default:
                this.first.invoke(value);
                this.second.invoke(value);
                return UnitValue.INSTANCE;
        }
    }
}
