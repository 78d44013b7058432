/*
 * Function reference for the integer minimum of two arguments, shared as MIN_FUNCTION; invoke
 * turns both Numbers into ints and returns Math.min of them.
 */
package unnamed;

public final class MinFunction extends ReferenceFunction implements ComposableContent {
    public static final MinFunction MIN_FUNCTION = new MinFunction(2, MathFunctions.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Math.min(((Number)p1).intValue(), ((Number)p2).intValue());
    }

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
