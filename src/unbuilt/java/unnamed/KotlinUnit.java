/*
 * Singleton value returned by callbacks that have no result; it prints as kotlin.Unit.
 */
package unnamed;

public final class KotlinUnit {
    public static final KotlinUnit instance = new KotlinUnit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
