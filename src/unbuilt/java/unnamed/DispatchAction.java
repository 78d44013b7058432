/*
 * An l31 action that calls E() on its rt2 receiver and returns uz3.a. Kind 0 and every other kind
 * run the same steps, so kind does not alter the result.
 */
package unnamed;

public final class DispatchAction implements l31 {
    public final int kind;
    public final rt2 receiver;

    public DispatchAction(rt2 receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        uz3 unit = uz3.a;
        rt2 receiver = this.receiver;
        switch (kind) {
            case 0:
                receiver.E();
                return unit;
            default:
                receiver.E();
                return unit;
        }
    }
}
