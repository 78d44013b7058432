/*
 * Singleton serializer that only reports a primitive string descriptor, named "kotlin.String" with
 * kind STRING, created once at class load.
 */
package unnamed;

public final class StringValueSerializer implements ValueSerializer {
    public static final StringValueSerializer INSTANCE = new StringValueSerializer();
    public static final PrimitiveDescriptor STRING_DESCRIPTOR;

    @Override
    public final TypeDescriptor getDescriptor() {
        return STRING_DESCRIPTOR;
    }

    static {
        STRING_DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", PrimitiveKinds.STRING);
    }
}
