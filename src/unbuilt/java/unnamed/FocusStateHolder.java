/*
 * Keeps canFocus in a static field, so every holder reads the last value written by any of them. A
 * read before any write throws.
 */
package unnamed;

public final class FocusStateHolder implements h01 {
    public static Boolean canFocusValue;
    public static final FocusStateHolder instance = new FocusStateHolder();

    @Override
    public final boolean b() {
        Boolean value = FocusStateHolder.canFocusValue;
        if (value == null) {
            throw mo2.h("canFocus is read before it is written");
        }
        return value;
    }

    @Override
    public final void c(boolean value) {
        canFocusValue = value;
    }
}
