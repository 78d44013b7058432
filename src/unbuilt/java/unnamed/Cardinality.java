/*
 * Enumerates cardinalities with numbers 0 to 3, plus UNRECOGNIZED carrying -1.
 */
package unnamed;

public enum Cardinality implements NumberedEnum {
    CARDINALITY_UNKNOWN(0),
    CARDINALITY_OPTIONAL(1),
    CARDINALITY_REQUIRED(2),
    CARDINALITY_REPEATED(3),
    UNRECOGNIZED(-1);

    public final int value;

    Cardinality(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real number, so asking for it reports an illegal argument; the
        // return of 0 is reached only if that report returns.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        CoroutineErrors.illegalArgument("Can't get the number of an unknown enum value.");
        return 0;
    }
}
