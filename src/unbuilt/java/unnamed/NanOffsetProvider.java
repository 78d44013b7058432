/*
 * Answers one request about a Measure, chosen by kind: 0 resets it and returns unit, 1 wraps its
 * last offset, and any other kind wraps the offset of the current position, if one is set.
 */
package unnamed;

public final class NanOffsetProvider implements TranslationFunction {
    public final int kind;
    public final Measure measure;

    public NanOffsetProvider(Measure measure, int kind) {
        this.kind = kind;
        this.measure = measure;
    }

    @Override
    public final Object provide() {
        switch (kind) {

            case 0: {
                measure.reset();
                return KotlinUnit.instance;
            }
            case 1: {
                long lastOffset = measure.lastOffset;
                return new Offset(lastOffset);
            }
            default: {
                // The state value is cast to Position, so a non-null value of another type throws
                // ClassCastException.
                Position currentValue = (Position) measure.offsetState.getValue();

                // Packed pair of NaN floats when no position is known
                long packedOffset = currentValue != null ? currentValue.toOffset(0L) : 9205357640488583168L;

                return new Offset(packedOffset);
            }
        }
    }
}
