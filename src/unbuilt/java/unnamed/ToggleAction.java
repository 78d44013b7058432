/*
 * An l31 action that feeds a matching index and flag to two callbacks, first before second, then
 * returns uz3.a. Kind 0 sends 0 and false, and any other kind sends 1 and true.
 */
package unnamed;

public final class ToggleAction implements l31 {
    public final int kind;
    public final n31 first;
    public final n31 second;

    public ToggleAction(int kind, n31 first, n31 second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        uz3 unit = uz3.a;
        n31 second = this.second;
        n31 first = this.first;
        switch (kind) {
            case 0:
                {
                    first.h(0);
                    second.h(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    first.h(1);
                    second.h(Boolean.TRUE);
                    return unit;
                }
        }
    }
}
