/*
 * Exposes a message's default instance and whether it is initialized.
 */
package unnamed;

public interface DefaultInstanceSource {
    ProtoMessage getDefaultInstanceForType();

    boolean isInitialized();
}
