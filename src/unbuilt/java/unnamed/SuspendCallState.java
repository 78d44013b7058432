/*
 * Resume state for fs0.S: u saves the result, sets label's top bit and calls fs0.S(0L, null, this)
 * again.
 */
package unnamed;

public final class SuspendCallState extends o70 {
    public hu2 lock;
    public Object result;
    public int label;

    @Override
    public final Object u(Object result) {
        this.result = result;
        label |= 0x80000000;
        return fs0.S(0L, null, this);
    }

    public SuspendCallState(n70 completion) {
        super(completion);
    }
}
