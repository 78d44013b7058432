/*
 * Singleton that supplies one shared primitive serial descriptor, named for kotlinx.datetime's
 * UtcOffset and built once at class load.
 */
package unnamed;

public final class UtcOffsetDescriptor implements DescriptorProvider {
    public static final UtcOffsetDescriptor INSTANCE = new UtcOffsetDescriptor();
    public static final SerialDescriptorImpl descriptor = PreferenceUtils.primitiveDescriptor("kotlinx.datetime.UtcOffset");

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }
}
