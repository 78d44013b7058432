/*
 * Numeric field directive configured by a PadChar. The superclass gets DEFAULT_SPEC, then 2 for
 * ZERO or 1 otherwise, then Integer 2 for SPACE or null otherwise; for example, SPACE yields
 * (DEFAULT_SPEC, 1, 2). equals and hashCode depend only on kind.
 */
package unnamed;

public final class WhitespaceSpan extends NumericFieldDirective {
    public final PadChar kind;

    public WhitespaceSpan(PadChar kind) {
        super(FieldSpecs.DEFAULT_SPEC, kind == PadChar.ZERO ? 2 : 1, kind == PadChar.SPACE ? Integer.valueOf(2) : null);
        this.kind = kind;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (!(other instanceof WhitespaceSpan)) {
            return false;
        }
        WhitespaceSpan whitespaceSpan = (WhitespaceSpan) other;
        return whitespaceSpan.kind == this.kind;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.kind.hashCode();
    }
}
