/*
 * Function that returns its stored value whatever Integer it receives. Both kinds give the same
 * result.
 */
package unnamed;

public final class ConstantIntFunction implements FunctionBase {
    public final Object value;
    public final int kind;

    public ConstantIntFunction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // unnamed.FunctionBase
    public final Object invoke(Object obj) {
        // A non-Integer argument fails this cast. A null argument throws NullPointerException from
        // intValue or getClass in either branch.
        Integer index = (Integer) obj;
        switch (this.kind) {
            case 0:
                index.intValue();
                return this.value;
            default:
                index.getClass();
                return this.value;
        }
    }
}
