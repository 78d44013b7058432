/*
 * Writes each value, encoded, to the target tagged with the kind ValueKind derives from its index.
 */
package unnamed;

public final class ValueWriter extends KWriter {
    public ValueWriter(OutputTarget target) {
        super(target);
    }

    public ValueWriter() {
    }

    @Override
    public void writeValue(int index, WritableValue value) {
        WriterSupport.write(this.target, ValueKind.of(index), value.encode());
    }
}
